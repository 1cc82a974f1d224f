// Stand-in for the runtime's (not available) reorganization services.
package com.genexus;

public final class GXReorganization
{
	private GXReorganization()
	{
	}

	public static void addMsg(String message)
	{
		System.out.println(message);
	}

	/** True only when a reorganization is to count records instead of changing tables; this runtime always changes them. */
	public static boolean getRecordCount()
	{
		return false;
	}
}
