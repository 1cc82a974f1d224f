// Stand-in for the runtime's (not available) cursor of an INSERT, UPDATE or DELETE statement.
package com.genexus.db;

public final class UpdateCursor extends Cursor
{
	/** Only the name and the SQL are used: this runtime has no further cursor options. */
	public UpdateCursor(String name, String sql, int errorMask)
	{
		super(name, sql);
	}
}
