// Stand-in for the client runtime's (not available) session of the running application.
package com.artech.base.services;

public interface IAndroidSession
{
	/** The value stored under key; "" when none is. */
	String getValue(String key);

	void setValue(String key, String value);
}
