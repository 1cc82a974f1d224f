// Stand-in for the runtime's (not available) binder of a statement's parameters, numbered from 1.
package com.genexus.db;

import java.sql.SQLException;

public interface IFieldSetter
{
	void setInt(int parameter, int value) throws SQLException;
}
