package aero.panasonic.inflight.services.mediaplayer;

/**
 * Told the events of the media player engine: its state codes (4001..), time (seconds), duration,
 * seeking, buffering, track changes, display state and errors.
 */
interface IMediaPlayerEventListener {
    void onMPStateUpdate(int state);

    void onMPError(int errorCode, String errorMsg);

    void onTimeUpdate(int duration);

    void onDurationChange();

    void onBufferingUpdate(MediaPlayerV1Events event);

    void onSeekStart();

    void onSeekComplete();

    void onCanSeek();

    void onSoundTrackChange();

    void onSubtitleChange();

    void onDisplayStateChange();
}
