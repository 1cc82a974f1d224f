// Stand-in for the runtime's (not available) data store provider: runs a helper's cursors on the
// shared DEFAULT connection of DBConnectionManager.
package com.genexus.db;

import com.genexus.ModelContext;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class DataStoreProvider implements IDataStoreProvider
{
	private final ILocalDataStoreHelper helper;
	private final Cursor[] cursors;
	private final Object[] buffers;
	private final int[] status;
	private final PreparedStatement[] statements;

	/** buffers holds, per cursor in order, the arrays that its first row is read into. */
	public DataStoreProvider(ModelContext context, int remoteHandle, ILocalDataStoreHelper helper, Object[] buffers)
	{
		this.helper = helper;
		this.cursors = helper.getCursors();
		this.buffers = buffers;
		this.status = new int[cursors.length];
		this.statements = new PreparedStatement[cursors.length];
	}

	@Override
	public void execute(int cursor)
	{
		execute(cursor, new Object[0]);
	}

	@Override
	public void execute(int cursor, Object[] parms)
	{
		close(cursor);
		try
		{
			PreparedStatement statement = DBConnectionManager.getConnection("DEFAULT").prepareStatement(cursors[cursor].sql);
			statements[cursor] = statement;
			helper.setParameters(cursor, statement::setInt, parms);
			if (cursors[cursor] instanceof ForEachCursor)
			{
				// Only the first row is read into the buffers: the GeneXus runtime moves a query
				// on to later rows through readNext, but this stub has no readNext, so a query
				// gives at most one row.
				ResultSet row = statement.executeQuery();
				status[cursor] = row.next() ? 0 : 101;
				if (status[cursor] == 0)
					helper.getResults(cursor, new Row(row), (Object[]) buffers[cursor]);
			}
			else
			{
				status[cursor] = statement.executeUpdate() == 0 ? 101 : 0;
			}
		}
		catch (SQLException e)
		{
			if (!(cursors[cursor] instanceof UpdateCursor) || !e.getMessage().contains("SQLITE_CONSTRAINT_PRIMARYKEY"))
				throw new IllegalStateException("cursor " + cursors[cursor].name + " failed", e);
			status[cursor] = 1;
		}
		finally
		{
			// A query stays open until close; a change is done once it ran.
			if (cursors[cursor] instanceof UpdateCursor)
				close(cursor);
		}
	}

	@Override
	public int getStatus(int cursor)
	{
		return status[cursor];
	}

	@Override
	public void close(int cursor)
	{
		try
		{
			if (statements[cursor] != null)
				statements[cursor].close();
			statements[cursor] = null;
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("cursor " + cursors[cursor].name + " did not close", e);
		}
	}

	private static final class Row implements IFieldGetter
	{
		private final ResultSet row;

		Row(ResultSet row)
		{
			this.row = row;
		}

		@Override
		public int getInt(int column) throws SQLException
		{
			return row.getInt(column);
		}

		@Override
		public String getVarchar(int column) throws SQLException
		{
			return row.getString(column);
		}
	}
}
