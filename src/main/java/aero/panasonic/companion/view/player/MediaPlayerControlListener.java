package aero.panasonic.companion.view.player;

/**
 * Hears what the media player does: every playback event carries the media, its position in
 * seconds and the volume in percent.
 */
public interface MediaPlayerControlListener {

    void onLoad(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent);

    void onPlay(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent);

    void onPause(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent);

    void onStop(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent);

    void onTimeUpdate(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent);

    void onSoundtrackChanged(String soundtrack);

    void onSubtitleChanged(String subtitle);

    void onVolumeChange(int volumePercent);
}
