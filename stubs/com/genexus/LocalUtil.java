// Stand-in for the runtime's (not available) localization helper: here only its messages.
package com.genexus;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class LocalUtil
{
	private static final Messages MESSAGES = new Messages();

	public Messages getMessages()
	{
		return MESSAGES;
	}

	/** The runtime's messages, from messages.properties beside this class. */
	public static final class Messages
	{
		private final ResourceBundle bundle = ResourceBundle.getBundle("com.genexus.messages");

		public String getMessage(String key)
		{
			return bundle.getString(key);
		}

		public String getMessage(String key, Object[] arguments)
		{
			return MessageFormat.format(bundle.getString(key), arguments);
		}
	}
}
