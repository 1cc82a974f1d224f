package com.genexus.android.core.superapps;

import com.genexus.android.core.base.services.UriMaker;

/**
 * A mini app that the super app loads: its id and version, its entry object, where its metadata is
 * downloaded from, and what its .properties definition sets.
 */
public class MiniApp
{
	private final String id;
	private final int version;
	private final String appEntry;
	private final String metadataRemoteUrl;
	private boolean currentVersionDownloaded;
	private boolean shareSessionToWebView;
	private String clientId;

	/** Builds the URLs of metadata objects on the mini app's server; null when it has none. */
	public UriMaker UriMaker;

	public MiniApp(String id, int version, String appEntry, String metadataRemoteUrl)
	{
		this.id = id;
		this.version = version;
		this.appEntry = appEntry;
		this.metadataRemoteUrl = metadataRemoteUrl;
	}

	public String getId()
	{
		return id;
	}

	public int getVersion()
	{
		return version;
	}

	public String getAppEntry()
	{
		return appEntry;
	}

	public String getMetadataRemoteUrl()
	{
		return metadataRemoteUrl;
	}

	public boolean isCurrentVersionDownloaded()
	{
		return currentVersionDownloaded;
	}

	public void setCurrentVersionDownloaded(boolean currentVersionDownloaded)
	{
		this.currentVersionDownloaded = currentVersionDownloaded;
	}

	public boolean getShareSessionToWebView()
	{
		return shareSessionToWebView;
	}

	public void setShareSessionToWebView(boolean shareSessionToWebView)
	{
		this.shareSessionToWebView = shareSessionToWebView;
	}

	public String getClientId()
	{
		return clientId;
	}

	public void setClientId(String clientId)
	{
		this.clientId = clientId;
	}

	@Override
	public String toString()
	{
		return id + " v" + version;
	}
}
