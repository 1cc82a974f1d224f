// Stand-in for the runtime's (not available) base class of generated procedures.
package com.genexus;

public abstract class GXProcedure
{
	protected final int remoteHandle;
	protected final ModelContext context;
	protected final LocalUtil localUtil = new LocalUtil();

	public GXProcedure(int remoteHandle, ModelContext context, String location)
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
	}

	/** A procedure called by the client ends here; the program and its connection go on. */
	protected void exitApplication()
	{
	}

	/** SQLite creates the database file when DBConnectionManager opens it: there is nothing to mark. */
	protected void SetCreateDataBase()
	{
	}
}
