package aero.panasonic.companion.view.player;

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

/**
 * Hands out a ready media player of the SDK.
 */
public interface MediaPlayerProvider {

    interface OnMediaPlayerInitializedCallback {
        void onMediaPlayerInitialized(MediaPlayerV1 mediaPlayer);

        void onError(Exception e);
    }

    void provideMediaPlayer(OnMediaPlayerInitializedCallback callback);
}
