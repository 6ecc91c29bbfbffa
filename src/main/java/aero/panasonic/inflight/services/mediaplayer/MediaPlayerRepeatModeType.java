package aero.panasonic.inflight.services.mediaplayer;

/**
 * Repeat mode of a playlist; the ordinal is the repeat mode integer the player reports.
 */
public enum MediaPlayerRepeatModeType {
    REPEAT_MODE_NONE, REPEAT_MODE_ONE, REPEAT_MODE_ALL;
}
