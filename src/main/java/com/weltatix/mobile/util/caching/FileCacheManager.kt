package com.weltatix.mobile.util.caching

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * Keeps key-value pairs in one file of the app's cache directory.
 */
class FileCacheManager(context: Context, fileName: String) {

    private val cacheFile = File(context.cacheDir, fileName)

    /**
     * Returns null when the file or the key does not exist.
     */
    fun getValueFromCachedFile(key: String): String? {
        if (!cacheFile.exists()) return null
        return readProperties().getProperty(key)
    }

    /**
     * The pairs are added to those already in the file; a key given again is overwritten.
     */
    fun cacheKeyValuePairsToFile(pairs: Map<String, String>) {
        val properties = readProperties()
        pairs.forEach { (key, value) -> properties.setProperty(key, value) }
        cacheFile.outputStream().use { properties.store(it, null) }
    }

    fun deleteFileFromCache() {
        if (cacheFile.exists()) cacheFile.delete()
    }

    private fun readProperties(): Properties {
        val properties = Properties()
        if (cacheFile.exists()) {
            cacheFile.inputStream().use { properties.load(it) }
        }
        return properties
    }
}
