// Stand-in for the runtime's (not available) context of a running program.
package com.genexus;

import com.genexus.db.IDataStoreProvider;

public final class ModelContext
{
	public static final class Globals
	{
		public String sSOAPErrMsg = "";
	}

	public final Globals globals = new Globals();
	/** packageClass: the program's class; this runtime keeps nothing per program. */
	public ModelContext(Class<?> packageClass)
	{
	}

	/** The user the program runs as. */
	public String getUserId(String key, int remoteHandle, IDataStoreProvider dataStore)
	{
		return System.getProperty("user.name");
	}
}
