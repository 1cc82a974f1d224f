/*
 * A procedure with no inputs or outputs. execute(props) ignores the properties and always returns
 * true, and privateExecute only reaches an empty CloseOpenCursors through cleanup. Unlike the
 * other procedures here, it neither calls initialize nor exitApplication.
 */
package com.zenratro;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class sdsvc_configuracionmovil_level_detail extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      execute();
      return true;
   }

   public sdsvc_configuracionmovil_level_detail( int remoteHandle )
   {
      super( remoteHandle , new ModelContext(sdsvc_configuracionmovil_level_detail.class), "" );
   }

   public sdsvc_configuracionmovil_level_detail( int remoteHandle ,
                                                 ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   public void execute( )
   {
      execute_int();
   }

   private void execute_int( )
   {
      privateExecute();
   }

   protected void privateExecute( )
   {
      cleanup();
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * Empty, and not reached from execute_int, which goes straight to privateExecute.
    */
   public void initialize( )
   {
   }
}
