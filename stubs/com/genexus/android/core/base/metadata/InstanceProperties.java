// Stand-in for the runtime's (not available) property values read from a definition's node.
package com.genexus.android.core.base.metadata;

import com.genexus.android.core.base.serialization.NodeObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class InstanceProperties
{
	private final Map<String, String> values = new HashMap<>();

	public void deserialize(NodeObject node)
	{
		for (Iterator<String> names = node.json.keys(); names.hasNext(); )
		{
			String name = names.next();
			values.put(name, node.json.optString(name));
		}
	}

	/** The value as a boolean ("true" in any case); defaultValue when it is not set. */
	public boolean getBooleanProperty(String name, boolean defaultValue)
	{
		String value = values.get(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	/** The value as text; "" when it is not set. */
	public String optStringProperty(String name)
	{
		return values.getOrDefault(name, "");
	}
}
