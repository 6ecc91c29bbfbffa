/*
 * Drives volume from a SeekBar on a MediaControlsView. Touching the bar calls
 * setVolumeAdjusting(true) and drops pending message 2 from the view's message handler. Each
 * progress change then posts a ProgressRunnable, which applies the bar's value as the volume and
 * refreshes the volume view.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.widget.SeekBar;

final class ProgressListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The mediaPlayer.
     */
    public final MediaControlsView mediaPlayer;

    /**
     * Instantiates a new progress listener.
     *
     * @param mediaPlayer - the mediaplayer instance
     */
    public ProgressListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        MediaControlsView.setVolumeAdjusting(true);
        if(MediaControlsView.getMessageHandler(mediaPlayer) != null) {
            MediaControlsView.getMessageHandler(mediaPlayer).removeMessages(2);
        }
    }

    @Override
    public final void onProgressChanged(final SeekBar arg0, final int arg1, final boolean arg2) {
        if(MediaControlsView.getMediaPlayer(mediaPlayer) == null){
            return;
        }
        MediaControlsView.setVolumeAdjusting(false);
        // The runnable reads the bar again when it runs, so it applies the latest progress rather
        // than arg1. Nothing is posted when no media player is attached.
        MediaControlsView.getTaskHandler(mediaPlayer).post(new ProgressRunnable(this, arg0));
        MediaControlsView.setDragging(mediaPlayer, MediaControlsView.getDragResetValue(mediaPlayer));

    }

    @Override
    public final void onStopTrackingTouch(final SeekBar arg0) {
    }
}
