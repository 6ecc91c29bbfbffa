/*
 * Two independent WebView checks: look up one provider package by name, or construct a WebView and
 * treat any exception as unavailable.
 */
package com.weltatix.mobile.util

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebView

object PackageManagerUtil {

    /**
     * A missing package throws NameNotFoundException, mapped to false; providers under other
     * package names are not considered.
     */
    fun isWebViewAvailable(context: Context): Boolean {
        val packageManager = context.packageManager

        return try {
            val packageInfo = packageManager.getPackageInfo("com.google.android.webview", 0)
            packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun checkWebViewIsInstalledToDevice(context: Context): Boolean {
        return try {
            WebView(context)
            true
        } catch (exception: Exception) {
            false
        }
    }
}
