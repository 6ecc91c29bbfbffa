/*
 * Checks that location is usable before the Wi-Fi flow runs. Both the GPS and network location
 * providers must be on, and fine-location permission must already be granted. The check returns
 * true only when both conditions hold. Otherwise it starts a recovery step (a settings dialog or a
 * permission request) and returns false, so the caller must check again later.
 */
package com.weltatix.mobile.util.wifi.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel

object PermissionUtil {

    /* PERMISSION UTILS */

    fun checkLocationPermission(
        context: Context,
        viewModel: ACWifiViewModel
    ): Boolean {

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabledGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val enabledNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // If either provider is off, the location settings dialog opens, even when the other
        // provider is on.
        if (!enabledGPS || !enabledNetwork) {
            DialogUtil.openSettings(
                context,
                viewModel,
                DialogUtil.OpenSettings.EnabledLocationSettings
            )
            return false
        } else {
            // CHECK GPS PERMISSION
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // The rationale check casts context to BaseActivity, so callers must pass that
                // activity type. A true result means the user has denied the permission before,
                // and they are pointed to settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context as BaseActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    Handler(Looper.getMainLooper()).post {
                        DialogUtil.openSettings(
                            context,
                            viewModel,
                            DialogUtil.OpenSettings.LocationSettings
                        )
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        // The request is posted to the main looper, and its outcome arrives
                        // through the activity's onRequestPermissionsResult with request code 106.
                        ActivityCompat.requestPermissions(
                            context as Activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            106
                        )
                    }
                }
                // False is returned at once, before the posted dialog or request has run, because
                // permission is not granted yet.
                return false
            } else {
                // HAVE PERMISSION
                return true
            }
        }
    }
}
