/*
 * Reads the saved operario from the MovConfiguracion row with code 0 and returns it. It does so
 * through the property-object execute, the array execute, or executeUdp. initialize creates
 * one-element buffers and hands them to a data store provider built on the read helper.
 * privateExecute runs that cursor, copies the fetched operario into AV9Operario, and cleanup
 * writes it into the caller's array. When no row is found, the value returned is whatever
 * AV9Operario already holds, which is 0 on a fresh instance.
 */
package com.zenratro;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.db.DataStoreProvider;
import com.genexus.db.IDataStoreProvider;

public final  class leerconfiguracionmovil extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      int[] operario = new int[] { 0 };
      execute(operario);
      // The result is formatted with length 5 and no decimals and trimmed before being stored as
      // text.
      props.setProperty("Operario", GXutil.trim( GXutil.str( operario[0], 5, 0)));
      return true;
   }

   public leerconfiguracionmovil( int remoteHandle )
   {
      super( remoteHandle , new ModelContext(leerconfiguracionmovil.class), "" );
   }

   public leerconfiguracionmovil( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   public int executeUdp( )
   {
      // A fresh array is used because executeUdp returns the value instead of filling a caller's
      // array.
      operarioOut = new int[] {0} ;
      initialize();
      privateExecute();
      return operarioOut[0];

   }

   public void execute( int[] operario )
   {
      execute_int(operario);
   }

   private void execute_int( int[] operario )
   {
      this.operarioOut = operario;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      /* Using cursor P004Q2 */
      pr_default.execute(0);
      // Only the first fetched row is copied; the buffers hold one value each, filled by the
      // helper's getResults.
      if ( (pr_default.getStatus(0) != 101) )
      {
         A118MovConfiguracionCodigo = P004Q2_A118MovConfiguracionCodigo[0] ;
         A117MovConfiguracionOperario = P004Q2_A117MovConfiguracionOperario[0] ;
         AV9Operario = A117MovConfiguracionOperario ;
      }
      // The cursor is closed explicitly, since CloseOpenCursors here does nothing.
      pr_default.close(0);
      cleanup();
   }

   protected void cleanup( )
   {
      this.operarioOut[0] = AV9Operario;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // These arrays are passed to the provider as cursor 0's result buffers, so they must be
      // created before the provider and before each fetch.
      P004Q2_A118MovConfiguracionCodigo = new int[1] ;
      P004Q2_A117MovConfiguracionOperario = new int[1] ;
      pr_default = new DataStoreProvider(context, remoteHandle, new com.zenratro.leerconfiguracionmovil__default(),
         new Object[] {
             new Object[] {
            P004Q2_A118MovConfiguracionCodigo, P004Q2_A117MovConfiguracionOperario
            }
         }
      );
   }

   private int AV9Operario ;
   private int[] operarioOut ;
   private int A117MovConfiguracionOperario ;
   private int A118MovConfiguracionCodigo ;
   private IDataStoreProvider pr_default ;
   private int[] P004Q2_A118MovConfiguracionCodigo ;
   private int[] P004Q2_A117MovConfiguracionOperario ;
}
