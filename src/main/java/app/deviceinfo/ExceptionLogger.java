package app.deviceinfo;

import android.util.Log;

/**
 * Logs the exceptions the device-info code catches; they never reach the app.
 */
final class ExceptionLogger {
    private static final String TAG = "DeviceInfo";

    private ExceptionLogger() {
    }

    static void logException(Exception e) {
        Log.w(TAG, e);
    }
}
