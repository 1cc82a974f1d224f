/*
 * Exercises MiniAppFiles against a temporary folder set as gx.miniapps and a local HTTP server.
 * The server answers 200 with the body "metadata" for paths ending in app.gxsd or Main.gxsd, 500
 * for broken.gxsd and 404 for anything else, so the tests can drive a successful download and each
 * kind of failure. Files of mini app demo, version 3, sit under demo/3 in that folder. The tests
 * cover downloading, reuse of the cached copy, mock metadata through UriMaker, locating local
 * metadata, deleting extracted files and reading the properties definition.
 */
package com.genexus.android.core.superapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.genexus.android.core.base.services.UriMaker;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 10 to 13: a mini app's files in its version folder. */
public class MiniAppFilesTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	private String serverUrl;

	@Before
	public void serveMetadata() throws IOException
	{
		// This is set before any MiniAppFiles is built, because the expected paths below are all
		// under this root.
		System.setProperty("gx.miniapps", folder.getRoot().getPath());
		// Port 0 lets the system pick a free port, which is read back into serverUrl after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "metadata".getBytes(StandardCharsets.UTF_8);
			boolean found = exchange.getRequestURI().getPath().endsWith("app.gxsd") || exchange.getRequestURI().getPath().endsWith("Main.gxsd");
			int status = exchange.getRequestURI().getPath().endsWith("broken.gxsd") ? 500 : 404;
			// A response length of -1 sends no body, which suits the error replies.
			exchange.sendResponseHeaders(found ? 200 : status, found ? body.length : -1);
			if (found)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer()
	{
		server.stop(0);
		System.clearProperty("gx.miniapps");
	}

	private MiniAppFiles files(String metadataUrl)
	{
		// Every call makes a fresh MiniApp, so currentVersionDownloaded starts false and there is
		// no UriMaker.
		return new MiniAppFiles(new MiniApp("demo", 3, "Main", metadataUrl));
	}

	private File write(MiniAppFiles files, String name, String text) throws IOException
	{
		// get resolves the name inside the version folder; writeStringToFile creates the missing
		// parent folders.
		File file = files.get(name);
		FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
		return file;
	}

	@Test
	public void downloadsIntoTheVersionFolderAndThenUsesItAsCache() throws IOException
	{
		MiniAppFiles files = files(serverUrl + "/app.gxsd");
		assertTrue(files.downloadCompressedMetadata());
		// The expected path is root/demo/3/app.gxsd, with the id and then the version as folders;
		// the main directory is just root/demo.
		File downloaded = new File(folder.getRoot(), "demo" + File.separator + "3" + File.separator + "app.gxsd");
		assertEquals(downloaded, files.getCompressedMetadata());
		assertEquals("metadata", FileUtils.readFileToString(downloaded, StandardCharsets.UTF_8));
		assertEquals(new File(folder.getRoot(), "demo"), files.getMainDirectory());
		// With the server stopped, a new MiniAppFiles for the same URL still reports success, so
		// the copy already in the version folder is used without a request.
		server.stop(0);
		assertTrue(files(serverUrl + "/app.gxsd").downloadCompressedMetadata());
	}

	@Test
	public void unreachableOrMissingMetadataLeavesNoFile() throws IOException
	{
		// A 404 and a 500 both give false and leave no file behind, and so does an unreachable
		// server.
		assertFalse(files(serverUrl + "/gone.gxsd").downloadCompressedMetadata());
		assertFalse(files(serverUrl + "/gone.gxsd").get("gone.gxsd").exists());
		assertFalse(files(serverUrl + "/broken.gxsd").downloadCompressedMetadata());
		assertFalse(files(serverUrl + "/broken.gxsd").get("broken.gxsd").exists());
		server.stop(0);
		assertFalse(files(serverUrl + "/app.gxsd").downloadCompressedMetadata());
		assertFalse(files(null).get("app.gxsd").exists());
	}

	@Test
	public void mockMetadataComesFromTheUriMakerOnly() throws IOException
	{
		MiniApp miniApp = new MiniApp("demo", 3, "Main", null);
		// Without a UriMaker, mock metadata cannot be fetched even though the server has
		// Main.gxsd; once one is set, the entry Main is saved as Main.gxsd in the version folder.
		assertFalse(new MiniAppFiles(miniApp).downloadCompressedMockMetadata("Main"));
		miniApp.UriMaker = new UriMaker(serverUrl);
		MiniAppFiles files = new MiniAppFiles(miniApp);
		assertTrue(files.downloadCompressedMockMetadata("Main"));
		assertEquals(files.get("Main.gxsd"), files.getCompressedMockMetadata());
	}

	@Test
	public void localMetadataIsFoundOnlyWhenDownloadedAndAlone() throws IOException
	{
		MiniApp miniApp = new MiniApp("demo", 3, "Main", null);
		MiniAppFiles files = new MiniAppFiles(miniApp);
		File metadata = write(files, "app.gxsd", "metadata");
		// A file on disk is ignored until the mini app marks its current version as downloaded,
		// and it then counts only while it is alone; writing other.gxsd makes the result null
		// again.
		assertNull(files.getCompressedMetadataLocalFile());
		miniApp.setCurrentVersionDownloaded(true);
		assertEquals(metadata, files.getCompressedMetadataLocalFile());
		write(files, "other.gxsd", "metadata");
		assertNull(files.getCompressedMetadataLocalFile());
	}

	@Test
	public void deletesOnlyMatchingExtractedFiles() throws IOException
	{
		MiniAppFiles files = files(null);
		File metadata = write(files, "app.gxsd", "metadata");
		write(files, "a_one.json", "");
		write(files, "a_two.xml", "");
		write(files, "b_three.json", "");
		write(files, "keep.txt", "");
		assertTrue(files.get("sub").mkdir());
		// Removes the files whose names start with a_, whatever their extension, while the
		// metadata, other files and the subfolder stay.
		files.deleteExtractedByPrefix("a_");
		assertEquals(Arrays.asList("app.gxsd", "b_three.json", "keep.txt", "sub"), sortedNames(files));
		files.deleteExtractedBySuffix(".json");
		assertEquals(Arrays.asList("app.gxsd", "keep.txt", "sub"), sortedNames(files));
		// Removes the remaining plain files but keeps app.gxsd and the subfolder; the metadata
		// goes only through deleteCompressedMetadata, after setCompressedMetadata points at it.
		files.deleteExtracted();
		assertEquals(Arrays.asList("app.gxsd", "sub"), sortedNames(files));
		files.setCompressedMetadata(metadata);
		files.deleteCompressedMetadata();
		assertEquals(Arrays.asList("sub"), sortedNames(files));
	}

	private static java.util.List<String> sortedNames(MiniAppFiles files)
	{
		// list gives names in no fixed order, hence the sort before comparing.
		String[] names = files.getVersionDirectory().list();
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	@Test
	public void readsPropertiesWithTheClientIdWhenAsked() throws IOException
	{
		MiniApp miniApp = new MiniApp("demo", 3, "Main", null);
		MiniAppFiles files = new MiniAppFiles(miniApp);
		// Returns false while there is no main.properties, the entry name in lower case.
		// ShareSessionToWebView is applied on either call, but IntegratedSecurityObjClientID
		// becomes the client id only when the argument is true, and a file without a properties
		// object reads as false.
		assertFalse(files.readProperties(true));
		write(files, "main.properties", "{\"properties\": {\"ShareSessionToWebView\": true, \"IntegratedSecurityObjClientID\": \"abc\"}}");
		assertTrue(files.readProperties(false));
		assertTrue(miniApp.getShareSessionToWebView());
		assertNull(miniApp.getClientId());
		assertTrue(files.readProperties(true));
		assertEquals("abc", miniApp.getClientId());
		write(files, "main.properties", "{\"other\": {}}");
		assertFalse(files.readProperties(true));
	}
}
