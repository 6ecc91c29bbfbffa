/*
 * Integer codes for player errors in the 1000s, warnings in the 2000s and a third group in the
 * 3000s, with getDescription mapping each code to a fixed text.
 */
package aero.panasonic.inflight.services.mediaplayer;

public class MediaPlayerV1ErrorCodes {

    /**
     * Base codes have no case in getDescription and so map to "Unknown error".
     */
    public static final int E_BASE_CODE = 1000;
    public static final int E_BANDWIDTH_ALLOCATION_ERROR = 1001;
    public static final int E_LOCATION_LOOKUP_ERROR = 1002;
    public static final int E_BAD_REQUEST = 1003;
    public static final int E_MEDIA_PLAYER_NOT_SUPPORTED = 1004;
    public static final int E_MEDIA_PLAYER_ADDITIONAL_SOFTWARE_REQUIRED = 1005;
    public static final int E_PURCHASE_REQUIRED = 1006;
    public static final int E_DEVICE_BLACKLISTED = 1007;
    public static final int E_DRM_INIT_FAILED = 1008;
    public static final int E_AOD_VOD_SERVICE_NOT_AVAILABLE = 1009;
    public static final int E_MEDIA_RATING_EXCEEDED = 1010;
    
    public static final int W_BASE_CODE = 2000;
    public static final int W_MEDIA_PLAYER_NOT_FULLY_SUPPORTED = 2001;
    public static final int W_NETWORK_TIMEOUT = 2002;
    public static final int W_SOME_MEDIAURI_LOAD_FAILED = 2003;

    public static final int D_BASE_CODE = 3000;
    public static final int D_PLAYER_CRASH = 3001;
    public static final int D_VIDEO_FROZEN = 3002;

    public static String getDescription(int code){

        // Returned for any code without a case: the three base codes and 1005, 1009 and 1010 all
        // give "Unknown error", as does any number outside these groups, such as 0 or a negative
        // code.
        String description = "Unknown error";
        // Each case label is a compile-time constant, so every code value must stay unique or the
        // switch will not compile.
        switch(code){
            case E_BANDWIDTH_ALLOCATION_ERROR:
                description = "Bandwidth Allocation error";
                break;
            case E_LOCATION_LOOKUP_ERROR:
                description = "Location Lookup Error. The MIDs provided are invalid";
                break;
            case E_BAD_REQUEST:
                description = "Bad Request";
                break;
            case E_MEDIA_PLAYER_NOT_SUPPORTED:
                description = "MediaPlayer Not Supported";
                break;
            case E_PURCHASE_REQUIRED:
                description = "Purchase required to play this media";
                break;
            case E_DEVICE_BLACKLISTED:
                description = "Device is Blacklisted";
                break;
            case E_DRM_INIT_FAILED:
                description = "DRM Initialization error";
                break;
            case W_MEDIA_PLAYER_NOT_FULLY_SUPPORTED:
                description = "MediaPlayer not fully supported";
                break;
            case W_NETWORK_TIMEOUT:
                // A network timeout is described as the media service being unavailable, asking
                // the user to retry.
                description = "Media service not available at this time. Please try again.";
                break;
            case W_SOME_MEDIAURI_LOAD_FAILED:
                description = "Some Media URI failed to load.";
                break;
            case D_PLAYER_CRASH:
                description = "Player is not responsive.";
                break;
            case D_VIDEO_FROZEN:
                description = "Video Frozen";
                break;
        }

        return description;
    }

}
