/*
 * Static helpers that read Android runtime permission state, either from a request's grant results
 * or by asking the system for the current grant. Only the storage check has a side effect: when
 * access is missing, it starts a permission request from the given fragment.
 */
package com.weltatix.mobile.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

public final class PermissionsUtil {

    private PermissionsUtil() {
    }


    /**
     * An empty array, as from a cancelled request, counts as not granted.
     */
    public static boolean permissionsGranted(int[] grantResults) {
        // A single non-granted entry fails the whole set; for example {PERMISSION_GRANTED,
        // PERMISSION_DENIED} gives false.
        for (int c : grantResults)
            if (c != PackageManager.PERMISSION_GRANTED)
                return false;
        return grantResults.length > 0;
    }


    public static boolean isPermissionGranted(Context context, String permissions) {
        int checkSelfPermission = ContextCompat.checkSelfPermission(context, permissions);
        return checkSelfPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requires both fine and coarse location. PermissionChecker can also report denial through app
     * ops, so this can be stricter than isLocationPermissionsCheck, which checks the same pair
     * through ContextCompat.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        return PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * When access is not granted, asks the fragment to request the permission with request code 1
     * and returns false at once; the outcome arrives later in the fragment's
     * onRequestPermissionsResult. The fragment must be attached, since getContext() is
     * dereferenced.
     */
    public static boolean isStoragePermissionGranted(Fragment fragment) {
        if (fragment.getContext().getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("Storage Permission", "Permission is granted");
            return true;
        } else {
            Log.v("Storage Permission", "Permission is revoked");
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }


    public static boolean isLocationPermissionsCheck(Context context) {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
