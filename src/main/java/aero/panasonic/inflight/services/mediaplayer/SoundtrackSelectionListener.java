package aero.panasonic.inflight.services.mediaplayer;

import android.widget.PopupWindow;

/**
 * Dismiss listener of the soundtrack popup of a MediaControlsView: shows the controls again
 * with the view's hide delay.
 */
final class SoundtrackSelectionListener implements PopupWindow.OnDismissListener {

    private final MediaControlsView mediaPlayer;

    public SoundtrackSelectionListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onDismiss() {
        mediaPlayer.show(MediaControlsView.getHideDelay(mediaPlayer));
    }
}
