// Stand-in for the client runtime and the super app (neither available) that load this app's
// procedures and mini apps. It reads one command a line from standard input and prints what came back:
//   <procedure> Name=Value ...   calls com.zenratro.<procedure> through IGxProcedure
//   miniapp Name=Value ...       loads a mini app (id, version, entry, url, server and loading options)
// Settings (system properties): gx.database, gx.miniapps and the superapp.* values of Settings below.
package host;

import android.net.Uri;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IGxProcedure;
import com.genexus.android.core.base.services.UriMaker;
import com.genexus.android.core.base.services.superapps.ISuperAppSettings;
import com.genexus.android.core.superapps.LoadingOptions;
import com.genexus.android.core.superapps.LoadingSecurityOptions;
import com.genexus.android.core.superapps.MiniApp;
import com.genexus.android.core.superapps.MiniAppFiles;
import com.genexus.db.DBConnectionManager;
import com.genexus.util.ReorgSubmitThreadPool;
import com.zenratro.garajergofflinedatabase_reorg;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Host
{
	/** The mini app versions downloaded in this run, as "id/version": the super app's record of them. */
	private static final Set<String> downloadedVersions = new HashSet<>();

	public static void main(String[] args) throws Exception
	{
		File database = new File(DBConnectionManager.getDatabaseFile());
		if (!database.exists())
		{
			// As the app does on its first start: the offline database's tables are created and committed.
			new garajergofflinedatabase_reorg(-1).execute();
			if (ReorgSubmitThreadPool.hasAnError())
			{
				DBConnectionManager.close();
				database.delete();
				System.out.println("The offline database could not be created");
				System.exit(1);
			}
			DBConnectionManager.getConnection("DEFAULT").commit();
		}
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; )
		{
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			Map<String, String> values = new LinkedHashMap<>();
			for (String word : Arrays.copyOfRange(words, 1, words.length))
			{
				int equals = word.indexOf('=');
				values.put(equals < 0 ? word : word.substring(0, equals), equals < 0 ? "" : word.substring(equals + 1));
			}
			try
			{
				if (words[0].equals("miniapp"))
					loadMiniApp(values);
				else
					callProcedure(words[0], values);
			}
			catch (Exception e)
			{
				System.out.println(words[0] + " failed: " + e);
			}
		}
		DBConnectionManager.close();
	}

	private static void callProcedure(String name, Map<String, String> values) throws ReflectiveOperationException
	{
		IGxProcedure procedure = (IGxProcedure) Class.forName("com.zenratro." + name).getConstructor(int.class).newInstance(-1);
		AndroidContext.Entity properties = AndroidContext.ApplicationContext.createEntity("", name, null);
		values.forEach(properties::setProperty);
		System.out.println(name + (procedure.execute(properties) ? " succeeded" : " failed"));
		properties.properties.forEach((key, value) -> System.out.println(key + "=" + value));
		AndroidContext.ApplicationContext.getAndroidSession().values.forEach((key, value) -> System.out.println("session " + key + "=" + value));
	}

	private static void loadMiniApp(Map<String, String> values) throws java.io.IOException
	{
		MiniApp miniApp = new MiniApp(values.get("id"), Integer.parseInt(values.getOrDefault("version", "1")), values.get("entry"), values.get("url"));
		if (values.containsKey("server"))
			miniApp.UriMaker = new UriMaker(values.get("server"));
		LoadingOptions options = LoadingOptions.Companion.complement(new Settings(), givenOptions(values), miniApp);
		LoadingSecurityOptions security = options.getSecurity();
		System.out.println("options maxCount=" + options.getMaxCount() + " maxDays=" + options.getMaxDays()
			+ " catchUnhandledExceptions=" + options.getCatchUnhandledExceptions() + " checkDependencies=" + options.getCheckDependencies()
			+ " allowApiMocking=" + options.getAllowApiMocking() + " allowWebMiniApps=" + options.getAllowWebMiniApps()
			+ " checkSignature=" + options.getCheckSignature());
		System.out.println("security allowMiniAppGAMLogin=" + security.getAllowMiniAppGAMLogin() + " checkScopes=" + security.getCheckScopes()
			+ " superAppToken=" + security.getSuperAppToken() + " tokenCheckUrl=" + security.getTokenCheckUrl()
			+ " notAuthorizedPanel=" + security.getNotAuthorizedPanel() + " requestScopesPanel=" + security.getRequestScopesPanel());

		MiniAppFiles files = new MiniAppFiles(miniApp);
		String version = miniApp.getId() + "/" + miniApp.getVersion();
		miniApp.setCurrentVersionDownloaded(downloadedVersions.contains(version));
		File local = files.getCompressedMetadataLocalFile();
		if (local != null)
			files.setCompressedMetadata(local);
		else if (files.downloadCompressedMetadata())
			downloadedVersions.add(version);
		System.out.println("metadata" + (local != null ? " (local)=" : "=") + files.getCompressedMetadata());
		if (Boolean.TRUE.equals(options.getAllowApiMocking()))
		{
			files.downloadCompressedMockMetadata(miniApp.getAppEntry());
			System.out.println("mock metadata=" + files.getCompressedMockMetadata());
		}
		boolean read = files.readProperties(true);
		System.out.println("properties read=" + read + " ShareSessionToWebView=" + miniApp.getShareSessionToWebView() + " ClientId=" + miniApp.getClientId());
	}

	/** The loading options given on the line; what is not given stays null. */
	private static LoadingOptions givenOptions(Map<String, String> values)
	{
		LoadingOptions.Builder builder = new LoadingOptions.Builder();
		if (values.containsKey("maxCount"))
			builder.withMaxCount(Integer.parseInt(values.get("maxCount")));
		if (values.containsKey("maxDays"))
			builder.withMaxDays(Integer.parseInt(values.get("maxDays")));
		if (values.containsKey("catchUnhandledExceptions"))
			builder.withUnhandledExceptionCatching(Boolean.parseBoolean(values.get("catchUnhandledExceptions")));
		if (values.containsKey("checkDependencies"))
			builder.withDependenciesChecking(Boolean.parseBoolean(values.get("checkDependencies")));
		if (values.containsKey("checkSignature"))
			builder.withSignatureChecking(Boolean.parseBoolean(values.get("checkSignature")));
		if (values.containsKey("allowApiMocking"))
			builder.withApiMockingAllowed(Boolean.parseBoolean(values.get("allowApiMocking")));
		if (values.containsKey("allowWebMiniApps"))
			builder.withWebMiniAppsAllowed(Boolean.parseBoolean(values.get("allowWebMiniApps")));
		if (values.keySet().stream().anyMatch(Arrays.asList("allowMiniAppGAMLogin", "checkScopes", "superAppToken", "tokenCheckUrl", "notAuthorizedPanel", "requestScopesPanel")::contains))
		{
			LoadingSecurityOptions.Builder security = new LoadingSecurityOptions.Builder()
				.withScopesChecking(Boolean.parseBoolean(values.get("checkScopes")))
				.withSuperAppToken(values.get("superAppToken"))
				.withAuthTokenCheckUrl(values.containsKey("tokenCheckUrl") ? Uri.parse(values.get("tokenCheckUrl")) : null)
				.withNotAuthorizedPanel(values.get("notAuthorizedPanel"))
				.withRequestScopesPanel(values.get("requestScopesPanel"));
			if (values.containsKey("allowMiniAppGAMLogin"))
				security.withMiniAppGAMLoginAllowed(Boolean.parseBoolean(values.get("allowMiniAppGAMLogin")));
			builder.withSecurityOptions(security.build());
		}
		return builder.build();
	}

	/** The super app's settings, from the system properties superapp.* with plain defaults. */
	public static final class Settings implements ISuperAppSettings
	{
		private static boolean flag(String name, boolean defaultValue)
		{
			return Boolean.parseBoolean(System.getProperty("superapp." + name, String.valueOf(defaultValue)));
		}

		@Override public int getMaxInstalledCount() { return Integer.getInteger("superapp.maxInstalledCount", 10); }
		@Override public int getMaxInstalledDays() { return Integer.getInteger("superapp.maxInstalledDays", 30); }
		@Override public boolean getCatchUnhandledExceptions() { return flag("catchUnhandledExceptions", true); }
		@Override public boolean getCheckDynamicDependencies() { return flag("checkDynamicDependencies", true); }
		@Override public boolean getAllowApiMocking() { return flag("allowApiMocking", false); }
		@Override public boolean getAllowWebMiniApps() { return flag("allowWebMiniApps", false); }
		@Override public boolean getAllowMiniAppGAMLogin() { return flag("allowMiniAppGAMLogin", false); }
		@Override public boolean getCheckMiniAppSecurityScopes() { return flag("checkMiniAppSecurityScopes", false); }
		@Override public String getMiniAppNotAuthorizedUI() { return System.getProperty("superapp.miniAppNotAuthorizedUI"); }
		@Override public String getMiniAppRequestScopesUI() { return System.getProperty("superapp.miniAppRequestScopesUI"); }

		@Override
		public Uri getMiniAppTokenUrl()
		{
			String url = System.getProperty("superapp.miniAppTokenUrl");
			return url == null ? null : Uri.parse(url);
		}

		/** Signatures are checked for the mini apps whose ids superapp.checkSignatureOf lists, separated by commas. */
		@Override
		public boolean shouldCheckSignature(MiniApp miniApp)
		{
			return Arrays.asList(System.getProperty("superapp.checkSignatureOf", "").split(",")).contains(miniApp.getId());
		}
	}
}
