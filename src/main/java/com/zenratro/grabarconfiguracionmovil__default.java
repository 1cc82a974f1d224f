/*
 * Supplies the two statements the save procedure runs, by index: cursor 0 updates the operario on
 * the row with code 0, and cursor 1 inserts a row with code and operario. setParameters binds each
 * cursor's integer parameters from the Object array that the procedure passes to execute.
 */
package com.zenratro;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;
import com.genexus.db.UpdateCursor;

import java.sql.SQLException;

final  class grabarconfiguracionmovil__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   public com.genexus.db.Cursor[] getCursors( )
   {
      // The array position is the cursor index, so reordering these entries would swap the UPDATE
      // and the INSERT.
      return new Cursor [] {
          new UpdateCursor("P004R2", "UPDATE [MovConfiguracion] SET [MovConfiguracionOperario]=?  WHERE [MovConfiguracionCodigo] = 0", 16) ,
          new UpdateCursor("P004R3", "INSERT INTO [MovConfiguracion]([MovConfiguracionCodigo], [MovConfiguracionOperario]) VALUES(?, ?)", 16)
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
   }

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] parms ) throws SQLException
   {
      // Any cursor index other than 0 or 1 binds nothing.
      switch ( cursor )
      {
            case 0 :
               // Parameters arrive as boxed Integers, and the cast to Number unboxes them for the
               // statement's first placeholder.
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
            case 1 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               stmt.setInt(2, ((Number) parms[1]).intValue());
               return;
      }
   }

}
