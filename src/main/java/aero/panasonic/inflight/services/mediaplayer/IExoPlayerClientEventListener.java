package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Timeline;

/**
 * What PlayerEventListener hands on from the ExoPlayer callbacks (ExoWrapper implements it).
 */
interface IExoPlayerClientEventListener {
    /** The player whose renderers and track groups the track lists are read from. */
    ExoPlayerWrapper getPlayer();

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onElapsedTimeChanged(int elapsedTime);

    /** errorType 0 is a source (load) error. */
    void onPlayerError(int errorType, String error);

    void onPrepared();

    void onLoadingChanged(boolean isLoading);

    void onSeekProcessed();

    void onTracksReceived(SelectedTracks tracks);

    void onPositionDiscontinued();

    void onExoPlayerViewChanged();

    void onTimelineChanged(Timeline timeline, Object manifest);
}
