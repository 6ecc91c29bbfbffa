package com.aldarex.arkcore;

import android.content.Context;
import android.util.Log;

public class MLKitHelper
    {
    private final static String LogTag = "MLKitHelper";

    /**
     * Google ML Kit when Google Play services are there, else Huawei ML Kit when Huawei Mobile
     * Services are, else None.
     */
    public static ML_KIT_Version GetMlKitVersion(Context context)
        {
        ML_KIT_Version version;
        if (Google.IsGooglePlayServicesAvailable(context))
            version = ML_KIT_Version.Google;
        else if (Huawei.IsHuaweiServicesAvailable(context))
            version = ML_KIT_Version.HUAWEI;
        else
            version = ML_KIT_Version.None;
        Log.i(LogTag, "ML Kit version : '" + version + "'");
        return version;
        }
    }
