// Stand-in for the runtime's (not available) node of a JSON definition.
package com.genexus.android.core.base.serialization;

import org.json.JSONObject;

public final class NodeObject
{
	public final JSONObject json;

	public NodeObject(JSONObject json)
	{
		this.json = json;
	}

	/** The child node of that name; null when there is none. */
	public NodeObject getNode(String name)
	{
		JSONObject child = json.optJSONObject(name);
		return child == null ? null : new NodeObject(child);
	}
}
