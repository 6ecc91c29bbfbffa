/*
 * Wraps one entry of a media queue as received from the seat. The base constructor parses the
 * shared media fields, then this constructor reads the queue-specific ones from the same JSON
 * object, such as id, title, poster and elapsed time. Field initializers run after the base
 * constructor returns and before this body, so each field ends up holding either the parsed value
 * or its optString default. Both string forms are for logging and end in a newline, so several
 * items print one per line.
 */
package aero.panasonic.inflight.services.seatpairing.model;

/**
 * Media item of a queue, built from the JSON object received from the seat.
 */
public class MediaQueueItem extends MediaItemBase
{
    public MediaQueueItem(org.json.JSONObject jsonObject)
    {
        super(jsonObject);

        // Missing keys give empty strings, and a missing elapsed_time gives 0 through optLong. As
        // a result, the -1 initial value is always replaced in instances built here.
        queueId = jsonObject.optString("id");
        // The parent URI goes into this class's own field, not the base mParentMediaUri, so the
        // base toJson does not carry it.
        parentMediaUri = jsonObject.optString(PARENT_MEDIA_URI);
        title = jsonObject.optString(TITLE);
        parentTitle = jsonObject.optString(PARENT_TITLE, "");
        contentType = jsonObject.optString("content_type");
        synopsisUrl = jsonObject.optString("synopsis_url");
        elapsedTime = jsonObject.optLong("elapsed_time");
        duration = jsonObject.optString("duration");
        posterUrl = jsonObject.optString("poster_url");
        mCategoryId = jsonObject.optString(CATEGORY_ID, "");
        // This class keeps its own soundtrackType and subtitleType, separate from the base
        // mSoundtrackType and mSubtitleType. Both pairs are read from the same keys, and the
        // getters below return this class's copies.
        soundtrackType = jsonObject.optString(SOUNDTRACK_TYPE, "");
        subtitleType = jsonObject.optString(SUBTITLE_TYPE, "");
    }

    public String toString()
    {
        String descString = "";
        descString += "[ QueueId:" + queueId;
        descString += ", title: " + title;
        descString += ", categoryId:" + mCategoryId;
        descString += ", pt:" + parentTitle;
        descString += ", mid:" + mediaUri;
        descString += ", dur:" + duration;
        descString += ", subtitleCode:" + subtitleCode;
        descString += ", soundtrackCode:" + soundtrackCode;
        descString += ", soundtrackType:" + soundtrackType;
        descString += ", subtitleType:" + subtitleType;
        descString += ", elpse:" + elapsedTime + "]";
        descString += "\n";
        return descString;
    }

    /**
     * Unlike toString, this takes the queue position from the caller and leaves out the category,
     * parent title and media URI.
     */
    public String toShortString(int queueIndex)
    {
        String descString = "";
        descString += "[ index:" + queueIndex;
        descString += ", QueueId: " + queueId;
        descString += ", title: " + title;
        descString += ", dur:" + duration;
        descString += ", subtitleCode:" + subtitleCode;
        descString += ", soundtrackCode:" + soundtrackCode;
        descString += ", soundtrackType:" + soundtrackType;
        descString += ", subtitleType:" + subtitleType;
        descString += ", elpse:" + elapsedTime + "]";
        descString += "\n";
        return descString;
    }

    public String queueId = "";
    public String parentMediaUri = "";
    public String title = "";
    public String parentTitle = "";
    public String contentType = "";
    public String synopsisUrl = "";
    public String duration = "";
    public String posterUrl = "";
    public String tag = "";
    private long elapsedTime = -1;

    private String soundtrackType = "";
    private String subtitleType = "";

    /**
     * The stored long is widened to float, so values above 2^24 (16,777,216) may come back
     * rounded.
     */
    public float getElapsedTime()
    {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime)
    {
        this.elapsedTime = elapsedTime;
    }

    public String getGlobalUri() { return globalUri; }

    public String getMediaUri()
    {
        return mediaUri;
    }

    public String getParentMediaUri()
    {
        return parentMediaUri;
    }

    public String getContentType()
    {
        return contentType;
    }

    public String getTitle()
    {
        return title;
    }

    public String getPosterUrl()
    {
        return posterUrl;
    }

    public String getSubtitle()
    {
        return subtitleCode;
    }

    public String getSubtitleType()
    {
        return subtitleType;
    }

    public String getSoundtrack()
    {
        return soundtrackCode;
    }

    public String getSoundtrackType()
    {
        return soundtrackType;
    }

    /**
     * Delegates to the base version, so every list element must be a MediaQueueRequestItem.
     */
    public static org.json.JSONArray toJsonArray(java.util.List jsonArray) throws org.json.JSONException
    {
        return MediaItemBase.toJsonArray(jsonArray);
    }

    /**
     * Returns an empty string whatever the tag field holds.
     */
    public String getTag()
    {
        return "";
    }

}
