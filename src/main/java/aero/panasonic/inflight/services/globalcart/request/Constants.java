package aero.panasonic.inflight.services.globalcart.request;

import android.content.Context;
import android.provider.Settings;

/**
 * Holds the package name key and the device's Android ID used by shopping cart requests.
 */
public class Constants {
    private static String androidId;
    public static final String PACKAGE_NAME = "package_name";

    /**
     * Must run before getAndroidId, which returns null until then. The value is held in a
     * process-wide static.
     */
    public static void queryAndroidId(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidId() {
        return androidId;
    }
}
