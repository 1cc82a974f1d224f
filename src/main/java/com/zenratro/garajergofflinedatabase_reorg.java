/*
 * Creates the local database tables Operario and MovConfiguracion. execute initializes the data
 * store and prepares database creation; previousCheck always returns true, so it then runs the
 * reorganization. The tables are only created when ErrCode is 0 and GXReorganization reports no
 * record count. Each create step logs messages and, on an SQL error, drops the table and tries
 * once more. A failure that survives the retry stops the remaining creates and is reported through
 * ReorgSubmitThreadPool.setAnError.
 */
package com.zenratro;

import com.genexus.ExecuteDirectSQL;
import com.genexus.GXProcedure;
import com.genexus.GXReorganization;
import com.genexus.ModelContext;
import com.genexus.db.DBConnectionManager;
import com.genexus.db.DataStoreProvider;
import com.genexus.db.IDataStoreProvider;
import com.genexus.util.ReorgSubmitThreadPool;

import java.sql.SQLException;

public final  class garajergofflinedatabase_reorg extends GXProcedure
{
   public garajergofflinedatabase_reorg( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( garajergofflinedatabase_reorg.class ), "" );
   }

   public garajergofflinedatabase_reorg( int remoteHandle ,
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
      initialize();
      SetCreateDataBase();
      DBConnectionManager.StartCreateDataBase();
      CreateDataBase();
      if ( previousCheck() )
      {
         executeReorganization();
      }
   }

   private void CreateDataBase( )
   {
   }

   private void FirstActions( )
   {
   }

   public void CreateOperario( ) throws SQLException
   {
      GXReorganization.addMsg(localUtil.getMessages().getMessage("GXM_filecrea", new Object[] {"Operario", ""}));
      GXReorganization.addMsg(localUtil.getMessages().getMessage("GXM_creaindx", new Object[] {"IOPERARIO"}));
      try
      {
         // AUTOINCREMENT lets the database assign operator codes, and RTRIM collation makes name
         // and pin comparisons ignore trailing spaces.
         ExecuteDirectSQL.executeWithThrow(context, remoteHandle, "DEFAULT", " CREATE TABLE [Operario] ([OperarioCodigo] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [OperarioNombre] TEXT COLLATE RTRIM NOT NULL , [OperarioPin] TEXT COLLATE RTRIM   NOT NULL )  "  );
      }
      catch ( SQLException ex )
      {
         // A failed create is treated as a leftover table. It is dropped, a failing drop is
         // ignored, and the second create's exception is not caught here, so it reaches
         // executeTablesReorganization.
         try
         {
            ExecuteDirectSQL.executeWithThrow(context, remoteHandle, "DEFAULT", " DROP TABLE IF EXISTS [Operario] "  );
         }
         catch ( SQLException ignored )
         {
         }
         ExecuteDirectSQL.executeWithThrow(context, remoteHandle, "DEFAULT", " CREATE TABLE [Operario] ([OperarioCodigo] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [OperarioNombre] TEXT COLLATE RTRIM NOT NULL , [OperarioPin] TEXT COLLATE RTRIM   NOT NULL )  "  );
      }
   }

   public void CreateMovConfiguracion( ) throws SQLException
   {
      GXReorganization.addMsg(localUtil.getMessages().getMessage("GXM_filecrea", new Object[] {"MovConfiguracion", ""}));
      GXReorganization.addMsg(localUtil.getMessages().getMessage("GXM_creaindx", new Object[] {"IMOVCONFIGURACION"}));
      try
      {
         // The key is not auto-assigned here, so inserts must supply MovConfiguracionCodigo.
         ExecuteDirectSQL.executeWithThrow(context, remoteHandle, "DEFAULT", " CREATE TABLE [MovConfiguracion] ([MovConfiguracionCodigo] INTEGER NOT NULL , [MovConfiguracionOperario] INTEGER NOT NULL , PRIMARY KEY([MovConfiguracionCodigo]))    "  );
      }
      catch ( SQLException ex )
      {
         try
         {
            ExecuteDirectSQL.executeWithThrow(context, remoteHandle, "DEFAULT", " DROP TABLE IF EXISTS [MovConfiguracion] "  );
         }
         catch ( SQLException ignored )
         {
         }
         ExecuteDirectSQL.executeWithThrow(context, remoteHandle, "DEFAULT", " CREATE TABLE [MovConfiguracion] ([MovConfiguracionCodigo] INTEGER NOT NULL , [MovConfiguracionOperario] INTEGER NOT NULL , PRIMARY KEY([MovConfiguracionCodigo]))    "  );
      }
   }

   private void tablesCount( )
   {
   }

   private boolean previousCheck( )
   {
      return true ;
   }

   private void executeOnlyTablesReorganization( ) throws SQLException
   {
      // Operario is created before MovConfiguracion; if the first throws, the second is not
      // attempted.
      CreateOperario() ;
      CreateMovConfiguracion() ;
   }

   private void executeOnlyRisReorganization( ) throws SQLException
   {
   }

   private void executeTablesReorganization( )
   {
      try
      {
         executeOnlyTablesReorganization();
         executeOnlyRisReorganization();
      }
      catch (SQLException e)
      {
         // The exception is logged and flagged instead of rethrown, so execute returns normally
         // even when a table could not be created.
         ReorgSubmitThreadPool.setAnError();
         e.printStackTrace();
      }
   }

   private void setPrecedence( )
   {
      setPrecedencetables();
      setPrecedenceris();
   }

   private void setPrecedencetables( )
   {
   }

   private void setPrecedenceris( )
   {
   }

   private void executeReorganization( )
   {
      if ( ErrCode == 0 )
      {
         tablesCount();
         if ( !GXReorganization.getRecordCount() )
         {
            FirstActions();
            executeTablesReorganization();
         }
      }
   }

   public void UtilsCleanup( )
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

   public void initialize( )
   {
      // The helper defines no cursors, so this data store issues no queries; the tables are built
      // with direct SQL.
      dataStore = new DataStoreProvider(context, remoteHandle, new garajergofflinedatabase_reorg__default(),
        new Object[] {
        }
      );
   }

   protected short ErrCode ;
   protected IDataStoreProvider dataStore;
}
