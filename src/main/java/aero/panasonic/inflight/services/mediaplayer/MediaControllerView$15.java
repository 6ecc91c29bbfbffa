/*
 * Dialog button listener whose only action is to dismiss the dialog it belongs to; the clicked
 * position is ignored.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.content.DialogInterface;

final class MediaControllerView$15 implements DialogInterface.OnClickListener {
	@Override
    public final void onClick(final DialogInterface parent, final int position) {
        parent.dismiss();
    }

    public MediaControllerView$15() {
    }
}
