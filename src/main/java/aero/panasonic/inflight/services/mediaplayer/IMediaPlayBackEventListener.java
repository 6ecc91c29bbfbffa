package aero.panasonic.inflight.services.mediaplayer;

/**
 * Told the events of a MediaPlayerBase. Times are in whole seconds; onInfo carries the codes
 * 20000 (stopped, extra = position), 20001 (started), 20002 (paused), 100 (server died),
 * 1 (unknown error) and -1010 (unsupported media).
 */
interface IMediaPlayBackEventListener {
    void onPrepared(MediaPlayerBase player);

    void onInfo(MediaPlayerBase player, int what, int extra);

    void onError(MediaPlayerBase player, int what, String message);

    void onTimeUpdate(MediaPlayerBase player, int seconds);

    void onBufferingUpdate(MediaPlayerBase player, int percent);

    void onSeekComplete(MediaPlayerBase player);

    void onCompletion(MediaPlayerBase player);

    void onMetadataUpdate(MediaPlayerBase player);

    void onSoundTrackChange(MediaPlayerBase player);

    void onSubtitleChange(MediaPlayerBase player);
}
