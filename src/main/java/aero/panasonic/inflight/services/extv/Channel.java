/*
 * A mutable bean for one channel, filled through its setters. The soundtrack and image lists start
 * empty, while status, the audio stream and the text fields stay null until set.
 */
package aero.panasonic.inflight.services.extv;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A live TV channel of the program guide.
 */
public class Channel {

    private String language;
    private String mediaUri;
    /**
     * No default: getStatus returns null until setStatus is called.
     */
    private EnumSet<Status> status;
    private String description;
    private String callSign;
    private String title;
    private AudioStream channelOverheadAudioStream;
    private List<Soundtrack> soundtrack = new ArrayList<>();
    private List<Images> images = new ArrayList<>();

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public EnumSet<Status> getStatus() {
        return status;
    }

    public void setStatus(EnumSet<Status> status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCallSign() {
        return callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AudioStream getChannelOverheadAudioStream() {
        return channelOverheadAudioStream;
    }

    public void setChannelOverheadAudioStream(AudioStream channelOverheadAudioStream) {
        this.channelOverheadAudioStream = channelOverheadAudioStream;
    }

    public List<Soundtrack> getSoundtrack() {
        return soundtrack;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getSoundtrack; a
     * null argument replaces the empty default.
     */
    public void setSoundtrack(List<Soundtrack> soundtrack) {
        this.soundtrack = soundtrack;
    }

    public List<Images> getImages() {
        return images;
    }

    /**
     * Like setSoundtrack, the list is stored as given, null included.
     */
    public void setImages(List<Images> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        // Only the uri, title and call sign are shown; the other fields are left out.
        return "Channel{mediaUri=" + mediaUri + ", title=" + title + ", callSign=" + callSign + "}";
    }
}
