/*
 * Holds the shared AudioManager and builds an AudioQueueLauncher for whichever media player a
 * caller supplies.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

public class AudioQueueLauncherFactory {

    private final AudioManager audioManager;

    public AudioQueueLauncherFactory(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /**
     * Each call returns a new launcher; all launchers from one factory share the same
     * AudioManager.
     */
    public AudioQueueLauncher create(MediaPlayerV1 mediaPlayer) {
        return new AudioQueueLauncher(audioManager, mediaPlayer);
    }
}
