package aero.panasonic.companion.model.playback;

import aero.panasonic.companion.model.media.Media;

/**
 * How far a media item was played: percentage is a fraction from 0 to 1 (0.25 is a quarter).
 * Stored and read back by {@link PlaybackManager}.
 */
public class Playback {
    private Media media;
    private double percentage;

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    @Override
    public String toString() {
        return "Playback{media=" + (media == null ? null : media.getMediaUri()) + ", percentage=" + percentage + '}';
    }
}
