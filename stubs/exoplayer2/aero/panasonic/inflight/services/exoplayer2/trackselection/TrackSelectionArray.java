/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): TrackSelectionArray. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;
    private final TrackSelection[] trackSelections;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    /** The selection of the renderer at the index, or null (also for an index past the end). */
    public TrackSelection get(int index) {
        return index >= 0 && index < length ? trackSelections[index] : null;
    }
}
