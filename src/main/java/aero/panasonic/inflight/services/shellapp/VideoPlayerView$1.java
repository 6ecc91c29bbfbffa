/*
 * Listens to a seek bar for VideoPlayerView. When a touch starts, it sets the tracking flag
 * through the static setTrackingTouch and removes pending message 2 from the owner's update
 * handler. Each progress change, once the header exists, clears that flag, posts
 * VideoPlayerView$1$5 with the bar onto the progress view, and writes the pending position back
 * unchanged. Stopping a touch does nothing.
 */
package aero.panasonic.inflight.services.shellapp;

import android.widget.SeekBar;

final class VideoPlayerView$1 implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerView owner;

    public VideoPlayerView$1(VideoPlayerView playerView) {
        this.owner = playerView;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        VideoPlayerView.setTrackingTouch(true);
        if(VideoPlayerView.getUpdateHandler(owner) != null) {
            VideoPlayerView.getUpdateHandler(owner).removeMessages(2);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(VideoPlayerView.getHeader(owner) == null) {
            return;
        }
        VideoPlayerView.setTrackingTouch(false);
        VideoPlayerView.getProgressView(owner).post(new VideoPlayerView$1$5(this, seekBar));
        VideoPlayerView.setPendingPosition(owner, VideoPlayerView.getPendingPosition(owner));
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
