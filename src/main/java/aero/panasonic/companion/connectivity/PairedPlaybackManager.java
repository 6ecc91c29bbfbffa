package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;

import java.util.List;

/**
 * What the paired seat is playing: its playback state, media, position, volume and duration, with
 * listeners for every change.
 */
public interface PairedPlaybackManager {

    interface PlaybackChangeListener {
        void onPlaybackStateChanged(SeatMediaRemoteController.MediaPlaybackState playbackState);

        void onRemoteMediaChanged(Media media);

        void onElapsedTimeChanged(int elapsedTimeSeconds);

        void onVolumeChanged(int volume);

        void onDurationChanged(int duration);
    }

    SeatMediaRemoteController.MediaPlaybackState getCurrentPlaybackState();

    String getCurrentMediaUri();

    /**
     * True when the seat's queue holds the given media.
     */
    boolean isInQueue(List<Media> mediaList);

    void registerListener(PlaybackChangeListener listener);

    void unregisterListener(PlaybackChangeListener listener);
}
