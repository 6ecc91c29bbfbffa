/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): TrackSelector (selection is asked for with the renderers and the source's groups). Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.trackselection;

import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    private InvalidationListener listener;

    public final void init(InvalidationListener listener) {
        this.listener = listener;
    }

    public abstract TrackSelectionArray selectTracks(Renderer[] renderers, TrackGroupArray trackGroups);

    protected final void invalidate() {
        if (listener != null) {
            listener.onTrackSelectionsInvalidated();
        }
    }
}
