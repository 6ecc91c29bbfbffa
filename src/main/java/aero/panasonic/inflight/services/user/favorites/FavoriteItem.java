package aero.panasonic.inflight.services.user.favorites;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FavoriteItem class that hold information about a favorite.
 */
public class FavoriteItem implements Comparator<FavoriteItem> {
    /**
     * Integer.MIN_VALUE means "not set": toJson omits rating and view count while they hold it.
     * The JSON constructor replaces both with 0 defaults, so items read from JSON always write
     * them.
     */
    private double mRating = Integer.MIN_VALUE;
    private int mViewCount = Integer.MIN_VALUE;
    private long mElapsedTime = 0;
    private String mMediaUri;
    private String mParentMediaUri;
    private String mGlobalUri;
    private String mContentType;
    private String mTitle;
    private String mSynopsisUrl;
    private String mTag;
    private String mDuration;
    private AvailabilityStatus availabilityStatus;

    /**
     * AvailabilityStatus class that holds information about the availability status.
     */
    public enum AvailabilityStatus {
        UNKNOWN, AVAILABLE, TRAILER
    }

    /**
     * Constructor Method used to initialize a FavoriteItem from the mediaUri
     * of the item.
     *
     * @param mUri the Media URI of the item
     */
    public FavoriteItem(String mUri) {
        // Only the media URI is set and the other strings stay null, which toJson omits. This is
        // enough for equality lookups.
        mMediaUri = mUri;
    }

