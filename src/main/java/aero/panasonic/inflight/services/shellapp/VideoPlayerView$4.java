/*
 * Tracks dragging on a VideoPlayerView seek bar. When a touch starts, it sets the dragging flag
 * and removes pending messages 1 and 2 from the owner's update handler, so no queued update
 * arrives mid-drag. When the touch is released, and the header exists, it clears the flag, reads
 * the bar's progress and posts VideoPlayerView$4$2 with that value onto the progress view.
 * Progress changes are only logged.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import android.widget.SeekBar;

final class VideoPlayerView$4 implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerView owner;

    public VideoPlayerView$4(VideoPlayerView playerView) {
        owner = playerView;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        if (VideoPlayerView.getHeader(owner) == null) {
            return;
        }
        VideoPlayerView.setDragging(owner, false);
        // The progress is read at release time, so the posted runnable gets that value even if the
        // bar moves again before it runs.
        int newposition = bar.getProgress();
        Log.v(VideoPlayerView.getLogTag(), "mDragging : " + VideoPlayerView.isDragging(owner));
        VideoPlayerView.getProgressView(owner).post(new VideoPlayerView$4$2(this, newposition));
        VideoPlayerView.setPendingPosition(owner, VideoPlayerView.getPendingPosition(owner));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        VideoPlayerView.setDragging(owner, true);
        Log.v(VideoPlayerView.getLogTag(), "mDragging : " + VideoPlayerView.isDragging(owner));
        if (VideoPlayerView.getUpdateHandler(owner) != null) {
            VideoPlayerView.getUpdateHandler(owner).removeMessages(2);
            VideoPlayerView.getUpdateHandler(owner).removeMessages(1);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        Log.v(VideoPlayerView.getLogTag(), "onProgressChanged : " + progress);
    }
}
