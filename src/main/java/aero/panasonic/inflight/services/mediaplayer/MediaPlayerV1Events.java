package aero.panasonic.inflight.services.mediaplayer;

// SKELETON (PANA): members to be written from the callers
public class MediaPlayerV1Events {
}