    /**
     * Constructor used to create a FavoriteItem from a JSONObject holding the attributes of the Favorite item.
     *
     * @param object the JSON
     */
    public FavoriteItem(JSONObject object) {
        // media_uri is the only required key. If it is missing, getString throws before anything
        // else is assigned, so every field keeps its default, including a null media URI. Optional
        // strings default to "" and numbers to 0.
        try {
            mMediaUri = object.getString("media_uri");
            mGlobalUri = object.optString("global_uri", "");
            mParentMediaUri = object.optString("parent_media_uri", "");

            mTitle = object.optString("title", "");
            mContentType = object.optString("content_type", "");

            mSynopsisUrl = object.optString("synopsis_url", "");
            mDuration = object.optString("duration", "");
            mTag = object.optString("tag", "");
            // This key is camelCase, unlike the other keys; toJson writes the same "userRating"
            // key.
            mRating = object.optDouble("userRating", 0);
            mElapsedTime = object.optLong("elapsed_time", 0);
            mViewCount = object.optInt("view_count", object.optInt("viewCount", 0));

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    /**
     * Method called to serialize the Favorite content values.
     *
     * @return the JSONObject serialized from the Favorites content values.
     */
    public JSONObject toJson() {
        // Null or empty strings are left out. Reading the result back restores them as "" through
        // the optString defaults.
        JSONObject object = new JSONObject();

        String mediaUri = mMediaUri;
        if (mediaUri != null && !mediaUri.isEmpty()) {
            try {
                object.put("media_uri", mediaUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String parentMediaUri = mParentMediaUri;
        if (parentMediaUri != null && !parentMediaUri.isEmpty()) {
            try {
                object.put("parent_media_uri", parentMediaUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String globalUri = mGlobalUri;
        if (globalUri != null && !globalUri.isEmpty()) {
            try {
                object.put("global_uri", globalUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String contentType = mContentType;
        if (contentType != null && !contentType.isEmpty()) {
            try {
                object.put("content_type", contentType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String synopsisUrl = mSynopsisUrl;
        if (synopsisUrl != null && !synopsisUrl.isEmpty()) {
            try {
                object.put("synopsis_url", synopsisUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String title = mTitle;
        if (title != null && !title.isEmpty()) {
            try {
                object.put("title", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String duration = mDuration;
        if (duration != null && !duration.isEmpty()) {
            try {
                object.put("duration", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String tag = mTag;
        if (tag != null && !tag.isEmpty()) {
            try {
                object.put("tag", tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // The int sentinel widens to double exactly, so this equality test is exact.
            if (mRating != Integer.MIN_VALUE) {
                object.put("userRating", mRating);
            }

            if (mViewCount != Integer.MIN_VALUE) {
                object.put("viewCount", mViewCount);
            }

            object.put("elapsed_time", mElapsedTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Compares two FavoriteItem objects based on MediaUri.
     *
     * @param left  first item
     * @param right second item
     * @return 0 if both items have the same MediaUri, otherwise 1.
     */
    @Override
    public int compare(FavoriteItem left, FavoriteItem right) {
        // Returns only 0 or 1, so it separates equal URIs from unequal ones but gives no ordering.
        // Both URIs must be non-null.
        if (left.getMediaUri().equalsIgnoreCase(right.getMediaUri())) {
            return 0;
        }
        return 1;
    }


    /**
     * Compares the object to another object for equality by comparing the MediaUri.
     *
     * @param obj the other object to compare for equality
     * @return true if it is the same object
     */
    @Override
    public boolean equals(Object obj) {

        // Only the media URI decides equality, ignoring case; title, type and the other fields do
        // not matter. The argument's URI must be non-null.
        if (obj instanceof FavoriteItem) {
            FavoriteItem item = (FavoriteItem) obj;
            return item.mMediaUri.equalsIgnoreCase(this.mMediaUri);
        }
        return false;
    }

    /**
     * Hash value for FavoriteItem.
     *
     * @return hash value
     */
    @Override
    public int hashCode() {

        // A numeric URI hashes to its int value, so "42" gives 42. Any other URI starts at 7 and
        // folds in each case-folded char times 31, so "ab" gives (7*31+97)*31+98 = 9832. Overflow
        // wraps silently.
        int hash = 7;

        try {
            hash = Integer.parseInt(this.mMediaUri);
        } catch (NumberFormatException e) {

            for (int i = 0; i < this.mMediaUri.length(); i++) {
                hash = hash * 31 + Character.toLowerCase(Character.toUpperCase(mMediaUri.charAt(i)));
            }
        }
        return hash;
    }


    /**
     * Gets the Favorites item as a String Object.
     *
     * @return A String type
     */
    @Override
    public String toString() {
        return "FavoritesItem: MediaUri: " + mMediaUri;
    }

    /**
     * Sets the rating of the Favorite item.
     *
     * @param rate rating of the item.
     */
    public void setRating(int rate) {
        // Stored as a double, so a whole-number rating is serialized as a double value.
        mRating = rate;
    }

    /**
     * Gets the duration of the Favorite item.
     *
     * @return duration
     */
    public String getDuration() {
        return mDuration;
    }

    /**
     * Sets the elapsed time of the Favorite item.
     *
     * @param elapsedTime elapsed time.
     */
    public void setElapsedTime(long elapsedTime) {
        mElapsedTime = elapsedTime;
    }

    /**
     * Gets the parentMediaUri of the Favorite Item.
     *
     * @return parentMediaUri
     */
    public String getParentMediaUri() {
        return mParentMediaUri;
    }

    /**
     * Sets the parentMediaUri of the Favorite Item.
     *
     * @param parentMediaUri element Uri of the parent element
     */
    public void setParentMediaUri(String parentMediaUri) {
        mParentMediaUri = parentMediaUri;
    }

    /**
     * Gets the elapsedTime of the Favorite Item.
     *
     * @return elapsedTime
     */
    public float getElapsedTime() {
        // The long is widened to float. Values above 16,777,216 may lose their lowest digits.
        return mElapsedTime;
    }

    /**
     * Gets the user rating of the Favorite item.
     *
     * @return rating
     */
    public double getRating() {
        return mRating;
    }

    /**
     * Gets the view count of the Favorite item.
     *
     * @return view count
     */
    public int getViewCount() {
        return mViewCount;
    }

    /**
     * Gets the global uri of the item.
     *
     * @return globalUri
     */
    public String getGlobalUri() {
        return mGlobalUri;
    }

    /**
     * Gets the MediaUri of the Favorite item.
     *
     * @return MediaUri
     */
    public String getmMediaUri() {
        return mMediaUri;
    }

    /**
     * Gets the MediaUri of the Favorite item.
     *
     * @return MediaUri
     */
    public String getMediaUri() {
        return mMediaUri;
    }

    /**
     * Sets the MediaUri of the Favorite item.
     *
     * @param mediaUri media URI
     */
    public void setMediaUri(String mediaUri) {
        mMediaUri = mediaUri;
    }

    /**
     * Sets the globalUri of the Favorite item.
     *
     * @param globalUri global media URI
     */
    public void setGlobalUri(String globalUri) {
        mGlobalUri = globalUri;
    }

    /**
     * Gets the content type of the Favorite item.
     *
     * @return content type
     */
    public String getContentType() {
        return mContentType;
    }

    /**
     * Sets the content type of the Favorite item.
     *
     * @param contentType content type of the item.
     */
    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    /**
     * Gets the title of the Favorites item.
     *
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets the title of the Favorite item.
     *
     * @param title title of the item
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Gets the synopsisUrl of the Favorite item.
     *
     * @return synopsisUrl
     */
    public String getSynopsisUrl() {
        return mSynopsisUrl;
    }

    /**
     * Sets the synopsis Url of the Favorite item.
     *
     * @param url synopsisUrl
     */
    public void setSynopsisUrl(String url) {
        mSynopsisUrl = url;
    }

    /**
     * Gets the availabilityStatus of the Favorite item.
     *
     * @return the value of the enum AvailabilityStatus
     */
    public AvailabilityStatus getAvailabilityStatus() {
        return availabilityStatus;
    }

    /**
     * Gets the tag of the Favorite item.
     *
     * @return always an empty string
     */
    public String getTag() {
        return "";
    }

    /**
     * Sets the tag of the Favorite item.
     *
     * @param tag value of tag
     */
    public void setTag(String tag) {
        mTag = tag;
    }


}
