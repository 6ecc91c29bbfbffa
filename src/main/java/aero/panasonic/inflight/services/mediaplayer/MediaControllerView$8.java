/*
 * Handles the previous-item button by asking the player to play the previous playlist entry and
 * then refreshing the outer view's controls.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.view.View;

final class MediaControllerView$8 implements View.OnClickListener {
    private MediaControllerView outer;

    public MediaControllerView$8(final MediaControllerView outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(final View v) {
        try {
            // The inner catch logs a failure of playlistPlayPrevious itself, so the controls are
            // still refreshed afterwards; unlike the next button, the refresh also runs when the
            // player is gone.
            try {
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null) {
                    this.outer.playerReference.get().playlistPlayPrevious();
                }
            } catch(Exception e) {
                Log.exception(e);
            }

            // Only a failure inside refreshControls reaches the outer catch.
            MediaControllerView.refreshControls(this.outer);
        } catch(Exception e) {
            Log.e(MediaControllerView.getLogTag(), "Play exception");
        }
    }
}
