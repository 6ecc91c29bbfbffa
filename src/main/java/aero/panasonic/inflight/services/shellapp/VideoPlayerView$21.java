/*
 * When an option in the popup radio group is checked, the chosen title becomes the header's
 * subtitle and the popup menu is dismissed.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

final class VideoPlayerView$21 implements PopupRadioGroup.OnCheckedChangeListener {
    private VideoPlayerView owner;

    public VideoPlayerView$21(VideoPlayerView playerView) {
        owner = playerView;
    }

    @Override
    public final void onCheckChanged(String title) {
        Log.v(VideoPlayerView.getLogTag(), "onCheckChanged() " + title);
        VideoPlayerView.getHeader(owner).setSubtitle(title);
        VideoPlayerView.getPopupMenu(owner).dismiss();
    }
}
