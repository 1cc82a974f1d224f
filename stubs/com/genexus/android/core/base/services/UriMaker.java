// Stand-in for the runtime's (not available) builder of the URLs of a server's metadata objects.
package com.genexus.android.core.base.services;

public final class UriMaker
{
	private final String serverUrl;

	/** serverUrl: the server's base URL, such as http://127.0.0.1:8080/app. */
	public UriMaker(String serverUrl)
	{
		this.serverUrl = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
	}

	/** The URL of the compressed metadata of the named object. */
	public String getApplicationMetadataUrl(String objectName)
	{
		return serverUrl + objectName + ".gxsd";
	}
}
