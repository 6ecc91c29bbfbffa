package aero.panasonic.inflight.services;

/**
 * Names of the extras the in-flight SDK puts on the intents it broadcasts (see
 * {@link InFlightIntentActions}).
 */
public final class InFlightIntentExtras {
    public static final String CURRENT_INDEX = "aero.panasonic.inflight.extra.CURRENT_INDEX";
    public static final String CURRENT_TIME = "aero.panasonic.inflight.extra.CURRENT_TIME";
    public static final String DECOMPRESSION_STATE = "aero.panasonic.inflight.extra.DECOMPRESSION_STATE";
    public static final String DISPLAY_STATE = "aero.panasonic.inflight.extra.DISPLAY_STATE";
    public static final String DURATION = "aero.panasonic.inflight.extra.DURATION";
    public static final String ERROR_INFO = "aero.panasonic.inflight.extra.ERROR_INFO";
    public static final String ERROR_MESSAGE = "aero.panasonic.inflight.extra.ERROR_MESSAGE";
    public static final String ERROR_WARNING_CODE = "aero.panasonic.inflight.extra.ERROR_WARNING_CODE";
    public static final String EVENT_DATA = "aero.panasonic.inflight.extra.EVENT_DATA";
    public static final String EVENT_DATA_MEDIA_SOUNDTRACK = "aero.panasonic.inflight.extra.EVENT_DATA_MEDIA_SOUNDTRACK";
    public static final String EVENT_DATA_MEDIA_SUBTITLE = "aero.panasonic.inflight.extra.EVENT_DATA_MEDIA_SUBTITLE";
    public static final String EVENT_DATA_SHELLAPP_MEDIA_CATEGORYIDS = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_MEDIA_CATEGORYIDS";
    public static final String EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE";
    public static final String EVENT_DATA_SHELLAPP_MEDIA_PLAYLIST_EVENT = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_MEDIA_PLAYLIST_EVENT";
    public static final String EVENT_DATA_SHELLAPP_MEDIA_SOUNDTRACK_LANGUAGE = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_MEDIA_SOUNDTRACK_LANGUAGE";
    public static final String EVENT_DATA_SHELLAPP_MEDIA_SUBTITLE_LANLGUAGE_CODE = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_MEDIA_SUBTITLE_LANLGUAGE_CODE";
    public static final String EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_EXIT = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_EXIT";
    public static final String EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_VERSION = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_VERSION";
    public static final String EVENT_DATA_SHELLAPP_PORTAL_URL = "aero.panasonic.inflight.extra.EVENT_DATA_SHELLAPP_PORTAL_URL";
    public static final String EVENT_NAME = "aero.panasonic.inflight.extra.EVENT_NAME";
    public static final String EVENT_TYPE = "aero.panasonic.inflight.extra.EVENT_TYPE";
    public static final String LOCAL_NETWORK_AVAILABILITY_STATE = "aero.panasonic.inflight.extra.LOCAL_NETWORK_AVAILABILITY_STATE";
    public static final String MEDIA_ID = "aero.panasonic.inflight.extra.MEDIA_ID";
    public static final String PA_STATE = "aero.panasonic.inflight.extra.PA_STATE";
    public static final String PLAYLIST = "aero.panasonic.inflight.extra.PLAYLIST";
    public static final String REPEAT_MODE = "aero.panasonic.inflight.extra.REPEAT_MODE";
    public static final String SEEK_RANGE_INFO = "aero.panasonic.inflight.extra.SEEK_RANGE_INFO";
    public static final String SERVICE_INSTANCE_ID = "aero.panasonic.inflight.extra.SERVICE_INSTANCE_ID";
    public static final String SHUFFLE_MODE = "aero.panasonic.inflight.extra.SHUFFLE_MODE";
    public static final String STATE = "aero.panasonic.inflight.extra.STATE";
    public static final String STATE_CHANGE_EVENT_STATE = "aero.panasonic.inflight.extra.STATE_CHANGE_EVENT_STATE";
    public static final String VOLUME_LEVEL = "aero.panasonic.inflight.extra.VOLUME_LEVEL";
    public static final String WEIGHT_ON_WHEELS_STATE = "aero.panasonic.inflight.extra.WEIGHT_ON_WHEELS_STATE";

    private InFlightIntentExtras() {
    }
}
