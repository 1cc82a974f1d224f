/*
 * Saves the operario setting into the MovConfiguracion row whose code is 0. It first runs an
 * UPDATE on that row, and inserts the row only when the update's status is 101. Every entry point
 * copies its inputs into fields, then calls initialize to build the data store provider over the
 * helper's two cursors, then calls privateExecute. cleanup writes the fields back into the
 * caller's arrays, commits, and exits. As a result usuario comes back unchanged and operario comes
 * back as it was given.
 */
package com.zenratro;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.Application;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.db.DataStoreProvider;
import com.genexus.db.IDataStoreProvider;

public final  class grabarconfiguracionmovil extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      // One-element arrays act as in/out parameters, because cleanup writes the results back into
      // index 0.
      String[] usuario = new String[] { "" };
      int[] operario = new int[] { 0 };
      usuario[0] = props.optStringProperty("Usuario");
      // The Operario property arrives as text and is parsed with GXutil.lval before being narrowed
      // to int.
      operario[0] = (int)GXutil.lval( props.optStringProperty("Operario"));
      execute(usuario, operario);
      props.setProperty("Usuario", GXutil.trim( usuario[0]));
      // The number is formatted by GXutil.str with length 5 and no decimals, then trimmed back
      // into a string property.
      props.setProperty("Operario", GXutil.trim( GXutil.str( operario[0], 5, 0)));
      return true;
   }

   public grabarconfiguracionmovil( int remoteHandle )
   {
      super( remoteHandle , new ModelContext(grabarconfiguracionmovil.class), "" );
   }

   public grabarconfiguracionmovil( int remoteHandle ,
                                    ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   public int executeUdp( String[] usuario )
   {
      AV8Usuario = usuario[0];
      // The caller's array is kept, not copied, so cleanup's write to index 0 is visible to the
      // caller.
      this.usuarioOut = usuario;
      // This entry point has no operario input, so the value saved is always 0 and 0 is what it
      // returns.
      operarioOut = new int[] {0} ;
      this.AV9Operario = operarioOut[0] ;
      initialize();
      privateExecute();
      return operarioOut[0];

   }

   public void execute( String[] usuario ,
                        int[] operario )
   {
      execute_int(usuario, operario);
   }

   private void execute_int( String[] usuario ,
                             int[] operario )
   {
      this.AV8Usuario = usuario[0];
      // Both out fields alias the caller's arrays, which is how execute returns values without a
      // return type.
      this.usuarioOut = usuario;
      this.AV9Operario = operario[0];
      this.operarioOut = operario;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // Reset on each run so that a reused instance does not skip the insert.
      rowUpdated = 0 ;
      /* Using cursor P004R2 */
      pr_default.execute(0, new Object[] {new Integer(AV9Operario)});
      // The UPDATE has no row count here; any status other than 101 is taken to mean the row
      // already existed.
      if ( (pr_default.getStatus(0) != 101) )
      {
         rowUpdated = 1 ;
      }
      /* No configuration row was updated: insert it */
      if ( rowUpdated == 0 )
      {
         // The inserted key is fixed at 0, the same key the UPDATE and the read procedure's SELECT
         // target, so repeated saves keep a single row.
         A118MovConfiguracionCodigo = 0 ;
         A117MovConfiguracionOperario = AV9Operario ;
         /* Using cursor P004R3 */
         pr_default.execute(1, new Object[] {new Integer(A118MovConfiguracionCodigo), new Integer(A117MovConfiguracionOperario)});
         // A status of 1 from the insert sets the error fields to the GXM_noupdate message;
         // otherwise they are cleared.
         if ( ( pr_default.getStatus(1) == 1 ) )
         {
            Gx_err = 1 ;
            Gx_emsg = localUtil.getMessages().getMessage("GXM_noupdate") ;
         }
         else
         {
            Gx_err = 0 ;
            Gx_emsg = "" ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      this.usuarioOut[0] = AV8Usuario;
      this.operarioOut[0] = AV9Operario;
      // The commit must run before the cursors close and the procedure exits, otherwise the update
      // or insert is not kept.
      Application.commitDataStores(context, remoteHandle, pr_default, "grabarconfiguracionmovil");
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_emsg = "" ;
      // The provider receives one empty buffer per cursor, in cursor order, because neither
      // statement returns columns.
      pr_default = new DataStoreProvider(context, remoteHandle, new com.zenratro.grabarconfiguracionmovil__default(),
         new Object[] {
             new Object[] {
            }
            , new Object[] {
            }
         }
      );
   }

   private byte rowUpdated ;
   private short Gx_err ;
   private int AV9Operario ;
   private int[] operarioOut ;
   private int A117MovConfiguracionOperario ;
   private int A118MovConfiguracionCodigo ;
   private String AV8Usuario ;
   private String Gx_emsg ;
   private String[] usuarioOut ;
   private IDataStoreProvider pr_default ;
}
