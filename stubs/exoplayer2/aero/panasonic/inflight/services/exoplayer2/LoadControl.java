/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): LoadControl. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2;

import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;

public interface LoadControl {
    void onPrepared();

    void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onStopped();

    void onReleased();
}
