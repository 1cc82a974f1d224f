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
	public final Class<?> packageClass;

	public ModelContext(Class<?> packageClass)
	{
		this.packageClass = packageClass;
	}

	/** The user the program runs as. */
	public String getUserId(String key, int remoteHandle, IDataStoreProvider dataStore)
	{
		return System.getProperty("user.name");
	}
}
