/*
 * Dumps code-coverage data into a timestamped .exec file in a Coverages folder under Downloads. It
 * calls the coverage runtime's dumpCoverageData by reflection, so there is no compile-time
 * reference to that class. Below Android Q it writes straight to the public Downloads directory.
 * From Q on it dumps to a temporary cache file and copies its bytes into a new MediaStore
 * Downloads entry. Exceptions, including ClassNotFoundException when the runtime class is absent,
 * are caught, logged and shown as an error toast instead of propagating.
 */
package com.weltatix.mobile.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.weltatix.mobile.util.logger.L
import java.io.File
import java.io.OutputStream

object CoverageUtil {
    private const val TAG = "CoverageUtil"

    fun generateCoverage(context: Context?) {
        try {
            // The millisecond timestamp gives each dump its own name, unless two dumps start in
            // the same millisecond.
            val coverageFileName = "1.41.3_" + System.currentTimeMillis() + ".exec"
            // Scoped storage from Android Q stops apps from writing files directly into public
            // Downloads, so only older releases take the plain File path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val downloadsDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "Coverages"
                )
                // exists() is checked first because mkdirs returns false for a folder that already
                // exists, and that case must not count as a failure.
                if (!downloadsDir.exists() && !downloadsDir.mkdirs()) {
                    DialogUtils.showToast(context, "Error dumping coverage data")
                    L.e(TAG, "Failed to create directory")
                    return
                }
                val coverageFile = File(downloadsDir, coverageFileName)
                if(!coverageFile.exists()){
                    coverageFile.createNewFile()
                }

                // The class and its (File, boolean, boolean) method are resolved at run time; the
                // method is static, so the receiver passed to invoke is null.
                val rtClass = Class.forName("com.vladium.emma.rt.RT")
                val dumpCoverageData = rtClass.getMethod(
                    "dumpCoverageData",
                    File::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE
                )
                dumpCoverageData.invoke(null, coverageFile, false, false)

                DialogUtils.showToast(context, "Coverage data was created.")

            } else {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, coverageFileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
                    // RELATIVE_PATH puts the entry in Downloads/Coverages, the same folder that
                    // the older-release branch uses.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Coverages")
                }

                val resolver = context?.contentResolver
                // A null context leaves resolver, uri and outputStream null, which leads to the
                // error branch below.
                val uri = resolver?.insert(MediaStore.Downloads.getContentUri("external_primary"), values)
                val outputStream: OutputStream? = uri?.let {
                    resolver.openOutputStream(it)
                }

                if (outputStream != null) {
                    // The runtime writes only to a File, so data goes to a cache-dir temp file
                    // first and its bytes are then copied into the stream. context is non-null
                    // here because the stream could only be opened through it. use closes the
                    // stream even if the dump throws.
                    outputStream.use { outputStream ->
                        val tempFile = File(context!!.cacheDir, coverageFileName)
                        if (!tempFile.exists()) {
                            tempFile.createNewFile()
                        }

                        val rtClass = Class.forName("com.vladium.emma.rt.RT")
                        val dumpCoverageData = rtClass.getMethod(
                            "dumpCoverageData",
                            File::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE
                        )
                        dumpCoverageData.invoke(null, tempFile, false, false)

                        // Write content from tempFile to MediaStore output stream
                        tempFile.inputStream().use { outputStream.write(it.readBytes()) }

                        // Delete the temp file
                        tempFile.delete()

                        DialogUtils.showToast(context, "Coverage data dumped successfully")
                    }
                } else {
                    DialogUtils.showToast(context, "Error dumping coverage data")
                    L.e(TAG, "Failed to create file")
                }
            }

        } catch (e: Exception) {
            L.e(TAG, "Error dumping coverage data: " + e.message)
            DialogUtils.showToast(context, "Error dumping coverage data")
        }
    }
}
