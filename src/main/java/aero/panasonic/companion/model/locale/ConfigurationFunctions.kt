package aero.panasonic.companion.model.locale

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * The configuration's primary locale on every API level.
 */
@Suppress("DEPRECATION")
fun Configuration.getLocaleCompat(): Locale =
    if (isAtLeastSdkVersion(Build.VERSION_CODES.N)) locales[0] else locale

fun isAtLeastSdkVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version

/**
 * Sets the activity's title again from its manifest label, so it follows a language change.
 * An activity without a label of its own keeps its title.
 */
fun resetTitle(activity: Activity) {
    try {
        val labelRes = activity.packageManager.getActivityInfo(activity.componentName, 0).labelRes
        if (labelRes != 0) {
            activity.setTitle(labelRes)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // Not a declared activity: nothing to reset.
    }
}
