package aero.panasonic.inflight.services.mediaplayer;

import android.view.View;

import java.util.Map;

/**
 * A local playback engine: ExoWrapper (ExoPlayer) or AndroidMediaPlayer (android.media.MediaPlayer on the
 * seatback), as PlayerFactory makes them. Times are in seconds; events go to the
 * IMediaPlayBackEventListener.
 */
abstract class MediaPlayerBase {
    /** Language code of the sound track in use. */
    protected String currentSoundTrack;
    /** Language code of the subtitle in use. */
    protected String currentSubtitle;

    public abstract void addListener(IMediaPlayBackEventListener listener);

    public abstract void setMediaUri(String mediaUri);

    public abstract void setDataSource(String mediaUri, String licenceUrl);

    public abstract void setDisplay(View view);

    public abstract void setWakeMode();

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void seekTo(int seconds);

    public abstract void release();

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract int getBufferingState();

    public abstract long getBufferedPosition();

    public abstract boolean isActive();

    public abstract boolean isSeekable();

    public abstract boolean requestFullScreen();

    public abstract boolean cancelFullScreen();

    public abstract boolean isFullScreen();

    public abstract void setAudioTrack(String audioCode);

    public abstract void setTextTrack(String subtitleCode);

    public abstract String getSoundTrack();

    public abstract String getSubtitle();

    public abstract Map<String, String> getAudioTrackList();

    public abstract Map<String, String> getSubtitleTracks();

    public abstract void enableClosedCaption(boolean enable);

    public abstract boolean hasClosedCaption();

    public abstract boolean isClosedCaptionEnabled();
}
