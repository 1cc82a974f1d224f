// Stand-in for the runtime's (not available) storage paths.
package com.genexus.android.core.common;

import java.io.File;

public final class StorageHelper
{
	private StorageHelper()
	{
	}

	/** The folder of the mini apps, from the system property gx.miniapps (default "miniapps"), ending in a separator. */
	public static String getMiniAppsDirectoryPath()
	{
		String path = System.getProperty("gx.miniapps", "miniapps");
		return path.endsWith(File.separator) ? path : path + File.separator;
	}
}
