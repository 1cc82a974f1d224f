// Stand-in for the client runtime's (not available) named property bag that procedures read and fill.
package com.artech.base.services;

public interface IPropertiesObject
{
	/** The property's value as text; "" when it is not set. */
	String optStringProperty(String name);

	void setProperty(String name, Object value);
}
