// Stand-in for the client runtime's (not available) application context: it holds the one session of
// the running program and creates entities.
package com.artech.base.services;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AndroidContext
{
	public static final AndroidContext ApplicationContext = new AndroidContext();

	private final Session session = new Session();

	public Session getAndroidSession()
	{
		return session;
	}

	public Entity createEntity(String domain, String name, IEntity parent)
	{
		return new Entity(name);
	}

	/** The session's values live as long as the program. */
	public static final class Session implements IAndroidSession
	{
		public final Map<String, String> values = new LinkedHashMap<>();

		@Override
		public String getValue(String key)
		{
			return values.getOrDefault(key, "");
		}

		@Override
		public void setValue(String key, String value)
		{
			values.put(key, value);
		}
	}

	/** An entity keeps its properties in the order they were set. */
	public static final class Entity implements IEntity
	{
		public final String name;
		public final Map<String, Object> properties = new LinkedHashMap<>();

		Entity(String name)
		{
			this.name = name;
		}

		@Override
		public String optStringProperty(String name)
		{
			Object value = properties.get(name);
			return value == null ? "" : value.toString();
		}

		@Override
		public void setProperty(String name, Object value)
		{
			properties.put(name, value);
		}

		@Override
		public String toString()
		{
			return name + properties;
		}
	}
}
