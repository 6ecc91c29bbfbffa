package aero.panasonic.inflight.services.mediaplayer;

// SKELETON (PANA): members to be written from the callers
public enum MediaPlayerFullScreenType {
    FULL_SCREEN, NORMAL;
}
