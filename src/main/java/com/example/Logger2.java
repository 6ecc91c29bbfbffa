package com.example;

import android.util.Log;

/**
 * The SDK's logging: everything goes to logcat under the SDK's tag unless a tag is given.
 */
public class Logger2 {
    public static final String TAG = "BEXSDK";

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logWithTag(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logMessage(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
