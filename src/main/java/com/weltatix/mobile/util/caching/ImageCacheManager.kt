package com.weltatix.mobile.util.caching

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.weltatix.mobile.util.logger.L
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads images into the app's cache directory, one file per key.
 */
class ImageCacheManager(private val context: Context) {

    /**
     * The file written by the last successful download, or null before one.
     */
    var getSavedImageFile: File? = null
        private set

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Downloads on a background thread; onSaved runs on the main thread once the file is written.
     * A failed download is logged and onSaved is not called.
     */
    fun downloadImageAndSaveToFile(url: String, key: String, onSaved: () -> Unit) {
        Thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        val file = imageFile(key)
                        file.outputStream().use { output -> body.byteStream().copyTo(output) }
                        mainHandler.post {
                            getSavedImageFile = file
                            onSaved()
                        }
                    }
                }
            } catch (e: Exception) {
                L.e(e)
            }
        }.start()
    }

    fun deleteImageFromCache(key: String) {
        val file = imageFile(key)
        if (file.exists()) file.delete()
        if (getSavedImageFile == file) getSavedImageFile = null
    }

    private fun imageFile(key: String) = File(context.cacheDir, key)
}
