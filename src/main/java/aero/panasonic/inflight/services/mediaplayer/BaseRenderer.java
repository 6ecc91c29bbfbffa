/*
 * Holds the playback state of one renderer as plain mutable fields: the current flow state, timing
 * values, buffer level, media URI, display view and the selected audio and subtitle track codes.
 * Other code records events through the setters and reads them back through the getters, several
 * of which log the value at verbose level. isActive and isRunning derive coarse status from the
 * flow state alone. reset returns the per-track fields to their starting values.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

class BaseRenderer {
    private static final String TAG = "BaseRenderer";
    /**
     * Boxed so it can hold null; it starts as false in the constructor and again after reset.
     */
    private Boolean fullscreen;
    private long duration;
    private long progress;
    private long position;
    private boolean playing;
    private android.view.View view;
    private int bufferPercent;
    private String mediaUri;
    /**
     * Starts at IDLE, so a new renderer reports both isActive and isRunning as false.
     */
    private ExoWrapper.PLAYER_FLOW_STATE state;
    /**
     * Created once in the constructor and never replaced, because there is no setter for it; only
     * its audioCode and subtitleCode fields are changed.
     */
    private TrackState metadata;
    private boolean seekable;
    private long offset;

    public BaseRenderer() {
        super();
        this.fullscreen = Boolean.valueOf(false);
        this.state = ExoWrapper.PLAYER_FLOW_STATE.IDLE;
        this.metadata = new TrackState();
    }

    /**
     * Returns the live object rather than a copy, so changes made through it and through the audio
     * and subtitle setters are seen by both.
     */
    public final TrackState getMetadata() {
        return this.metadata;
    }

    public final long getPosition() {
        return this.position;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    public final String getAudioCode() {
        Log.v(TAG, new StringBuilder().append("Current Audio Code: ").append(this.metadata.audioCode).toString());
        return this.metadata.audioCode;
    }

    public final void setAudioCode(String audioCode) {
        this.metadata.audioCode = audioCode;
    }

    public final String getSubtitleCode() {
        Log.v(TAG, new StringBuilder().append("Current Subtitle Code: ").append(this.metadata.subtitleCode).toString());
        return this.metadata.subtitleCode;
    }

    public final void setSubtitleCode(String subtitleCode) {
        Log.v(TAG, new StringBuilder().append("Set Subtitle Code: ").append(subtitleCode).toString());
        this.metadata.subtitleCode = subtitleCode;
    }

    public final android.view.View getView() {
        return this.view;
    }

    public final void setView(android.view.View view) {
        this.view = view;
    }

    public final int getBufferPercent() {
        return this.bufferPercent;
    }

    /**
     * Stores the value with no range check, so values outside 0 to 100 are kept exactly as given.
     */
    public final void setBufferPercentage(int bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    public final Boolean isFullscreen() {
        Log.v(TAG, new StringBuilder().append("Returning isFullscreen: ").append(this.fullscreen).toString());
        return this.fullscreen;
    }

    /**
     * Accepts null, and isFullscreen then returns null, so a caller that unboxes the result would
     * throw a NullPointerException.
     */
    public final void setFullscreen(Boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public final long getDuration() {
        Log.v(TAG, new StringBuilder().append("Returning duration: ").append(this.duration).toString());
        return this.duration;
    }

    public final void setDuration(long duration) {
        Log.v(TAG, new StringBuilder().append("Set duration to: ").append(duration).toString());
        this.duration = duration;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final void setProgress(long progress) {
        this.progress = progress;
    }

    public final boolean isPlaying() {
        Log.v(TAG, new StringBuilder().append("is Playing: ").append(this.playing).toString());
        return this.playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final String getMediaUri() {
        Log.v(TAG, new StringBuilder().append("Get mediaUri: ").append(this.mediaUri).toString());
        return this.mediaUri;
    }

    public final void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
        Log.v(TAG, new StringBuilder().append("SEt mediaUri: ").append(mediaUri).toString());
    }

    public final ExoWrapper.PLAYER_FLOW_STATE getState() {
        return this.state;
    }

    public final void setState(ExoWrapper.PLAYER_FLOW_STATE state) {
        this.state = state;
    }

    /**
     * Counts every state except ERROR, IDLE and PREPARING as active, so a state added to the enum
     * later becomes active by default.
     */
    public final boolean isActive() {
        boolean active;
        if(this.state != ExoWrapper.PLAYER_FLOW_STATE.ERROR && this.state != ExoWrapper.PLAYER_FLOW_STATE.IDLE && this.state != ExoWrapper.PLAYER_FLOW_STATE.PREPARING) {
            active = true;
        }
        else {
            active = false;
        }

        return active;
    }

    public final boolean isSeekable() {
        return this.seekable;
    }

    public final void setSeekable(boolean seekable) {
        Log.v(TAG, new StringBuilder().append("Seeting seekability to: ").append(seekable).toString());
        this.seekable = seekable;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * Unlike isActive, this checks against a fixed list of six states, so a state that appears in
     * neither list is active but not running.
     */
    public final boolean isRunning() {
        return this.state == ExoWrapper.PLAYER_FLOW_STATE.PLAYING
                || this.state == ExoWrapper.PLAYER_FLOW_STATE.PREPARED
                || this.state == ExoWrapper.PLAYER_FLOW_STATE.STOPPED
                || this.state == ExoWrapper.PLAYER_FLOW_STATE.PLAYBACK_COMPLETED
                || this.state == ExoWrapper.PLAYER_FLOW_STATE.RESUME
                || this.state == ExoWrapper.PLAYER_FLOW_STATE.STALLED;
    }

    /**
     * Leaves position, view, bufferPercent, seekable and metadata as they are, so track codes survive
     * a reset. Returning to IDLE makes both isActive and isRunning false afterwards.
     */
    public final void reset() {
        // These lines match the constructor's defaults, plus the zeroes and null that the unset
        // fields start with, so after a reset these fields look like those of a fresh instance.
        this.fullscreen = Boolean.valueOf(false);
        this.duration = 0;
        this.progress = 0;
        this.playing = false;
        this.mediaUri = null;
        this.offset = 0;
        this.state = ExoWrapper.PLAYER_FLOW_STATE.IDLE;
    }
}
