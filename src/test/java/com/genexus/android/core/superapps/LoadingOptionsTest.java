/*
 * Checks how LoadingOptions.Companion.complement merges the options passed in for a mini app with
 * the host settings, which are read from superapp.* system properties. Each test sets the
 * properties it needs, builds the given options or passes null, and then asserts on the merged
 * result. clearSettings removes those properties after every test so that one test's settings
 * cannot leak into the next.
 */
package com.genexus.android.core.superapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: options given win, the rest comes from the super app's settings. */
@RunWith(RobolectricTestRunner.class)
public class LoadingOptionsTest
{
	/**
	 * The id demo is what the checkSignatureOf list below names, so signature checking applies to
	 * this app.
	 */
	private final MiniApp miniApp = new MiniApp("demo", 3, "Main", null);

	@After
	public void clearSettings()
	{
		System.clearProperty("superapp.miniAppTokenUrl");
		System.clearProperty("superapp.checkMiniAppSecurityScopes");
		System.clearProperty("superapp.checkSignatureOf");
	}

	@Test
	public void givenOptionsWinAndTheRestComesFromSettings()
	{
		// The value is a comma-separated list of ids; demo is the second entry and still matches,
		// so getCheckSignature comes out TRUE.
		System.setProperty("superapp.checkSignatureOf", "other,demo");
		LoadingOptions given = new LoadingOptions.Builder().withMaxCount(2).withApiMockingAllowed(true).build();
		LoadingOptions options = LoadingOptions.Companion.complement(new Host.Settings(), given, miniApp);
		assertEquals(Integer.valueOf(2), options.getMaxCount());
		assertEquals(Boolean.TRUE, options.getAllowApiMocking());
		// The values that were not given come back as 30 days and no web mini apps, because no
		// property sets them.
		assertEquals(Integer.valueOf(30), options.getMaxDays());
		assertEquals(Boolean.FALSE, options.getAllowWebMiniApps());
		assertEquals(Boolean.TRUE, options.getCheckSignature());
	}

	@Test
	public void withoutSecurityOptionsTheSecuritySettingsApply()
	{
		System.setProperty("superapp.miniAppTokenUrl", "https://example.test/token");
		System.setProperty("superapp.checkMiniAppSecurityScopes", "true");
		// With null options, the whole security part comes from the settings: the token URL is
		// parsed into a Uri, scope checking follows the property, and there is no super app token.
		LoadingSecurityOptions security = LoadingOptions.Companion.complement(new Host.Settings(), null, miniApp).getSecurity();
		assertEquals(Uri.parse("https://example.test/token"), security.getTokenCheckUrl());
		assertTrue(security.getCheckScopes());
		assertNull(security.getSuperAppToken());
	}

	@Test
	public void givenSecurityOptionsKeepTheirScopeCheckingAndToken()
	{
		System.setProperty("superapp.checkMiniAppSecurityScopes", "true");
		LoadingSecurityOptions given = new LoadingSecurityOptions.Builder().withSuperAppToken("token").build();
		LoadingOptions options = new LoadingOptions.Builder().withSecurityOptions(given).build();
		LoadingSecurityOptions security = LoadingOptions.Companion.complement(new Host.Settings(), options, miniApp).getSecurity();
		// The property asks for scope checking, yet the given security object keeps its own false,
		// so the settings do not override fields of given security options.
		assertFalse(security.getCheckScopes());
		assertEquals("token", security.getSuperAppToken());
		assertEquals(Boolean.FALSE, security.getAllowMiniAppGAMLogin());
	}
}
