// Stand-in for the runtime's (not available) metadata loader: here it reads a mini app's JSON
// definitions from its version folder.
package com.genexus.android.core.base.metadata.loader;

import android.content.Context;

import com.genexus.android.core.base.serialization.NodeObject;
import com.genexus.android.core.base.services.Services;
import com.genexus.android.core.superapps.MiniApp;
import com.genexus.android.core.superapps.MiniAppFiles;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataLoader
{
	private MetadataLoader()
	{
	}

	/** The definition named resourceName of the mini app; null when it is missing or is not JSON. */
	public static NodeObject getDefinition(Context context, String resourceName, MiniApp miniApp, boolean fromMiniAppFiles)
	{
		File file = new MiniAppFiles(miniApp).get(resourceName);
		if (!file.isFile())
			return null;
		try
		{
			return new NodeObject(new JSONObject(FileUtils.readFileToString(file, StandardCharsets.UTF_8)));
		}
		catch (IOException | JSONException e)
		{
			Services.Log.error(e);
			return null;
		}
	}
}
