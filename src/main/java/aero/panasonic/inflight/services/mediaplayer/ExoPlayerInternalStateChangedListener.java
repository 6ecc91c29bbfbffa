package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Told the internal state changes of the ExoPlayer engine: DRM key events, the load control
 * lifecycle and the creation of the player's view.
 */
public interface ExoPlayerInternalStateChangedListener {

    void onDrmKeysLoaded();

    void onDrmSessionManagerError(Exception e);

    void onDrmKeysRestored();

    void onDrmKeysRemoved();

    void onLoadControlPrepared();

    void onLoadControlTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onLoadControlStopped();

    void onLoadControlReleased();

    void onExoPlayerViewCreated();

    void onExoPlayerViewDestroyed();
}
