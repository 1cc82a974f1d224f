/*
 * Manages the files of one mini app version inside a directory made from the mini apps root, the
 * app id and the version. Compressed metadata and mock metadata are downloaded there, and the
 * resulting File references are kept in fields that the matching delete methods act on later.
 * Extracted files can be deleted with an optional name prefix or suffix, while any "gxsd" file is
 * always kept. readProperties loads the entry's .properties definition and copies its values into
 * the MiniApp.
 */
package com.genexus.android.core.superapps

import com.genexus.android.core.base.metadata.InstanceProperties
import com.genexus.android.core.base.metadata.loader.MetadataLoader
import com.genexus.android.core.base.services.Services
import com.genexus.android.core.common.StorageHelper

import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Locale

import org.apache.commons.io.FileUtils

class MiniAppFiles(private val miniApp: MiniApp) {
    /**
     * Set by downloadCompressedMetadata, which stores null on failure, or by the setter;
     * deleteCompressedMetadata deletes whatever file this points to.
     */
    private var compressedMetadata: File? = null
    private var compressedMockMetadata: File? = null

    fun getCompressedMetadata(): File? {
        return compressedMetadata
    }

    fun setCompressedMetadata(compressedMetadata: File?) {
        this.compressedMetadata = compressedMetadata
    }

    /**
     * Yields a file only when the current version is downloaded and the version directory holds
     * exactly one name ending in "gxsd". Zero or several matches give null, and so does a missing
     * directory, for which listFiles returns null.
     */
    fun getCompressedMetadataLocalFile(): File? {
        if (!miniApp.isCurrentVersionDownloaded) {
            return null
        }
        val compressedFiles = getVersionDirectory().listFiles { _: File?, name: String ->
            name.endsWith("gxsd")
        }
        return if (compressedFiles != null && compressedFiles.size == 1) {
            if (compressedFiles[0].exists()) {
                compressedFiles[0]
            } else {
                null
            }
        } else {
            null
        }
    }

    @Throws(IOException::class)
    fun downloadCompressedMetadata(): Boolean {
        // Overwrites any earlier reference even when the download fails, leaving null.
        compressedMetadata = downloadCompressedFile(miniApp.getMetadataRemoteUrl())
        return compressedMetadata != null
    }

    @Throws(IOException::class)
    fun downloadCompressedMockMetadata(mainMockObjectName: String): Boolean {
        // A null UriMaker gives a null URL, which downloadCompressedFile turns into null.
        val remoteUrl = miniApp.UriMaker?.getApplicationMetadataUrl(mainMockObjectName)
        compressedMockMetadata = downloadCompressedFile(remoteUrl)
        return compressedMockMetadata != null
    }

    @Throws(IOException::class)
    private fun downloadCompressedFile(remoteUrl: String?): File? {
        // Returns before any file or network access.
        if (remoteUrl.isNullOrEmpty()) {
            return null
        }

        // We assume, the last part of the URL is the file name
        val urlSuffixIndex = remoteUrl.lastIndexOf("/")
        val localFileName = remoteUrl.substring(urlSuffixIndex)
        val localFile: File = get(localFileName)
        // A file already on disk under that name is returned without downloading again.
        if (localFile.exists()) {
            return localFile
        }

        // Returning here before creating the file keeps an unreachable server from leaving an
        // empty file behind.
        if (!Services.HttpService.isReachable(remoteUrl)) {
            return null
        }

        // Make sure parent directory exists.
        localFile.parentFile?.mkdirs()

        localFile.createNewFile()
        var result: File? = null
        try {
            FileUtils.copyURLToFile(URL(remoteUrl), localFile)
            result = localFile
        } catch (e: IOException) {
            Services.Log.error(e)
            localFile.delete()
        }
        return result
    }

    fun deleteCompressedMetadata() {
        deleteCompressedFile(compressedMetadata)
    }

    fun deleteCompressedMockMetadata() {
        deleteCompressedFile(compressedMockMetadata)
    }

    /**
     * A null reference or an already missing file is a no-op.
     */
    private fun deleteCompressedFile(compressedFile: File?) {
        if (compressedFile != null && compressedFile.exists()) {
            compressedFile.delete()
        }
    }

    fun deleteExtracted() {
        deleteExtractedByPrefixAndSuffix(null, null)
    }

    fun deleteExtractedByPrefix(prefix: String?) {
        deleteExtractedByPrefixAndSuffix(prefix, null)
    }

    fun deleteExtractedBySuffix(suffix: String?) {
        deleteExtractedByPrefixAndSuffix(null, suffix)
    }

    /**
     * A null or empty filter is skipped, and when both are given a file must match both. With
     * prefix "a" and suffix ".json", "a1.json" is deleted while "a.txt" and "b.json" stay. Only
     * regular files directly in the version directory are considered.
     */
    private fun deleteExtractedByPrefixAndSuffix(startsWith: String?, endsWith: String?) {
        val files = getVersionDirectory().listFiles()
        if (files != null) {
            for (file in files) {
                if (!file.isFile || !file.exists()) {
                    continue
                }
                // Compressed metadata is kept
                if (file.extension == "gxsd") {
                    continue
                }
                if (!startsWith.isNullOrEmpty() && !file.name.startsWith(startsWith)) {
                    continue
                }
                if (!endsWith.isNullOrEmpty() && !file.name.endsWith(endsWith)) {
                    continue
                }
                file.delete()
            }
        }
    }

    operator fun get(fileName: String): File {
        return File(getVersionDirectory(), fileName)
    }

    fun getVersionDirectory(): File {
        // The version directory's parent is the per-id folder that getMainDirectory returns.
        return File(StorageHelper.getMiniAppsDirectoryPath() + miniApp.id + File.separator + miniApp.version)
    }

    fun getMainDirectory(): File {
        val directory: File? = getVersionDirectory().parentFile
        // The path always has a separator before the version segment, so parentFile is not null
        // here.
        return directory!!
    }

    /**
     * Returns false when the entry is null or empty, the definition is missing or it has no
     * "properties" node, and true only after the values are applied. The name is lowercased with
     * Locale.US, so "MainPanel" gives "mainpanel.properties".
     */
    fun readProperties(readClientId: Boolean): Boolean {
        val entry = miniApp.appEntry
        if (entry.isNullOrEmpty()) {
            return false
        }
        val resourceName = entry.lowercase(Locale.US) + ".properties"
        val def = MetadataLoader.getDefinition(Services.Application.getAppContext(), resourceName, miniApp, true)
        if (def == null) {
            Services.Log.info("MiniApp '$miniApp' .properties file not found")
            return false
        }
        val propertiesNode = def.getNode("properties")
        if (propertiesNode == null) {
            Services.Log.warning("'$entry' file has no 'properties' section")
            return false
        }
        val props = InstanceProperties()
        props.deserialize(propertiesNode)
        refreshFromProperties(props, readClientId)
        return true
    }

    private fun refreshFromProperties(properties: InstanceProperties, readClientId: Boolean) {
        // A missing ShareSessionToWebView property counts as false.
        miniApp.setShareSessionToWebView(
            properties.getBooleanProperty(
                "ShareSessionToWebView",
                false
            )
        )
        // The client id on the mini app is replaced only when requested, using whatever
        // optStringProperty returns.
        if (readClientId) {
            val clientId = properties.optStringProperty("IntegratedSecurityObjClientID")
            miniApp.setClientId(clientId)
        }
    }

    fun getCompressedMockMetadata(): File? {
        return compressedMockMetadata
    }
}
