/*
 * Mutable holder of media settings (start offset, sound track and its type, subtitle and its type,
 * category id and media type) with no validation; every field but startOffset starts null.
 */
package aero.panasonic.inflight.services.seatpairing;

public class SeatMediaRemoteControlAttribute {

    /**
     * Stays -1 until setStartOffset is called, so -1 means it was never set or was set to -1.
     */
    private float startOffset = -1F;
    private String soundTrack;
    private String soundTrackType;
    private String subtitle;
    private String mCategoryId;
    private SeatRemoteControlV1.MediaType mediaType;
    private String mSubtitleType;

    public SeatMediaRemoteControlAttribute(){
    }

    public float getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    public String getSoundTrack() {
        return soundTrack;
    }

    public void setSoundTrack(String soundTrack) {
        this.soundTrack = soundTrack;
    }

    /**
     * Reads the field named subtitle, the same one setSoundTrackType writes, so this pair
     * round-trips; code reading the fields directly must not go by their names.
     */
    public String getSoundTrackType() {
        return subtitle;
    }

    public void setSoundTrackType(String soundTrackType) {
        this.subtitle = soundTrackType;
    }

    /**
     * Reads the field named soundTrackType, which setSubtitle writes, so a subtitle set through
     * setSubtitle comes back here.
     */
    public String getSubtitle() {
        return soundTrackType;
    }

    public void setSubtitle(String subtitle) {
        this.soundTrackType = subtitle;
    }

    public String getSubtitleType() {
        return mSubtitleType;
    }

    public void setSubtitleType(String subtitleType) {
        this.mSubtitleType = subtitleType;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public SeatRemoteControlV1.MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(SeatRemoteControlV1.MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
