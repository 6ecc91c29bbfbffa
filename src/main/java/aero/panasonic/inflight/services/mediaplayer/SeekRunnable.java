package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

/**
 * Seeks the player of a MediaControlsView to the position the scrub bar was released at; posted by
 * SeekBarListener on the view's task handler.
 */
final class SeekRunnable implements Runnable {

    private final SeekBarListener listener;
    private final int position;

    public SeekRunnable(final SeekBarListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        MediaPlayerV1 mediaPlayer = MediaControlsView.getMediaPlayer(listener.mediaPlayer);
        if (mediaPlayer == null) {
            return;
        }
        Log.v(MediaControlsView.getLogTag(), "Seeking to: " + position);
        try {
            mediaPlayer.seek(position);
        } catch (Exception e) {
            Log.exception(e);
        }
    }
}
