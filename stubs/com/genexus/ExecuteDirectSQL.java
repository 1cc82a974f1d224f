// Stand-in for the runtime's (not available) runner of SQL statements outside cursors.
package com.genexus;

import com.genexus.db.DBConnectionManager;

import java.sql.SQLException;
import java.sql.Statement;

public final class ExecuteDirectSQL
{
	private ExecuteDirectSQL()
	{
	}

	public static void executeWithThrow(ModelContext context, int remoteHandle, String dataStoreName, String sql) throws SQLException
	{
		try (Statement statement = DBConnectionManager.getConnection(dataStoreName).createStatement())
		{
			statement.execute(sql);
		}
	}
}
