package aero.panasonic.inflight.services.mediaplayer;

import android.widget.SeekBar;

final class ProgressListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The mediaPlayer.
     */
    public final PlayerSkinView mediaPlayer;

    /**
     * Instantiates a new progress listener.
     *
     * @param mediaPlayer - the mediaplayer instance
     */
    public ProgressListener(final PlayerSkinView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Clears only message 2 here; the seek bar listener also removes message 1.
     */
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        PlayerSkinView.setVolumeAdjusting(true);
        if(PlayerSkinView.getMessageHandler(mediaPlayer) != null) {
            PlayerSkinView.getMessageHandler(mediaPlayer).removeMessages(2);
        }
    }

    /**
     * SeekBar calls this for programmatic changes too. The fromUser flag is ignored, so every
     * change posts a volume update.
     */
    @Override
    public final void onProgressChanged(final SeekBar arg0, final int arg1, final boolean arg2) {
        if(PlayerSkinView.getMediaPlayer(mediaPlayer) == null){
            return;
        }
        // The adjusting flag is cleared on the first progress change, not when the touch ends.
        PlayerSkinView.setVolumeAdjusting(false);
        PlayerSkinView.getTaskHandler(mediaPlayer).post(new ProgressRunnable(this, arg0));
        PlayerSkinView.setDragging(mediaPlayer, PlayerSkinView.getDragResetValue(mediaPlayer));

    }

    /**
     * Left empty because the volume is already applied on each progress change.
     */
    @Override
    public final void onStopTrackingTouch(final SeekBar arg0) {
    }
}
