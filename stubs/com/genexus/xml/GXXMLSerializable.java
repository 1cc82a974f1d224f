// Stand-in for the runtime's (not available) base class of structured data types, which go to and
// from XML and JSON.
package com.genexus.xml;

import com.genexus.ModelContext;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GXXMLSerializable
{
	protected final ModelContext context;
	private transient JSONObject jsonObject = new JSONObject();

	public GXXMLSerializable(ModelContext context, String type)
	{
		this(-1, context, type);
	}

	public GXXMLSerializable(int remoteHandle, ModelContext context, String type)
	{
		this.context = context;
		initialize();
	}

	/** Sets the fields to their initial values; a type with fields to set overrides it. */
	public void initialize()
	{
	}

	/** Puts each of the type's properties into the JSON object through AddObjectProperty; a type with properties overrides it. */
	public void tojson()
	{
	}

	public void AddObjectProperty(String name, Object value, boolean includeState, boolean includeNonInitialized)
	{
		try
		{
			jsonObject.put(name, value);
		}
		catch (JSONException e)
		{
			throw new IllegalArgumentException(name, e);
		}
	}

	/** A copy of the type; the type must be Cloneable. */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The type as JSON text. */
	public String toJSonString()
	{
		jsonObject = new JSONObject();
		tojson();
		return jsonObject.toString();
	}
}
