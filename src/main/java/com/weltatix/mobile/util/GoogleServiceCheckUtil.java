/*
 * Reports whether Google Play services are usable on this device.
 */
package com.weltatix.mobile.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleServiceCheckUtil {


    public static boolean isGoogleServiceAvailable(Context context) {// google play available control
        // Any status other than SUCCESS, such as missing, disabled or needing an update, gives
        // false.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

}
