package aero.panasonic.inflight.services.mediaplayer;

/**
 * Attributes handed to loadMedia: whether playback starts by itself, the pay-per-view token, the
 * soundtrack and subtitle language codes, the bookmark to resume from and whether the player keeps
 * handling system events (PA, decompression) while it plays.
 */
public class MediaPlayerV1CustomAttrib {

    public boolean mAutoPlay = true;

    public String ppvToken = "";

    public String mSoundTrack;

    public String mSubtitle;

    public MediaPlayerV1.Bookmark mBookmark;

    public boolean handleSystemEvents = false;

    public MediaPlayerV1CustomAttrib() {
    }
}
