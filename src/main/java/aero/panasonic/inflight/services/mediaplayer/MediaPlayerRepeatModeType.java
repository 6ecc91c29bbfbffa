package aero.panasonic.inflight.services.mediaplayer;

// SKELETON (PANA): members to be written from the callers
public enum MediaPlayerRepeatModeType {
    REPEAT_MODE_NONE, REPEAT_MODE_ONE, REPEAT_MODE_ALL;
}
