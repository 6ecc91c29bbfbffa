/*
 * Handles the next-item button by asking the reachable player to play the next playlist entry and
 * then refreshing the outer view's controls.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.view.View;

final class MediaControllerView$7 implements View.OnClickListener {
    private MediaControllerView outer;

    public MediaControllerView$7(final MediaControllerView outer) {
        this.outer = outer;
    }

	@Override
    public final void onClick(final View v) {
        // Any exception from either call is logged and swallowed; when the player is gone, neither
        // call runs.
        try {
            if(this.outer.playerReference != null && this.outer.playerReference.get() != null) {
                this.outer.playerReference.get().playlistPlayNext();

                MediaControllerView.refreshControls(this.outer);
            }
        } catch(Exception e) {
                Log.e(MediaControllerView.getLogTag(), "Play exception");
        }
    }
}
