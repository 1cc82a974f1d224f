// Stand-in for the runtime's (not available) reader of the current row's columns, numbered from 1.
package com.genexus.db;

import java.sql.SQLException;

public interface IFieldGetter
{
	int getInt(int column) throws SQLException;

	String getVarchar(int column) throws SQLException;
}
