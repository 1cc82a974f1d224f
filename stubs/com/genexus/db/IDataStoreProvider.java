// Stand-in for the runtime's (not available) data store of a program: runs its cursors by index.
package com.genexus.db;

public interface IDataStoreProvider
{
	void execute(int cursor);

	void execute(int cursor, Object[] parms);

	/** 0 when the cursor went well; 101 when it read or changed no row; 1 when an insert hit a key in use. */
	int getStatus(int cursor);

	void close(int cursor);
}
