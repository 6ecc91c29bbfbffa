package aero.panasonic.companion.model.playback;

/**
 * Stored form of a {@link Playback}: the media URI, the played fraction, the media as JSON and the
 * media type key ("movie" or "tv_episode"), see {@link PlaybackManager}.
 */
class PlaybackEntity {
    private String mediaUri;
    private double percentage;
    private String data;
    private String type;

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
