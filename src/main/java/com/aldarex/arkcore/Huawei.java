/*
 * Reports whether Huawei Mobile Services are usable on the device, using the same exclusion logic
 * as the Google check. Only codes 1, 3 and 9 mean unavailable, and any other code means available.
 */
package com.aldarex.arkcore;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiAvailability;

public class Huawei
    {
    private final static String LogTag = "GoogleUtil";

    public static boolean IsHuaweiServicesAvailable(Context context)
        {
        try
            {
            HuaweiApiAvailability gapi = null;
            gapi = HuaweiApiAvailability.getInstance();
            int result = gapi.isHuaweiMobileServicesAvailable(context);
            Log.i(LogTag, "IsGooglePlayServicesAvailable Result : '" + result + "'");
            // 1: service missing, 3: service disabled, 9: service invalid
            if (result != 1 && result != 3 && result != 9)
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
            // Any exception thrown while obtaining the helper or running the check is logged and
            // turned into false.
            Log.e(LogTag, "IsHuaweiServicesAvailable Exception : '" + e.getMessage() + "'");
            return false;
            }
        }
    }
