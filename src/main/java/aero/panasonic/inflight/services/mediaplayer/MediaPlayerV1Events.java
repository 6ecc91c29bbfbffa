package aero.panasonic.inflight.services.mediaplayer;

/**
 * Events a media player reports to its listeners. The event travels by its string form
 * (toString()/name()), which listeners compare against these constants.
 */
public enum MediaPlayerV1Events {
    BUFFERING,
    CAN_PLAY,
    CAN_SEEK,
    CUSTOM_ATTRIBUTE,
    DEBUG,
    DURATION_CHANGE,
    EMPTIED,
    ENDED,
    ERROR,
    FULL_SCREEN_CHANGE,
    LOADED_DATA,
    LOADED_META_DATA,
    LOAD_START,
    PAUSE,
    PLAY,
    PLAYING,
    PLAYLIST_CHANGE,
    PLAYLIST_END,
    PLAYLIST_INDEX_CHANGE,
    PLAYLIST_REPEAT_MODE_CHANGE,
    PLAYLIST_SHUFFLE_MODE_CHANGE,
    READY,
    REMOVE,
    SEEKED,
    SEEKING,
    SEEK_COMPLETE,
    SEEK_DELAY_CHANGE,
    SEEK_RANGE_CHANGE,
    SERVICE_MANAGER_AVAILABLE,
    SOUNDTRACK_CHANGE,
    STALLED,
    STATE_CHANGE,
    STOP,
    SUBTITLE_CHANGE,
    TIME_UPDATE,
    VOLUME_CHANGE,
    WAITING,
    WARNING;

    /** Value sent with STATE_CHANGE while the player is initializing. */
    public static final String STATE_EVENT_STATE_INITIALIZING = "INITIALIZING";
}
