/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): DefaultLoadControl (keeps whether the player is loading). Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2;

import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;

public class DefaultLoadControl implements LoadControl {
    private boolean prepared;

    public DefaultLoadControl() {
    }

    @Override
    public void onPrepared() {
        prepared = true;
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onStopped() {
        prepared = false;
    }

    @Override
    public void onReleased() {
        prepared = false;
    }
}
