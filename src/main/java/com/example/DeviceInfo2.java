package com.example;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device values sent with the requests that ask for them.
 */
public class DeviceInfo2 {
    public String deviceId;
    public String brand;
    public String model;
    public String osVersion;
    public String platform = "ANDROID";

    public static DeviceInfo2 getDeviceInfo(Context context) {
        DeviceInfo2 info = new DeviceInfo2();
        info.deviceId = getDeviceId(context);
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        return info;
    }

    /**
     * The device's ANDROID_ID, or "" when it cannot be read.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * A new event id for a request that is tracked on its own.
     */
    public static String create(Context context) {
        return UUID.randomUUID().toString();
    }
}
