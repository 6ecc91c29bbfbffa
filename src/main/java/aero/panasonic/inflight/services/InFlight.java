package aero.panasonic.inflight.services;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * This class provides Compatibility checks and utility methods.
 */
public class InFlight {

    private static final String TAG = InFlight.class.getSimpleName();
    /**
     * Read once at class load. getSDKVersion prefixes it on every call.
     */
    private static final String sdkVersionName = Utils.getSdkVersionName();

    private static String appLabel;
    private static String appVersion;

    static {
        // Initialize Service On Load
        HttpAuthConnection.getInstance();
    }

    /**
     * Returns Panasonic inflight SDK version string.
     * @return Inflight SDK version string
     */
    public static String getSDKVersion() {

        // For a version name of 04.27 this yields "SDK Version: P.04.27".
        StringBuilder builder = new StringBuilder(sdkVersionName);
        builder.insert(0, "P.");
        return "SDK Version: " + builder.toString();
    }

    /**
     * Checks if SDK is on seatback or if system date is valid
     * @return <code>True</code> if on seatback or the system date is not before the SDK build
     */
    private static boolean isSeatbackOrDateValid(Context callerContext) {

        // Seatback devices skip the clock check. On other devices, a clock earlier than the SDK
        // build timestamp counts as an invalid date.
        return ServiceUtil.isOnSeatback(callerContext) || System.currentTimeMillis() >= Utils.getSdkBuildTimestamp();
    }

    /**
     * Validate that the SDK version specified matches this build
     * @param appSdkVersion SDK version met by app
     * @return <code>True</code> if compatible
     */
    private static boolean isSdkVersionSupported(String appSdkVersion) {
        // The version must match exactly, ignoring case and surrounding whitespace. Any other
        // version, including a newer one, is rejected. A null version throws.
        return "04.27.00.0".equalsIgnoreCase(appSdkVersion.trim());
    }

    private static boolean isSystemVersionSupported() {
        // Always true, so checkCompatibility never reports ERROR_SYSTEM_VERSION_NOT_SUPPORTED.
        return true;
    }

    /**
     * Checks whether the current calling application is compatible with the SDK
     * @param callerContext Context of the application
     * @param AppKey Application access key
     * @param callbackApi Callback or listener that gets the result of the compatibility check
     * @return <code>True</code> if compatible
     */
    public boolean checkCompatibility(final Context callerContext, final String AppKey, final String appSdkVersion, final IInFlightCallback callbackApi) {

        // Runs before any check and even when no callback is given.
        HttpAuthConnection.getInstance().init(callerContext);

        // Without a callback the checks are skipped and the result is false, even for a compatible
        // app.
        if (callbackApi != null) {

            // Checks run in order and stop at the first failure, so each call reports at most one
            // error.
            if (!isSystemVersionSupported()) {
                callbackApi.onInitServiceFailed(AppKey, Error.ERROR_SYSTEM_VERSION_NOT_SUPPORTED);
                return false;
            }

            if (!isSeatbackOrDateValid(callerContext)) {
                callbackApi.onInitServiceFailed(AppKey, Error.ERROR_SYSTEM_DATE_INVALID);
                return false;
            }

            if (!isSdkVersionSupported(appSdkVersion)) {
                callbackApi.onInitServiceFailed(AppKey, Error.ERROR_SDK_VERSION_INCOMPATIBLE);
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Sets the application access key value
     * @param context Context of the application
     * @param key Application access key
     */
    public void setAppId(Context context, String key) {
        Log.v(TAG, "setAppId()");
        // Passes the application context, not the caller's context.
        HttpAuthConnection.getInstance().setAirlineKey(context.getApplicationContext(), key);
    }

    /**
     * List of errors
     */
    public enum Error {
        ERROR_SYSTEM_VERSION_NOT_SUPPORTED,
        ERROR_SYSTEM_DATE_INVALID,
        ERROR_SDK_VERSION_INCOMPATIBLE,
        ERROR_SERVICE_INTERNAL,
        ERROR_SERVICE_UNAVAILABLE;

        /**
         * A null error yields the fallback message. Internal and unavailable errors share one
         * message.
         */
        public static String getErrorMessage(Error error) {
            if (error != null) {
                switch (error) {
                    case ERROR_SYSTEM_VERSION_NOT_SUPPORTED:
                        return "Android Platform OS version not supported.";
                    case ERROR_SYSTEM_DATE_INVALID:
                        return "Device Date seems to be invalid.";
                    case ERROR_SDK_VERSION_INCOMPATIBLE:
                        return "SDK version not compatible";
                    case ERROR_SERVICE_INTERNAL:
                    case ERROR_SERVICE_UNAVAILABLE:
                        return "service unavailable";
                }
            }
            return "Error code not found.";
        }

        /**
         * Get Error By Response ID.
         * @param errorId Error ID
         * @return Corresponding IFE error object.
         */
        public static Error getInFlightErrorById(int errorId) {

            // The id is the ordinal, so valid ids are 0 to 4 and anything else throws
            // ArrayIndexOutOfBoundsException. Reordering the constants changes every id.
            return values()[errorId];
        }

        /**
         * Get Error ID.
         * @return Id corresponding to the Error.
         */
        public final int getErrorId() {
            return this.ordinal();
        }
    }

    /**
     * Returns useragent string
     * @return Useragent string
     */
    public static String getUserAgentString() {
        // Without a context, the label and version come from the last call that had one. Before
        // any such call, both are appended as "null".
        return getUserAgentString(null);
    }

    /**
     * Returns useragent string
     * @param context Context of the calling application
     * @return Useragent string
     */
    public static String getUserAgentString(Context context) {
        final StringBuilder result = new StringBuilder(128);
        result.append("Dalvik/");
        result.append(System.getProperty("java.vm.version")); // such as "1.1.0"
        result.append(" (Linux; U; Android ");

        final String version = Build.VERSION.RELEASE; // "1.0" or "3.4b5"
        // An empty release string falls back to 1.0.
        result.append(version.length() > 0 ? version : "1.0");

        // add the model for the release build
        if ("REL".equals(Build.VERSION.CODENAME)) {
            final String model = Build.MODEL;
            if (model.length() > 0) {
                result.append("; ");
                result.append(model);
            }
        }
        final String id = Build.ID; // "MASTER" or "M4-rc20"
        if (id.length() > 0) {
            result.append(" Build/");
            result.append(id);
        }

        result.append(")");
        result.append(" ");
        result.append("InFlight/").append(getSDKVersion());
        result.append(" ");
        if (context != null) {
            // Stored in static fields shared by every caller, so later context-less calls reuse
            // this value.
            appLabel = getAppLabel(context);
        }
        result.append(appLabel);
        result.append("/");

        if (context != null) {
            appVersion = getAppVersion(context);
        }
        result.append(appVersion);

        return result.toString();
    }

    private static String getAppVersion(Context context) {
        try {
            // Yields null if the package declares no versionName. The fallback string is used only
            // when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException ne) {
            ne.printStackTrace();
        }
        return "Invalid App Version";
    }

    private static String getAppLabel(Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ai = null;
        }
        // Falls back to Unknown when the package lookup fails.
        final String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : "Unknown");

        return applicationName;
    }
}
