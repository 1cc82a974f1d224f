/*
 * Records an audit event in the application session. It looks up the operator's name by code, then
 * stores the event under Accion, the name under Agente and the user under Usuario. The props entry
 * point reads these from the properties Evento, OperarioCodigo and Usuario and always reports
 * success. initialize must run before privateExecute, because it creates the data store and the
 * one-slot arrays the query fills.
 */
package com.zenratro;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IAndroidSession;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.db.DataStoreProvider;
import com.genexus.db.IDataStoreProvider;

public final  class auditareventos extends GXProcedure implements IGxProcedure
{
	@Override
	public boolean execute(IPropertiesObject props) {
		execute(props.optStringProperty("Evento"),(int)GXutil.lval(props.optStringProperty("OperarioCodigo")),props.optStringProperty("Usuario"));
		
		return true;
	}

   public auditareventos( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( auditareventos.class ), "" );
   }

   public auditareventos( int remoteHandle , ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   public void execute( String evento ,
                        int operarioCodigo ,
                        String usuario )
   {
      execute_int(evento, operarioCodigo, usuario);
   }

   private void execute_int( String evento ,
                             int operarioCodigo ,
                             String usuario )
   {
      this.evento = evento;
      this.operarioCodigo = operarioCodigo;
      this.usuario = usuario;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
         /* Using cursor P003J2 */
         dataStore.execute(0, new Object[] {new Integer(operarioCodigo)});
         // A status of 101 leaves the name as "Agente web"; any other status takes the name the
         // cursor copied into slot 0 of the result array.
         if ( (dataStore.getStatus(0) != 101) )
         {
            dbOperarioCodigo = resultOperarioCodigo[0];
            operarioNombre = dbOperarioNombre = resultOperarioNombre[0];
         }
         else
         {
            operarioNombre = "Agente web";
         }
         // Closed right after the single lookup; the later steps only touch the session.
         dataStore.close(0);
         webSession.setValue("Accion", evento);
         webSession.setValue("Agente", operarioNombre);
         // An empty user argument falls back to the user id from the context, looked up through
         // the same data store.
         if ( (GXutil.strcmp("", usuario)==0) )
         {
            webSession.setValue("Usuario", context.getUserId( "", remoteHandle, dataStore));
         }
         else
         {
            webSession.setValue("Usuario", usuario);
         }
         cleanup();
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      operarioNombre = "";
      // Both buffers are handed to the data store below, which writes each result row into index 0
      // of them.
      resultOperarioCodigo = new int[1] ;
      resultOperarioNombre = new String[] {""} ;
      dbOperarioNombre = "";
      webSession = AndroidContext.ApplicationContext.getAndroidSession();
      dataStore = new DataStoreProvider(context, remoteHandle, new auditareventos__default(),
        new Object[] {
            new Object[] {resultOperarioCodigo, resultOperarioNombre}
         }
      );
   }

   private int operarioCodigo ;
   private String evento ;
   private String usuario ;
   private String operarioNombre ;
   private int dbOperarioCodigo ;
   private String dbOperarioNombre ;
   private int[] resultOperarioCodigo ;
   private String[] resultOperarioNombre ;
   private IAndroidSession webSession ;
   private IDataStoreProvider dataStore;
}
