/*
 * Runs the PA overlay toggle for a VideoPlayerView. It compares the requested paState with whether
 * the overlay is already shown, then swaps the visibility of the overlay and of the title, badge
 * and indicator.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import android.view.View;

final class VideoPlayerView$14 implements Runnable {
    private int paState;
    private VideoPlayerView owner;

    public VideoPlayerView$14(VideoPlayerView playerView, int state) {
        owner = playerView;
        paState = state;
    }

    @Override
    public final void run() {
        Log.v(VideoPlayerView.getLogTag(), "isPaOverlayShown: " + VideoPlayerView.isPaOverlayShown(owner) + ", pa state: " + paState);
        if (paState == 1 || !VideoPlayerView.isPaOverlayShown(owner)) {
            if (paState == 1 && !VideoPlayerView.isPaOverlayShown(owner)) {
                VideoPlayerView.getPaOverlay(owner).setVisibility(View.VISIBLE);
                // The title, badge and indicator may be null, so each one is checked separately.
                // The overlay itself is used without a check.
                if (VideoPlayerView.getPaTitle(owner) != null) {
                    VideoPlayerView.getPaTitle(owner).setVisibility(View.GONE);
                }
                if (VideoPlayerView.getPaBadge(owner) != null) {
                    VideoPlayerView.getPaBadge(owner).setVisibility(View.GONE);
                }
                if (VideoPlayerView.getPaIndicator(owner) != null) {
                    VideoPlayerView.getPaIndicator(owner).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        }
        // The overlay is hidden and the title, badge and indicator that exist are shown again.
        VideoPlayerView.getPaOverlay(owner).setVisibility(View.GONE);
        if (VideoPlayerView.getPaTitle(owner) != null) {
            VideoPlayerView.getPaTitle(owner).setVisibility(View.VISIBLE);
        }
        if (VideoPlayerView.getPaBadge(owner) != null) {
            VideoPlayerView.getPaBadge(owner).setVisibility(View.VISIBLE);
        }
        if (VideoPlayerView.getPaIndicator(owner) != null) {
            VideoPlayerView.getPaIndicator(owner).setVisibility(View.VISIBLE);
        }
    }
}
