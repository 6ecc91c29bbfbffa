/*
 * Builds remote-control JSON messages that read and write seat bookmarks, sends them through the
 * seat controller taken from the pairing object, and turns the asynchronous replies into bookmark
 * listener calls. A retrieve asks for the "seat_bookmarks_list" property, and a push wraps the
 * bookmarks and optional extras in a "bookmarksControl" request. Each send gets its own callback
 * object that holds the caller's listener and maps transport errors, API error codes and success
 * payloads onto the bookmark Error values. With no controller, the listener gets ERROR_NOT_PAIRED
 * at once and nothing is sent.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1.Bookmark;
import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1.OnBookmarksPushListener;
import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1.OnBookmarksRetrieveListener;
import aero.panasonic.inflight.services.seatpairing.SeatController.SyncRemoteControlMessageListener;
import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SeatBookmarkRequester {
    private static final String TAG = "getErrorById";

    /**
     * Captured once by the constructor and possibly null, so every send checks it first.
     */
    private SeatController seatController;

    public SeatBookmarkRequester(SeatPairingV1 seatPairing) {
        this.seatController = seatPairing.getSeatPairingController();
    }

    /**
     * @param listener - a call-back that provides the a list of Bookmark
     */
    public final void retrieveBookmarks(JSONObject config, final OnBookmarksRetrieveListener listener) {
        // The payload is built before the controller check, so config is serialized even when the
        // caller ends up with ERROR_NOT_PAIRED.
        String payload = RCMessageBuilder.buildGetProperty("seat_bookmarks_list",
                config).toString();
        if (seatController != null) {
            seatController.sendRemoteMessageSync(payload, new RetrieveCallback(listener));
        } else {
            listener.onSeatBookmarkCommandSendError(Error.ERROR_NOT_PAIRED);
        }
    }

    /**
     * @param bookmarkList - a list of Bookmark
     * @param listener  - a call-back that provides the status of the push command
     */
    public final void pushBookmarks(List<Bookmark> bookmarkList, JSONObject containerConfigs, final OnBookmarksPushListener listener) {
        JSONArray bookmarks = new JSONArray();
        // bookmarkList must be non-null; an empty list sends an empty "bookmarks" array rather
        // than failing.
        for (Bookmark bookmark : bookmarkList) {
            bookmarks.put(bookmark.toJson());
        }

        JSONObject opArgsJS;
        try {
            opArgsJS = new JSONObject();
            opArgsJS.put("bookmarks", bookmarks);
            // The "extras" key is left out entirely when no container configs are given.
            if (containerConfigs != null) {
                opArgsJS.put("extras", containerConfigs);
            }
            // Resulting shape, for example:
            // {"operation":"pushBookmarks","operation_args":{"bookmarks":[...],"extras":{...}}},
            // wrapped by the builder under the "bookmarksControl" request.
            JSONObject pushData = new JSONObject();
            pushData.put("operation", "pushBookmarks");
            pushData.put("operation_args", opArgsJS);

            String pushBookmarks = RCMessageBuilder.buildRequest("bookmarksControl", pushData).toString();
            if (seatController != null) {
                seatController.sendRemoteMessageSync(pushBookmarks, new PushCallback(listener));
            } else {
                listener.onSeatBookmarkCommandSendError(Error.ERROR_NOT_PAIRED);
            }
        } catch (JSONException e) {
            // A JSON failure here is only logged, and the listener gets no call at all.
            Log.e("Error", e.toString());
        }
    }

    /**
     * The call-back associated with the get bookmark command<br/> which will have the data of the
     * get bookmark request
     */
    public final class RetrieveCallback implements SyncRemoteControlMessageListener {
        /**
         * Receives exactly one call per reply, routed from whichever of the three controller
         * callbacks fires.
         */
        private OnBookmarksRetrieveListener retrieveListener;

        public RetrieveCallback(OnBookmarksRetrieveListener listener) {
            this.retrieveListener = listener;
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError error) {
            retrieveListener.onSeatBookmarkCommandSendError(Error.fromDataError(error));

        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int apiErrorCode) {

            retrieveListener.onSeatBookmarkCommandSendError(Error.fromApitError(apiErrorCode));

        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject jSONObject) {
            try {
                ArrayList<Bookmark> bookmarkList = new ArrayList<>();
                JSONObject rsp_json = null;
                // Both the wrapper and its "data" field may arrive either as embedded JSON text or
                // as already parsed JSON, so each is parsed only when it is a String.
                if (jSONObject.has("seat_bookmarks_list")) {
                    if (jSONObject.get("seat_bookmarks_list") instanceof String)
                        rsp_json = new JSONObject(jSONObject.getString("seat_bookmarks_list"));
                    else if (jSONObject.get("seat_bookmarks_list") instanceof JSONObject)
                        rsp_json = jSONObject.getJSONObject("seat_bookmarks_list");
                    // If "seat_bookmarks_list" is missing or has no "data", neither success nor
                    // error is reported to the listener.
                    if (rsp_json != null && rsp_json.has("data")) {
                        JSONArray array = null;
                        if (rsp_json.get("data") instanceof String)
                            array = new JSONArray(rsp_json.getString("data"));
                        else if (rsp_json.get("data") instanceof JSONArray)
                            array = rsp_json.getJSONArray("data");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                bookmarkList.add(new Bookmark(array.getJSONObject(i)));
                            }
                        }
                        // Success is still reported with an empty list when "data" is neither a
                        // string nor an array.
                        retrieveListener.onBookmarksRetrieveSuccess(bookmarkList);
                    }
                }
            } catch (JSONException e) {
                // Malformed embedded text, or an array element that is not an object, ends here as
                // ERROR_BAD_RESPONSE.
                Log.e(TAG, e.getMessage());
                retrieveListener.onSeatBookmarkCommandSendError(Error.ERROR_BAD_RESPONSE);
            }
        }
    }

    /**
     * The call-back associated with the pushBookmarks command<br/> which will contain a code
     * indicating the status of the request
     */
    public final class PushCallback implements SyncRemoteControlMessageListener {
        private OnBookmarksPushListener pushListener;

        public PushCallback(OnBookmarksPushListener listener) {
            pushListener = listener;
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError dataError) {
            pushListener.onSeatBookmarkCommandSendError(Error.fromDataError(dataError));
        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int i) {
            pushListener.onSeatBookmarkCommandSendError(Error.fromApitError(i));
        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject jSONObject) {
            // optInt gives 0 when "code" is absent, so {"data":{"code":200}} succeeds,
            // {"error":{"code":404}} maps to ERROR_BAD_RESPONSE, and anything else, such as
            // {"data":{"code":500}}, maps to ERROR_UNKNOWN.
            if (jSONObject.optJSONObject("data") != null && jSONObject.optJSONObject("data").optInt("code") == 200) {
                   pushListener.onSeatBookmarkCommandSendSuccess();
            } else if (jSONObject.optJSONObject("error") != null && jSONObject.optJSONObject("error").optInt("code") == 404) {
                pushListener.onSeatBookmarkCommandSendError(Error.ERROR_BAD_RESPONSE);
            } else {
                pushListener.onSeatBookmarkCommandSendError(Error.ERROR_UNKNOWN);
            }
        }

    }
}
