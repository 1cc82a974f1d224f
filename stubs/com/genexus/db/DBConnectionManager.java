// Stand-in for the runtime's (not available) connection manager: one SQLite connection, shared by all
// programs, to the data store DEFAULT, on the file that the system property gx.database names.
package com.genexus.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public final class DBConnectionManager
{
	private static Connection connection;

	private DBConnectionManager()
	{
	}

	public static String getDatabaseFile()
	{
		return System.getProperty("gx.database", "offline.db");
	}

	/** Opens the DEFAULT data store; SQLite creates its file when it is new. */
	public static void StartCreateDataBase()
	{
		try
		{
			getConnection("DEFAULT");
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("cannot create " + getDatabaseFile(), e);
		}
	}

	/** The connection of the named data store; work on it is committed only when a program commits. */
	public static synchronized Connection getConnection(String dataStoreName) throws SQLException
	{
		if (!"DEFAULT".equals(dataStoreName))
			throw new SQLException("unknown data store " + dataStoreName);
		if (connection == null || connection.isClosed())
		{
			connection = DriverManager.getConnection("jdbc:sqlite:" + getDatabaseFile());
			connection.setAutoCommit(false);
		}
		return connection;
	}

	/** Ends the connection; what was not committed is rolled back. */
	public static synchronized void close() throws SQLException
	{
		if (connection != null)
		{
			connection.rollback();
			connection.close();
			connection = null;
		}
	}
}
