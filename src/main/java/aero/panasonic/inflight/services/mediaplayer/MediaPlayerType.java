package aero.panasonic.inflight.services.mediaplayer;

/**
 * Kind of media a player plays. The number is the player type the media player service reports
 * (1 audio on demand, 2 video on demand, 3 live TV, 4 radio), as MediaPlayerController maps it.
 */
public enum MediaPlayerType {
    TV(3), VOD(2), AOD(1), RADIO(4);

    private final int mediaPlayerType;

    MediaPlayerType(int mediaPlayerType) {
        this.mediaPlayerType = mediaPlayerType;
    }

    public int getMediaPlayerType() {
        return mediaPlayerType;
    }
}
