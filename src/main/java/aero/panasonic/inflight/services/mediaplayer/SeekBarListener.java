/*
 * Turns a SeekBar drag into a single seek. Touch start sets the view's dragging flag and removes
 * pending messages 1 and 2 from its message handler. Release posts a SeekRunnable with the bar's
 * final progress to the task handler, then resets dragging to the view's reset value. Changes in
 * between are only logged, so no seek is issued mid-drag.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The mediaPlayer.
     */
    public final MediaControlsView mediaPlayer;

    /**
     * Instantiates a new seek bar listener.
     *
     * @param mediaPlayer - the mediaplayer instance.
     */
    public SeekBarListener(final MediaControlsView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // With no media player attached, release neither posts a seek nor resets the dragging flag
        // set at touch start.
        if(MediaControlsView.getMediaPlayer(mediaPlayer) == null){
            return;
        }

        int newPosition = seekBar.getProgress();

        Log.v(MediaControlsView.getLogTag(), "mDragging : " + MediaControlsView.isDragging(mediaPlayer));
        MediaControlsView.getTaskHandler(mediaPlayer).post(new SeekRunnable(this, newPosition));

        MediaControlsView.setDragging(mediaPlayer, MediaControlsView.getDragResetValue(mediaPlayer));

    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        MediaControlsView.setDragging(mediaPlayer,true);
        Log.v(MediaControlsView.getLogTag(), "mDragging : " + MediaControlsView.isDragging(mediaPlayer));
        if(MediaControlsView.getMessageHandler(mediaPlayer) != null) {
            MediaControlsView.getMessageHandler(mediaPlayer).removeMessages(2);
            MediaControlsView.getMessageHandler(mediaPlayer).removeMessages(1);
        }
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        Log.v(MediaControlsView.getLogTag(), "onProgressChanged : " + progress);
    }
}
