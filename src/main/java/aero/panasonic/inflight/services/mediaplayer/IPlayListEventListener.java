package aero.panasonic.inflight.services.mediaplayer;

/**
 * Told the changes of a playlist (PlaylistManager): its items and its current index.
 */
interface IPlayListEventListener {
    void onPlayListChange();

    void onPlayListIndexChange();
}
