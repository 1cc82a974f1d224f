/*
 * Defines the single SELECT used to read the configuration row with code 0. getResults copies the
 * row's two integer columns into the buffers the read procedure registered for cursor 0.
 */
package com.zenratro;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

final  class leerconfiguracionmovil__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   public com.genexus.db.Cursor[] getCursors( )
   {
      // Cursor index 0 here matches the pr_default.execute(0) call and the one buffer set given in
      // initialize.
      return new Cursor [] {
          new ForEachCursor("P004Q2", "SELECT [MovConfiguracionCodigo], [MovConfiguracionOperario] FROM [MovConfiguracion] WHERE [MovConfiguracionCodigo] = 0 ORDER BY [MovConfiguracionCodigo] ",false, 16, false, this,1,0,true )
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // Column 1 (code) goes to buf[0] and column 2 (operario) goes to buf[1], the order in
            // which initialize listed the arrays.
            case 0 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((int[]) buf[1])[0] = rslt.getInt(2);
               return;
      }
   }

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] parms ) throws SQLException
   {
   }

}
