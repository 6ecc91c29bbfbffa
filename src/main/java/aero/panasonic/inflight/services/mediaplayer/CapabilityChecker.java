package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.streamingutils.PacRootChecker;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

class CapabilityChecker {
    /**
     * Holds the supported stream formats for the specified capability
     */
    private static String supportedFormats = "dash_mp4,hls_ts";
    /**
     * Flag for controlling multiple processing of drm requests.
     */
    private static Boolean processing = false;

    /**
     * TAG for logging.
     */
    private static String TAG = CapabilityChecker.class.getSimpleName();
    private boolean rootChecked = false;
    private boolean deviceRooted = false;

    /**
     * Constructor for the checker
     */
    public CapabilityChecker() {
    }


    /**
     * Helper to determine the DRM capability.
     */
    public final String getCapability() {
        // While a request is marked in progress this returns null instead of a capability, so
        // callers must handle null.
        if (processing) {
            Log.v(TAG, "ALready processing capability request. Ignoring this one.");
            return null;
        }

        // The root check runs once per instance and is cached; a later change in root state is not
        // seen.
        if(!rootChecked) {
            Log.v(TAG, "Checking device root.");
            deviceRooted = PacRootChecker.isDeviceRooted();
            rootChecked = true;
        }

        // "none" makes createProvider choose the non-DRM provider.
        if (deviceRooted) {
            Log.i(TAG,"DRM: Device is rooted.");
            processing = false;
            return "none";
        }

        processing = false;
        String ret = "bt";
        Log.v(TAG,"Returning capability: " + ret);
        return ret;
    }

    /**
     * Helper to determine the DRM capability.
     */
    public final String getDrmCapability() {

        if(!rootChecked) {
            Log.v(TAG, "Checking device root.");
            deviceRooted = PacRootChecker.isDeviceRooted();
            rootChecked = true;
        }

        if (deviceRooted) {
            Log.i(TAG,"DRM: Either EM build or Device is rooted.");
            processing = false;
            return "none";
        }
        // createProvider compares single values only; passing this whole string reaches the
        // non-DRM fallback.
        String ret = "wv,bt";
        Log.v(TAG,"Returning drm capability: " + ret);
        return ret;
    }

    /** Creates the DRM provider for the given capability. */
    public static DRMProvider createProvider(String capability){

        Log.v(TAG,"Got capability " + capability);
        // On seatback devices the capability is ignored and no DRM provider is used.
        if(ServiceUtil.isOnSeatback()) {
            return new NonDrmProvider();
        }
        // capability must be non-null; equals on a null reference throws NullPointerException.
        if (capability.equals("none")) {
            Log.i(TAG,"Creating non drm provider.");
            return new NonDrmProvider();
        } else if (capability.equals("bt")) {
            Log.i(TAG,"Creating Marlin DRM provider.");
            // The Marlin provider is a shared instance, while the other providers are created new
            // on each call.
            return WasabiDrmProvider.getInstance();
        } else if (capability.equals("wv")) {
            Log.i(TAG, "Creating Widewine DRM provider.");
            return new WidevineDrmProvider();
        }

        Log.e(TAG, "Capability not recognized");
        // Fallback to the non-drm provider.
        return new NonDrmProvider();
    }

    /**
     * Returns a list of supported stream formats
     * @return a string containing the comma separated list of stream formats.
     */
    public static String getSupportedFormats() {
        return supportedFormats;
    }

}
