package aero.panasonic.inflight.services.mediaplayer;

import android.widget.PopupWindow;

/**
 * Dismiss listener of the combined soundtrack and subtitle popup of a MediaControlsView: shows the controls again
 * with the view's hide delay.
 */
final class SoundtrackSubtitleDismissListener implements PopupWindow.OnDismissListener {

    private final MediaControlsView mediaPlayer;

    public SoundtrackSubtitleDismissListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onDismiss() {
        mediaPlayer.show(MediaControlsView.getHideDelay(mediaPlayer));
    }
}
