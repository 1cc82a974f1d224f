// Stand-in for the runtime's (not available) reorganization pool: here only its error flag.
package com.genexus.util;

public final class ReorgSubmitThreadPool
{
	private static volatile boolean anError;

	private ReorgSubmitThreadPool()
	{
	}

	public static void setAnError()
	{
		anError = true;
	}

	public static boolean hasAnError()
	{
		return anError;
	}
}
