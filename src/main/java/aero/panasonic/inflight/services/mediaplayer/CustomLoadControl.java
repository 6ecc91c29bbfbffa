/*
 * Extends the player's default load control so that each lifecycle callback (prepared, tracks
 * selected, stopped, released) first runs the base logic and then forwards the event to an
 * optional listener given at construction. The listener is the only added state, and every forward
 * is skipped when it is null.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.DefaultLoadControl;
import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;

public final class CustomLoadControl extends aero.panasonic.inflight.services.exoplayer2.DefaultLoadControl {
    /**
     * These thresholds are public values only; nothing in this class hands them to the base class.
     */
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

    public static final int DEFAULT_MAX_BUFFER_MS = 30000;
    public static final int DEFAULT_TARGET_BUFFER_BYTES = -1;
    public static final int DEFAULT_MIN_BUFFER_MS = 15000;
    private ExoPlayerInternalStateChangedListener listener;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final boolean DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS = true;

    /**
     * Calls the no-argument base constructor, so buffering uses the base class defaults; the
     * listener may be null.
     */
    public CustomLoadControl(ExoPlayerInternalStateChangedListener listener){
        super();
        this.listener = listener;
    }

    @Override
    public void onPrepared() {
        // The listener is told only after the base method has returned.
        super.onPrepared();

        if(listener != null){
            listener.onLoadControlPrepared();
        }
    }


    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
                                 TrackSelectionArray trackSelections) {
        // Arguments are passed unchanged to the listener once the base class has handled them.
        super.onTracksSelected(renderers, trackGroups, trackSelections);

        if(listener != null){
            listener.onLoadControlTracksSelected(renderers, trackGroups, trackSelections);
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();

        if(listener != null){
            listener.onLoadControlStopped();
        }
    }

    @Override
    public void onReleased() {
        super.onReleased();

        if(listener != null){
            listener.onLoadControlReleased();
        }
    }

}
