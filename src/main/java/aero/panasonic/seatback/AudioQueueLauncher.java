/*
 * Adapts the media-queue interface to an audio manager, binding every call to the one media player
 * given at construction. Each queue operation forwards to the matching AudioManager method
 * together with that player; calls that carry extra soundtrack and subtitle values fall back to
 * the plain index-based play.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

import java.util.ArrayList;
import java.util.List;

class AudioQueueLauncher implements QueueLauncher.MediaQueueLauncher {

    private final AudioManager audioManager;
    private final MediaPlayerV1 mediaPlayerV1;

    public AudioQueueLauncher(AudioManager audioManager, MediaPlayerV1 mediaPlayerV1) {
        this.audioManager = audioManager;
        this.mediaPlayerV1 = mediaPlayerV1;
    }

    @Override
    public void replaceQueue(List<String> mediaUris, ErrorListener errorListener) {
        // Passes a fresh ArrayList copy, so later changes to the caller's list do not reach the
        // audio manager.
        audioManager.loadQueue(new ArrayList<>(mediaUris), mediaPlayerV1, errorListener);
    }

    @Override
    public void play(String uri, String categoryId) {
        audioManager.playFromQueue(uri, mediaPlayerV1);
    }

    @Override
    public void play(int index, String categoryId) {
        audioManager.playFromQueue(index, mediaPlayerV1);
    }

    @Override
    public void play(int index, String categoryId, String soundtrack, String subtitle) {
        // The soundtrack and subtitle arguments are dropped here; audio playback is started by
        // index alone.
        play(index, categoryId);
    }

    @Override
    public void removeItems(List<String> urisToRemove) {
        audioManager.removeMediaFromQueue(urisToRemove, mediaPlayerV1);
    }

    @Override
    public void removeItem(int index) {
        audioManager.removeMediaFromQueue(index, mediaPlayerV1);
    }
}
