/*
 * Applies the subtitle picked in a selection dialog. The clicked position indexes two parallel
 * arrays: labels feed the log line, and values go to the player's setSubtitle call.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.content.DialogInterface;

final class MediaControllerView$18 implements DialogInterface.OnClickListener {
    private String[] labels;
    private String[] values;
    private MediaControllerView outer;

    public MediaControllerView$18(final MediaControllerView outer, final String[] labels,
            final String[] values) {
        this.outer = outer;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public final void onClick(final DialogInterface parent, final int position) {
        // The dialog is dismissed even when the player is gone, so the choice is dropped quietly;
        // position must be a valid index in both arrays.
        if (this.outer.playerReference != null && this.outer.playerReference.get() != null) {
            Log.v(MediaControllerView.getLogTag(), "Selected Multi-Text " + labels[position]);
            this.outer.playerReference.get().setSubtitle(this.values[position]);
        }

        parent.dismiss();
	}
}
