package aero.panasonic.inflight.services.mediaplayer;

/**
 * Requests the background audio notification sends to the player; the request travels by name().
 */
public enum BackgroundAodIntentExtras {
    REQUEST_PLAY,
    REQUEST_PAUSE,
    REQUEST_STOP,
    REQUEST_SEEK,
    REQUEST_PLAYLIST_PLAY_NEXT,
    REQUEST_PLAYLIST_PLAY_PREVIOUS
}
