package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.utils.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a Wrapper class for {@link SeatBookmarkRequester} which exposes only the required
 * APIs from {@link SeatBookmarkRequester}.
 */
public class SeatBookmarkV1 {
    /**
     * All calls delegate here; this class adds only the public Bookmark type and the listener
     * interfaces.
     */
    private final SeatBookmarkRequester bookmarkController;

    /**
     * Constructor for SeatBookmarkV1.
     *
     * @param controller <code> SeatPairingV1 </code> which takes care of pairing between seatback and seat-app
     */
    public SeatBookmarkV1(SeatPairingV1 controller) {
        this.bookmarkController = new SeatBookmarkRequester(controller);
    }

    /**
     * This method retrieves seat bookmarks from the seat
     *
     * @param param    appState parameter
     * @param listener successListener to notify the data and failureListener to notify the error reason
     */
    public void sendRetrieveBookmarksFromSeatCmd(JSONObject param, final OnBookmarksRetrieveListener listener) {
        this.bookmarkController.retrieveBookmarks(param, listener);
    }

    /**
     * This method retrieves seat bookmarks from the seat
     *
     * @param listener successListener to notify the data and failureListener to notify the error reason
     */
    @Deprecated
    public void sendRetrieveBookmarksFromSeatCmd(final OnBookmarksRetrieveListener listener) {
        // Same as the JSONObject overload with no app state; null is handed to the controller as
        // the param.
        this.bookmarkController.retrieveBookmarks(null, listener);
    }

    /**
     * This method pushes the bookmarks to the seat
     *
     * @param bookmarksList bookmarks to be sent to seat
     * @param appState      app state value
     * @param resume        not used
     * @param listener      successListener to notify the success or failure of the operation
     */
    @Deprecated
    public void sendPushBookmarksToSeatCmd(List<Bookmark> bookmarksList, JSONObject appState, boolean resume, final OnBookmarksPushListener listener) {
        // resume is ignored; this overload behaves exactly like the three-argument one.
        this.bookmarkController.pushBookmarks(bookmarksList, appState, listener);
    }

    /**
     * This method pushes the bookmarks to the seat
     *
     * @param bookmarksList bookmarks to be sent to seat
     * @param resume        not used
     * @param listener      successListener to notify the success or failure of the operation
     */
    @Deprecated
    public void sendPushBookmarksToSeatCmd(List<Bookmark> bookmarksList, boolean resume, final OnBookmarksPushListener listener) {
        // Neither resume nor an app state is sent; appState reaches the controller as null.
        this.bookmarkController.pushBookmarks(bookmarksList, null, listener);
    }

    public void sendPushBookmarksToSeatCmd(List<Bookmark> bookmarksList, JSONObject appState, final OnBookmarksPushListener listener) {
        this.bookmarkController.pushBookmarks(bookmarksList, appState, listener);
    }

    /**
     * This is a wrapper class over {@link aero.panasonic.inflight.services.common.v2.Bookmark} which removes client dependency on the latter
     */
    public static class Bookmark extends aero.panasonic.inflight.services.common.v2.Bookmark {

        /**
         * Constructors only forward to the common v2 Bookmark, so construction rules are those of
         * the base class.
         */
        public Bookmark() {
            super();
        }

        public Bookmark(String parentMediaUri) {
            super(parentMediaUri);
        }

        public Bookmark(JSONObject jsonObject) {
            super(jsonObject);
        }

        /**
         * These overrides only call super; they let clients use the methods through this type
         * without depending on the v2 class.
         */
        @Override
        public String getMediaUri() {
            return super.getMediaUri();
        }

        @Override
        public void setMediaUri(String mediaUri) {
            super.setMediaUri(mediaUri);
        }

        @Override
        public String getParentMediaUri() {
            return super.getParentMediaUri();
        }

        @Override
        public void setParentMediaUri(String parentMediaUri) {
            super.setParentMediaUri(parentMediaUri);
        }

        @Override
        public long getElapsedTime() {
            return super.getElapsedTime();
        }

        @Override
        public void setElapsedTime(long elapsedTime) {
            super.setElapsedTime(elapsedTime);
        }

        @Override
        public boolean isAvailable() {
            return super.isAvailable();
        }

        @Override
        public void saveBookmark(String state) {
            super.saveBookmark(state);
        }

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Builds the payload from an explicit key list instead of the base class's own toJson.
         */
        @Override
        public JSONObject toJson() {
            JSONObject bookmarkObj = new JSONObject();
            try {
                // With Android's org.json, put with a null value removes the key, so a null media
                // URI leaves media_uri absent rather than null.
                bookmarkObj.put("media_uri", this.getMediaUri());
                bookmarkObj.put("parent_media_uri", this.getParentMediaUri());
                bookmarkObj.put("sub_item", this.getSubMediaItemIndex());
                bookmarkObj.put("elapsed_time", this.getElapsedTime());
                bookmarkObj.put("last_updated", this.getLastUpdated());
                bookmarkObj.put("subtitle_code", this.getSubtitleCode());
                bookmarkObj.put("soundtrack_code", this.getSoundtrackCode());
                bookmarkObj.put("subtitle_language", this.getSubtitleCode());
                bookmarkObj.put("soundtrack_language", this.getSoundtrackCode());
                bookmarkObj.put("subtitle_type", this.getSubtitleType());
                bookmarkObj.put("soundtrack_type", this.getSoundtrackType());
            } catch (JSONException e) {
                // On a JSONException the keys added before the failure are kept and the partial
                // object is returned.
                Log.exception(e);
            }
            return bookmarkObj;
        }

        @Override
        public String toJsonString() {
            // Serializes this class's toJson, so the string carries the same keys.
            return toJson().toString();
        }
    }

    /**
     * Interface class for Bookmark list callbacks
     */
    public interface OnBookmarksRetrieveListener {

        /**
         * The success callback for {@link SeatBookmarkV1#sendRetrieveBookmarksFromSeatCmd(JSONObject, OnBookmarksRetrieveListener)} call
         *
         * @param bookmarks bookmarks received
         */
        void onBookmarksRetrieveSuccess(List<Bookmark> bookmarks);

        /**
         * This method is to notify error result of last bookmark command request sent.
         *
         * @param error The error object
         */
        void onSeatBookmarkCommandSendError(Error error);
    }

    /**
     * Interface class for Bookmark push callbacks
     */
    public interface OnBookmarksPushListener extends SeatPairingV1.SeatParingListener {

        /**
         * The success callback for {@link SeatBookmarkV1#sendPushBookmarksToSeatCmd(List, JSONObject, OnBookmarksPushListener)} call
         */
        void onSeatBookmarkCommandSendSuccess();

        /**
         * This method is to notify error result of last bookmark command request sent.
         *
         * @param error The error object
         */
        void onSeatBookmarkCommandSendError(Error error);
    }
}
