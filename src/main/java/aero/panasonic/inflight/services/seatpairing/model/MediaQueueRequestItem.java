package aero.panasonic.inflight.services.seatpairing.model;

import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1;

import org.json.JSONObject;

/**
 * This class represents a media item that will be sent via JSON object and added to the queue.
 * It's composed of:
 * categoryId: The category id.
 * mediaUri: The media URI.
 * globalUri: The global media URI.
 * subtitleCode / subtitleType: The subtitle to be taken in consideration when playing the media.
 * soundtrackCode / soundtrackType: The sound track to be taken in consideration when playing the media.
 * bookmark: The playback position to start from.
 * extras: Additional arguments.
 */
public class MediaQueueRequestItem extends MediaItemBase
{
    /**
     * Fields a constructor does not set stay null, and toJson leaves null or empty values out. An
     * item built from a URI alone serializes as just {"media_uri": ...}.
     */
    public MediaQueueRequestItem(String mediaUri)
    {
        super(mediaUri);
    }

    public MediaQueueRequestItem(String globalUri, String mediaUri)
    {
        super(mediaUri);
        this.globalUri = globalUri;
    }

    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrackCode, String subtitleCode)
    {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrackCode = soundtrackCode;
        this.subtitleCode = subtitleCode;
    }

    /**
     * The type strings go to the base fields mSoundtrackType and mSubtitleType, which are
     * serialized as soundtrack_type and subtitle_type.
     */
    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrackCode, String subtitleCode,
                                 String soundtrackType, String subtitleType)
    {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrackCode = soundtrackCode;
        this.subtitleCode = subtitleCode;
        this.mSoundtrackType = soundtrackType;
        this.mSubtitleType = subtitleType;
    }

    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrackCode, String subtitleCode,
                                 JSONObject extras)
    {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrackCode = soundtrackCode;
        this.subtitleCode = subtitleCode;
        this.extras = extras;
    }

    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrackCode, String subtitleCode,
                                 String soundtrackType, String subtitleType, JSONObject extras)
    {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrackCode = soundtrackCode;
        this.subtitleCode = subtitleCode;
        this.mSoundtrackType = soundtrackType;
        this.mSubtitleType = subtitleType;
        this.extras = extras;
    }

    /**
     * No soundtrack or subtitle type is set here, so neither type key is sent.
     */
    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrackCode, String subtitleCode,
                                 SeatBookmarkV1.Bookmark bookmark, JSONObject extras)
    {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrackCode = soundtrackCode;
        this.subtitleCode = subtitleCode;
        this.bookmark = bookmark;
        this.extras = extras;
    }

    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrackCode, String subtitleCode,
                                 String soundtrackType, String subtitleType, SeatBookmarkV1.Bookmark bookmark, JSONObject extras)
    {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrackCode = soundtrackCode;
        this.subtitleCode = subtitleCode;
        this.bookmark = bookmark;
        this.mSoundtrackType = soundtrackType;
        this.mSubtitleType = subtitleType;
        this.extras = extras;
    }

    /**
     * A null bookmark drops the bookmark key from toJson.
     */
    public void setBookmark(SeatBookmarkV1.Bookmark bookmark)
    {
        this.bookmark = bookmark;
    }

    /**
     * An extras object with no keys is not serialized.
     */
    public void setExtras(JSONObject extras)
    {
        this.extras = extras;
    }

    /**
     * Written under cid. A null or empty value leaves the key out.
     */
    public void setCategoryId(String categoryId)
    {
        mCategoryId = categoryId;
    }

    /**
     * Sent as parent_media_uri. The default empty value is never serialized.
     */
    public void setParentMediaUri(String parentMediaUri) { mParentMediaUri = parentMediaUri; }

}
