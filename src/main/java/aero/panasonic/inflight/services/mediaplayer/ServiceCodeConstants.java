/*
 * Holds the string codes that name each inflight service type, for callers to share as fixed
 * identifiers instead of repeating the text.
 */
package aero.panasonic.inflight.services.mediaplayer;

/**
 * The class to hold the service code of all type of inflight entertainment or services type.
 */
public class ServiceCodeConstants {

    public static final String INFLIGHT_SERVICE_CODE_MAP = "svcPedBcastMap";
    public static final String INFLIGHT_SERVICE_CODE_CORE_MAP = "svcPedCoreBcastMap";
    public static final String INFLIGHT_SERVICE_CODE_AOD = "svcPedAOD";
    public static final String INFLIGHT_SERVICE_CODE_VOD = "svcPedVOD";
    public static final String INFLIGHT_SERVICE_CODE_CA = "svcSeatCompanionApp";
    public static final String INFLIGHT_SERVICE_CODE_VIDEO_NEWS = "svcPedVideoNews";
    /**
     * Five generic user service codes, svcUser001 to svcUser005, set up the same way as the named
     * services above.
     */
    public static final String INFLIGHT_SERVICE_CODE_USER_001 = "svcUser001";
    public static final String INFLIGHT_SERVICE_CODE_USER_002 = "svcUser002";
    public static final String INFLIGHT_SERVICE_CODE_USER_003 = "svcUser003";
    public static final String INFLIGHT_SERVICE_CODE_USER_004 = "svcUser004";
    public static final String INFLIGHT_SERVICE_CODE_USER_005 = "svcUser005";
}
