// Stand-in for the runtime's (not available) query cursor; the data store reads its first row.
package com.genexus.db;

public final class ForEachCursor extends Cursor
{
	/** Only the name and the SQL are used: this runtime has no further cursor options. */
	public ForEachCursor(String name, String sql, boolean nested, int errorMask, boolean hold, ILocalDataStoreHelper helper, int fetchSize, int timeout, boolean firstRowOnly)
	{
		super(name, sql);
	}
}
