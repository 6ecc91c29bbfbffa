/*
 * A playlist media item identified by its media URI. It can be built empty, from a URI, or from a
 * JSON object that must hold "media_uri". It serialises to two JSON forms: toJson with long keys,
 * and toPaxProfileJson with short keys plus a timestamp. Both forms skip unset fields. equals and
 * hashCode look only at the URI and ignore letter case, so items with URIs "Abc" and "abc" are
 * treated as the same item.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.user.v2.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A media item held in a {@link Playlist}.
 */
public class PlaylistItem extends MediaItemBase {

    // MediaQueue Constants
    public static final String MEDIA_URI = "media_uri";
    /**
     * The only field used by equals and hashCode.
     */
    public String mMediaUri;
    public String mParentMediaUri;
    public String mContentType;
    public String mSynopsisUrl;
    /**
     * Neither JSON method writes this field.
     */
    public long mElapsedTime = 0;
    public String mTitle;
    /**
     * Integer.MIN_VALUE means unset, and both JSON methods then omit "viewCount".
     */
    public int mViewCount = Integer.MIN_VALUE;
    /**
     * The int sentinel widens to -2147483648.0. The checks against Integer.MIN_VALUE widen the
     * same way, so an unset rating is detected and "userRating" is left out.
     */
    public double mRating = Integer.MIN_VALUE;
    public String mDuration;
    public String mTag;
    public String mQueueId;
    public AvailabilityStatus mAvailabilityStatus;
    /**
     * Set by the URI and JSON constructors. The no-arg constructor leaves it 0.
     */
    private long timestamp;

    public PlaylistItem() {
    }

    public PlaylistItem(String mediaUri) {
        mMediaUri = mediaUri;
        timestamp = Utils.getTimeStamp();
    }

    /**
     * The timestamp is set before getString, which throws if "media_uri" is missing. That
     * exception is caught here, leaving a timestamped item with null URI, parent URI and content
     * type. Missing optional keys become "" rather than null.
     */
    public PlaylistItem(JSONObject jsonObject) {
        try {
            timestamp = Utils.getTimeStamp();
            mMediaUri = jsonObject.getString(MEDIA_URI);
            mParentMediaUri = jsonObject.optString("parent_media_uri", "");
            mContentType = jsonObject.optString("content_type", "");

        } catch (JSONException exc) {
            exc.printStackTrace();
        }
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        // Each string is written only when it is non-null and non-empty, so the "" left by the
        // JSON constructor is omitted rather than written out.
        if (mMediaUri != null && !mMediaUri.isEmpty()) {
            try {
                jsonObject.put(MEDIA_URI, mMediaUri);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mParentMediaUri != null && !mParentMediaUri.isEmpty()) {
            try {
                jsonObject.put("parent_media_uri", mParentMediaUri);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mContentType != null && !mContentType.isEmpty()) {
            try {
                jsonObject.put("content_type", mContentType);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mSynopsisUrl != null && !mSynopsisUrl.isEmpty()) {
            try {
                jsonObject.put("synopsis_url", mSynopsisUrl);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mTitle != null && !mTitle.isEmpty()) {
            try {
                jsonObject.put("title", mTitle);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mDuration != null && !mDuration.isEmpty()) {
            try {
                jsonObject.put("duration", mDuration);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mTag != null && !mTag.isEmpty()) {
            try {
                jsonObject.put("tag", mTag);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mQueueId != null && !mQueueId.isEmpty()) {
            try {
                // The queue id goes out under the plain key "id".
                jsonObject.put("id", mQueueId);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        try {
            if (mRating != Integer.MIN_VALUE) {
                jsonObject.put("userRating", mRating);
            }
            if (mViewCount != Integer.MIN_VALUE) {
                jsonObject.put("viewCount", mViewCount);
            }
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Short-key form: "ct" for content type, "id" for queue id, "mid" for media URI, and "ts" for
     * the timestamp as a string, plus the rating and view count when set. Long.toString never
     * gives null or empty, so "ts" is always present, for example "0" for an item made with the
     * no-arg constructor.
     */
    public JSONObject toPaxProfileJson() {
        JSONObject jsonObject = new JSONObject();

        if (mContentType != null && !mContentType.isEmpty()) {
            try {
                jsonObject.put("ct", mContentType);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }
        if (mQueueId != null && !mQueueId.isEmpty()) {
            try {
                jsonObject.put("id", mQueueId);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        if (mMediaUri != null && !mMediaUri.isEmpty()) {
            try {
                jsonObject.put("mid", mMediaUri);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }
        String strTimestamp = Long.toString(timestamp);
        if (strTimestamp != null && !strTimestamp.isEmpty()) {
            try {
                jsonObject.put("ts", strTimestamp);
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        }

        try {
            if (mRating != Integer.MIN_VALUE) {
                jsonObject.put("userRating", mRating);
            }
            if (mViewCount != Integer.MIN_VALUE) {
                jsonObject.put("viewCount", mViewCount);
            }
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public boolean equals(Object object) {

        // Anything that is not a PlaylistItem, null included, is unequal. Two null URIs are equal.
        if (object instanceof PlaylistItem) {
            String otherUri = ((PlaylistItem) object).mMediaUri;
            return otherUri == null ? this.mMediaUri == null : otherUri.equalsIgnoreCase(this.mMediaUri);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A URI that parses as an int hashes to that number, so "1234" gives 1234. Any other URI
        // folds its lower-cased characters in starting from 7, so "ab" gives (7*31+97)*31+98 = 9832.
        int hash = 7;
        if (mMediaUri == null) {
            // Matches equals, where all null-URI items are equal, so they share the hash 7.
            return hash;
        }
        try {
            hash = Integer.parseInt(mMediaUri);
        } catch (NumberFormatException ex) {
            for (int i = 0; i < mMediaUri.length(); i++) {
                hash = hash * 31 + Character.toLowerCase(Character.toUpperCase(mMediaUri.charAt(i)));
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        return "PlaylistItem: MediaUri: " + mMediaUri;
    }

    /**
     * The int is widened into the double field.
     */
    public void setRating(int mRating) {
        this.mRating = mRating;
    }

    public void setElapsedTime(long mElapsedTime) {
        this.mElapsedTime = mElapsedTime;
    }

    @Override
    public String getParentMediaUri() {
        return mParentMediaUri;
    }

    public void setParentMediaUri(String mParentMediaUri) {
        this.mParentMediaUri = mParentMediaUri;
    }

    /**
     * Returns the long as a float, which is exact only up to 16,777,216.
     */
    public float getElapsedTime() {
        return mElapsedTime;
    }

    @Override
    public String getMediaUri() {
        return mMediaUri;
    }

    public void setMediaUri(String mMediaUri) {
        this.mMediaUri = mMediaUri;
    }

    @Override
    public String getContentType() {
        return mContentType;
    }


    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public enum AvailabilityStatus {
        UNKNOWN,
        AVAILABLE,
        TRAILER
    }

    /**
     * This is the queue id that both JSON forms write under "id".
     */
    public String getId() {
        return mQueueId;
    }

    public void setSynopsisUrl(String mSynopsisUrl) {
        this.mSynopsisUrl = mSynopsisUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * This value is what toPaxProfileJson writes as "ts".
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
