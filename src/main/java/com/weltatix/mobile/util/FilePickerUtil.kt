/*
 * Turns a content URI chosen by the user into its display name or a local file path, and checks or
 * requests storage-read permission. getFilePathFromUri copies the URI's bytes into a file in the
 * app cache directory, so callers work on a copy and not the original content. Permission can be
 * requested in two ways: directly through an Activity with a fixed request code, or through an
 * activity-result launcher. The launcher must be registered by the FragmentActivity overload
 * before startPermissionLauncher can use it.
 */
package com.weltatix.mobile.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.weltatix.mobile.util.logger.L
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FilePickerUtil(val context: Context) {

    /**
     * Set only by the FragmentActivity overload of requestFilePickerPermission; calling
     * startPermissionLauncher before that throws, because the lateinit is still uninitialized.
     */
    private lateinit var launcher: ActivityResultLauncher<String>
    /**
     * Permission string given to the launcher; it stays empty until the FragmentActivity overload
     * stores one.
     */
    private var manifestString = ""

    @SuppressLint("Range")
    fun getFilename(uri: Uri): String? {
        var result: String? = null
        // The cursor is checked with moveToFirst; a URI without a display-name row gives null.
        val cursor: Cursor? = context?.contentResolver?.query(uri, null, null, null, null)
        cursor?.use {
            // A null projection returns all columns; getColumnIndex gives -1 when the provider has
            // no display-name column, and the result then stays null.
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex != -1 && it.moveToFirst()) {
                result = it.getString(nameIndex)
            }
        }
        return result
    }

    @SuppressLint("Range")
    fun getFilePathFromUri(uri: Uri): String? {
        val contentResolver: ContentResolver = context.contentResolver
        val cursor = contentResolver.query(uri, null, null, null, null)

        return cursor?.use {
            if (it.moveToFirst()) {
                // Get the file name from the content resolver
                val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (displayNameIndex != -1) {
                    val displayName = it.getString(displayNameIndex)

                    // Create a file in the app's cache directory
                    val tempFile = File(context.cacheDir, Utils.normalizeString(displayName))

                    // A cached file that already has the same normalized name is overwritten,
                    // because FileOutputStream truncates it.
                    try {
                        // openInputStream may return null; the elvis after the use block then
                        // returns null and no path.
                        val inputStream: InputStream? = contentResolver.openInputStream(uri)
                        inputStream?.use { input ->
                            FileOutputStream(tempFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // Copies in 1024-byte chunks until read returns -1; a 2500-byte source
                            // takes reads of 1024, 1024 and 452 bytes.
                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                            }
                        } ?: return null
                        return tempFile.absolutePath
                    } catch (e: IOException) {
                        L.e(e.message)
                        return null
                    }
                }
            }
            null
        }
    }

    fun hasFilePickerPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun requestFilePickerPermission(activity: Activity) {
        // The grant result arrives in the activity's onRequestPermissionsResult under request code
        // 123.
        activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 123)
    }

    fun requestFilePickerPermission(fragmentActivity: FragmentActivity, permissionHelper: FragmentPermissionHelper, manifestString:String) {
        // registerForActivityResult throws IllegalStateException once the activity has reached
        // STARTED, so this overload has to run earlier in the activity lifecycle.
        launcher = fragmentActivity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            // Handle Permission granted/rejected
            permissionHelper.onGranted(isGranted)
        }

        this.manifestString = manifestString
    }

    fun startPermissionLauncher() {
        launcher.launch(manifestString)
    }

    interface FragmentPermissionHelper {
        fun onGranted(isGranted: Boolean)
    }
}
