package aero.panasonic.inflight.services;

/**
 * Names of the extras the in-flight SDK puts on the intents it broadcasts (see
 * {@link InFlightIntentActions}); {@link #getKeyName()} is the extra's key. The key names are the ones the SDK's
 * senders write (MediaPlayerController / SystemEventsController / ShellAppBroadcaster: "eventName", "data",
 * "serviceInstanceId" on the intent; "state", "code", "currentTime", "duration", "displayState", "seek_range_info"...
 * in the "data" bundle); the ones no sender in this tree writes are camelCase by the same rule.
 */
public enum InFlightIntentExtras {
    CURRENT_INDEX("currentIndex"),
    CURRENT_TIME("currentTime"),
    DECOMPRESSION_STATE("state"),
    DISPLAY_STATE("displayState"),
    DURATION("duration"),
    ERROR_INFO("errorInfo"),
    ERROR_MESSAGE("errorMessage"),
    ERROR_WARNING_CODE("code"),
    EVENT_DATA("data"),
    EVENT_DATA_MEDIA_SOUNDTRACK("soundtrack"),
    EVENT_DATA_MEDIA_SUBTITLE("subtitle"),
    EVENT_DATA_SHELLAPP_MEDIA_CATEGORYIDS("categoryIds"),
    EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE("displayState"),
    EVENT_DATA_SHELLAPP_MEDIA_PLAYLIST_EVENT("playlistEvent"),
    EVENT_DATA_SHELLAPP_MEDIA_SOUNDTRACK_LANGUAGE("soundtrackLanguage"),
    EVENT_DATA_SHELLAPP_MEDIA_SUBTITLE_LANLGUAGE_CODE("subtitleLanguageCode"),
    EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_EXIT("exit"),
    EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_VERSION("version"),
    EVENT_DATA_SHELLAPP_PORTAL_URL("url"),
    EVENT_NAME("eventName"),
    EVENT_TYPE("eventType"),
    LOCAL_NETWORK_AVAILABILITY_STATE("state"),
    MEDIA_ID("mediaId"),
    PA_STATE("state"),
    PLAYLIST("playlist"),
    REPEAT_MODE("repeatMode"),
    SEEK_RANGE_INFO("seek_range_info"),
    SERVICE_INSTANCE_ID("serviceInstanceId"),
    SHUFFLE_MODE("shuffleMode"),
    STATE("state"),
    STATE_CHANGE_EVENT_STATE("state"),
    VOLUME_LEVEL("volumeLevel"),
    WEIGHT_ON_WHEELS_STATE("state");

    private final String keyName;

    InFlightIntentExtras(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
