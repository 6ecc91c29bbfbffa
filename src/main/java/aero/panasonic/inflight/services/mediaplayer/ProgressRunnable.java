package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.widget.SeekBar;

final class ProgressRunnable implements Runnable {

    /**
     * The listener.
     */
    private ProgressListener listener;

    /**
     * The seekbar.
     */
    private SeekBar bar;

    /**
     * Instantiates a new progress runnable.
     *
     * @param listener - the listener that posted this runnable
     * @param bar - the seekbar
     */
    public ProgressRunnable(final ProgressListener listener,
            final SeekBar bar) {
        this.listener = listener;
        this.bar = bar;
    }


    /**
     * Runs on the task handler. The progress is read when this runs, not when it was posted, so
     * queued runs after a fast drag apply the latest value.
     */
    @Override
    public final void run() {
        int progress = bar.getProgress();
        Log.v(MediaControlsView.getLogTag(), "NativeSkinView Setting volume to :" + progress);
        MediaControlsView.getVolumeControl(listener.mediaPlayer).setVolume(progress);
        // The volume is set even when no volume view exists; only the refresh is skipped.
        if (MediaControlsView.getVolumeView(listener.mediaPlayer) != null) {
            MediaControlsView.getVolumeView(listener.mediaPlayer).refreshAsset();
        }
    }
}
