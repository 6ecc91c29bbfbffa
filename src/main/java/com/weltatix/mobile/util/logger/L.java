/*
 * Provides static wrappers over android.util.Log at the levels v, d, i, w and e. Each level has an
 * untagged form that uses the fixed TAG and a tagged form, and d, i, w and e also take a
 * Throwable. Messages go through String.valueOf, so a null message logs the text "null" instead of
 * throwing.
 */
package com.weltatix.mobile.util.logger;

import android.util.Log;

/**
 * The app's log facade over android.util.Log. Messages without a tag go out under {@link #TAG}.
 */
public final class L {

    private static final String TAG = "THY";

    private L() {
    }

    public static void v(Object message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void v(String tag, Object message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable), throwable);
    }

    public static void i(Object message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void i(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(Throwable throwable) {
        Log.i(TAG, String.valueOf(throwable), throwable);
    }

    public static void w(Object message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(Throwable throwable) {
        // Unlike the other Throwable overloads, this one passes no message text, so Log builds the
        // line from the throwable alone.
        Log.w(TAG, throwable);
    }

    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    /**
     * Logs an exception with its stack trace.
     */
    public static void exceptionLog(Throwable throwable) {
        // Uses the fixed message "Exception" where e(Throwable) would use the throwable's own
        // text.
        Log.e(TAG, "Exception", throwable);
    }
}
