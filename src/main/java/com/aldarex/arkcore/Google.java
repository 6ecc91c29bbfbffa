/*
 * Reports whether Google Play services are usable on the device. Only the missing, disabled and
 * invalid results count as unavailable, and any error during the check also yields false.
 */
package com.aldarex.arkcore;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class Google
    {
    private final static String LogTag = "GoogleUtil";

    public static boolean IsGooglePlayServicesAvailable(Context context)
        {
        try
            {
            GoogleApiAvailability gapi = null;
            gapi = new GoogleApiAvailability();
            int result = gapi.isGooglePlayServicesAvailable(context);
            Log.i(LogTag, "IsGooglePlayServicesAvailable Result : '" + result + "'");
            // Other non-success codes, such as SERVICE_VERSION_UPDATE_REQUIRED, still fall through
            // to true here, so callers may get true while an update is pending.
            if (result != ConnectionResult.SERVICE_MISSING && result != ConnectionResult.SERVICE_DISABLED
                    && result != ConnectionResult.SERVICE_INVALID)
                {
                Log.i(LogTag, "GooglePlayServices available.");
                return true;
                }
            else
                {
                Log.i(LogTag, "GooglePlayServices not available.");
                return false;
                }

            }
        catch (Exception e)
            {
            // Any exception from the availability check is logged with its message and reported as
            // unavailable rather than rethrown.
            Log.e(LogTag, "IsGooglePlayServicesAvailable Exception : '" + e.getMessage() + "'");
            return false;
            }
        }

    }
