// Stand-in for the runtime's (not available) application services: here only the commit.
package com.genexus;

import com.genexus.db.DBConnectionManager;
import com.genexus.db.IDataStoreProvider;

public final class Application
{
	private Application()
	{
	}

	/** Commits the work done on the data store so far. */
	public static void commitDataStores(ModelContext context, int remoteHandle, IDataStoreProvider dataStore, String programName)
	{
		try
		{
			DBConnectionManager.getConnection("DEFAULT").commit();
		}
		catch (java.sql.SQLException e)
		{
			throw new IllegalStateException(programName + " could not commit", e);
		}
	}
}
