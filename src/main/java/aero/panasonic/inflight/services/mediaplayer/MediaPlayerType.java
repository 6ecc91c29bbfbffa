package aero.panasonic.inflight.services.mediaplayer;

// SKELETON (PANA): members to be written from the callers
public enum MediaPlayerType {
    TV, VOD, AOD, RADIO;
}
