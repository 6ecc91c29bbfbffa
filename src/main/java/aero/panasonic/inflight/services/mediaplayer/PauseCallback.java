package aero.panasonic.inflight.services.mediaplayer;

/**
 * Pauses playback when AudioFocusManager loses the audio focus.
 */
interface PauseCallback {
    void pausePlayback() throws Exception;
}
