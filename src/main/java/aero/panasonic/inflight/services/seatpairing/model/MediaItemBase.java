/*
 * Holds the media fields shared by queue items and maps them to and from the seat's JSON form,
 * using the key constants below. The JSON constructor reads each string with optString, so a
 * missing key gives an empty string rather than null. toJson writes a key only when its value is
 * non-null and non-empty, so empty fields from parsing are dropped again on output. The category
 * and parent URI fields are written by toJson but not read by the JSON constructor; subclasses or
 * setters fill them.
 */
package aero.panasonic.inflight.services.seatpairing.model;

import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1;

class MediaItemBase
{
    public static final String MEDIA_URI = "media_uri";
    public static final String GLOBAL_URI = "global_uri";
    public static final String SUBTITLE = "subtitle_code";
    public static final String SOUNDTRACK = "soundtrack_code";
    public static final String SOUNDTRACK_TYPE = "soundtrack_type";
    public static final String SUBTITLE_TYPE = "subtitle_type";
    public static final String EXTRAS = "extras";
    public static final String BOOKMARK = "bookmark";
    public static final String CATEGORY_ID = "cid";
    public static final String PARENT_MEDIA_URI = "parent_media_uri";
    public static final String TITLE = "title";
    public static final String PARENT_TITLE = "parent_title";

    public MediaItemBase(String mediaUri)
    {
        this.mediaUri = mediaUri;
    }

    public MediaItemBase(org.json.JSONObject jsonObject)
    {
        globalUri = jsonObject.optString(GLOBAL_URI);
        mediaUri = jsonObject.optString(MEDIA_URI);
        subtitleCode = jsonObject.optString(SUBTITLE);
        soundtrackCode = jsonObject.optString(SOUNDTRACK);
        mSoundtrackType = jsonObject.optString(SOUNDTRACK_TYPE);
        mSubtitleType = jsonObject.optString(SUBTITLE_TYPE);

        // optJSONObject returns null when the key is absent or not an object, so bookmark stays
        // null and toJson later leaves it out.
        if (jsonObject.optJSONObject(BOOKMARK) != null)
            bookmark = new SeatBookmarkV1.Bookmark(jsonObject.optJSONObject(BOOKMARK));
        else
            bookmark = null;

        // May be null; toJson skips extras when it is null or has no keys, so an empty {} is never
        // sent.
        extras = jsonObject.optJSONObject(EXTRAS);
    }

    public org.json.JSONObject toJson() throws org.json.JSONException
    {
        org.json.JSONObject jsonObject = new org.json.JSONObject();

        // Example: mediaUri "m1", globalUri "" and extras {} produce only {"media_uri":"m1"},
        // because empty strings and empty objects are skipped.
        if (mediaUri != null && !mediaUri.isEmpty())
            jsonObject.put(MEDIA_URI, mediaUri);

        if (globalUri != null && !globalUri.isEmpty())
            jsonObject.put(GLOBAL_URI, globalUri);

        if (mSoundtrackType != null && !mSoundtrackType.isEmpty())
            jsonObject.put(SOUNDTRACK_TYPE, mSoundtrackType);

        if (mSubtitleType != null && !mSubtitleType.isEmpty())
            jsonObject.put(SUBTITLE_TYPE, mSubtitleType);

        if (soundtrackCode != null && !soundtrackCode.isEmpty())
            jsonObject.put(SOUNDTRACK, soundtrackCode);

        if (subtitleCode != null && !subtitleCode.isEmpty())
            jsonObject.put(SUBTITLE, subtitleCode);

        if (extras != null && extras.length() > 0)
            jsonObject.put(EXTRAS, extras);

        if (bookmark != null)
            jsonObject.put(BOOKMARK, bookmark.toJson());

        if (mCategoryId != null && !mCategoryId.isEmpty())
            jsonObject.put(CATEGORY_ID, mCategoryId);

        if (mParentMediaUri != null && !mParentMediaUri.isEmpty())
            jsonObject.put(PARENT_MEDIA_URI, mParentMediaUri);

        return jsonObject;
    }

    /**
     * Each element is cast to MediaQueueRequestItem, so the list must hold only that type; any
     * other element stops the loop with a ClassCastException. The array keeps the list's order.
     */
    public static org.json.JSONArray toJsonArray(java.util.List<MediaQueueRequestItem> jsonArray) throws org.json.JSONException
    {
        org.json.JSONArray result = new org.json.JSONArray();
        for (java.util.Iterator iterator = jsonArray.iterator(); iterator.hasNext(); )
        {
            MediaQueueRequestItem mediaQueueItem = (MediaQueueRequestItem) iterator.next();
            result.put(mediaQueueItem.toJson());
        }
        return result;
    }

    public String subtitleCode;
    public String soundtrackCode;
    public String mediaUri;
    public String globalUri;
    public aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1.Bookmark bookmark;
    public org.json.JSONObject extras;
    public String mCategoryId;
    public String mSoundtrackType;
    public String mSubtitleType;
    /**
     * Starts as an empty string, so toJson leaves out parent_media_uri unless a setter stores a
     * non-empty value.
     */
    public String mParentMediaUri = "";
    public String mParentTitle;
}
