// Stand-in for the super app's (not available) settings for the mini apps it loads; the host
// implements it.
package com.genexus.android.core.base.services.superapps;

import android.net.Uri;

import com.genexus.android.core.superapps.MiniApp;

public interface ISuperAppSettings
{
	int getMaxInstalledCount();

	int getMaxInstalledDays();

	boolean getCatchUnhandledExceptions();

	boolean getCheckDynamicDependencies();

	boolean getAllowApiMocking();

	boolean getAllowWebMiniApps();

	boolean shouldCheckSignature(MiniApp miniApp);

	boolean getAllowMiniAppGAMLogin();

	boolean getCheckMiniAppSecurityScopes();

	Uri getMiniAppTokenUrl();

	String getMiniAppNotAuthorizedUI();

	String getMiniAppRequestScopesUI();
}
