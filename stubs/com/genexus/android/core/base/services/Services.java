// Stand-in for the runtime's (not available) services: network checks, the log and the application.
package com.genexus.android.core.base.services;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public final class Services
{
	private Services()
	{
	}

	public static final class HttpService
	{
		private HttpService()
		{
		}

		/** True when the server of the URL accepts a connection within 3 seconds. */
		public static boolean isReachable(String url)
		{
			try (Socket socket = new Socket())
			{
				URL address = new URL(url);
				int port = address.getPort() == -1 ? address.getDefaultPort() : address.getPort();
				socket.connect(new InetSocketAddress(address.getHost(), port), 3000);
				return true;
			}
			catch (IOException | IllegalArgumentException e)
			{
				return false;
			}
		}
	}

	public static final class Log
	{
		private Log()
		{
		}

		public static void error(Throwable error)
		{
			System.err.println("error: " + error);
		}

		public static void info(String message)
		{
			System.out.println("info: " + message);
		}

		public static void warning(String message)
		{
			System.out.println("warning: " + message);
		}
	}

	public static final class Application
	{
		/** This host is no Android application: its context wraps none. */
		private static final Context APP_CONTEXT = new ContextWrapper(null);

		private Application()
		{
		}

		public static Context getAppContext()
		{
			return APP_CONTEXT;
		}
	}
}
