/*
 * Supplies the single query behind auditareventos. Cursor 0 selects an operator's code and name by
 * code, setParameters binds that code to the one placeholder, and getResults copies the two
 * columns into index 0 of the caller's two buffers.
 */
package com.zenratro;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

final  class auditareventos__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   public Cursor[] getCursors( )
   {
      return new Cursor[] {
       new ForEachCursor("P003J2", "SELECT [OperarioCodigo], [OperarioNombre] FROM [Operario] WHERE [OperarioCodigo] = ? ORDER BY [OperarioCodigo] ",false, 16, false, this,1,0,true )
      };
   }

   public  void getResults( int cursor ,
                            IFieldGetter rslt ,
                            Object[] buf )
                            throws SQLException
   {
      switch ( cursor )
      {
            // Column 1 goes to the int buffer and column 2 to the String buffer, in the order
            // auditareventos passed them.
            case 0 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((String[]) buf[1])[0] = rslt.getVarchar(2);
               return;
      }
   }

   public  void setParameters( int cursor ,
                               IFieldSetter stmt ,
                               Object[] parms )
                               throws SQLException
   {
      switch ( cursor )
      {
            case 0 :
               stmt.setInt(1, ((Number) parms[0]).intValue());
               return;
      }
   }

}
