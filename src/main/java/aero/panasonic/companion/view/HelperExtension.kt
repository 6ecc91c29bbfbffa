/*
 * Context helpers that open a URL with any app that can view it and show a short toast.
 */
package aero.panasonic.companion.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Context.browser(url: String) {
    try {
        // The URL string is parsed as is, with no scheme check.
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    } catch (_: ActivityNotFoundException) {
        // do nothing, no browser is set on the system
    }
}

fun Context.toast(message: Int): Toast {
    // Uses the application context and returns the toast after it has already been shown.
    return Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).apply { show() }
}
