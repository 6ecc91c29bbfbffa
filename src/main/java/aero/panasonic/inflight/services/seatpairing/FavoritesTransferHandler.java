/*
 * Carries favorites lists between the app and the paired seat over the seat controller's
 * remote-message channel. Outgoing requests build a favorites-control or get-property command with
 * RCMessageBuilder and pass through sendRequest, which wraps the caller's listener in a
 * FavoritesCallback so the reply becomes a success or a translated Error. Incoming seat events
 * reach onEventFromSeat and are routed by their "value" string to the listener given to
 * setFavoritesTransferRequestFromSeatListener; until one is set they are only logged.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Favorites Transfer Handler
 */
@SuppressWarnings("UnusedParameters")
class FavoritesTransferHandler implements SeatController.FavoritesTransferSeatControllListener {

    /**
     * Receives fetch, add and remove requests started by the seat; while null, incoming events are
     * dropped after logging.
     */
    private FavoritesTransferV1.FavoritesTransferRequestFromSeatListener requestListener;
    private SeatController seatController;

    /**
     * @hide
     */
    public FavoritesTransferHandler(SeatPairingV1 seatPairingV1) {
        // The controller is read once here and reused by every send; if it is null, sendRequest
        // reports ERROR_NOT_PAIRED instead of sending.
        this.seatController = seatPairingV1.getSeatPairingController();
        seatController.setSeatCapabilitiesListener(this);
    }

    /**
     * Every outgoing favorites command passes through here; the listener hears back either through
     * FavoritesCallback or, with no controller, at once with ERROR_NOT_PAIRED.
     */
    private void sendRequest(String command, FavoritesTransferV1.FavoritesTransferListener listener) {
        if (seatController != null) {
            seatController.sendRemoteMessageSync(command, new FavoritesCallback(listener));
        } else {
            listener.onFavoritesTransferError(Error.ERROR_NOT_PAIRED);
        }
    }

    @SuppressWarnings("StringConcatenationMissingWhitespace")
    @Override
    public void onEventFromSeat(JSONObject jsonObject) {
        String TAG = "SeatPairing";
        Log.v(TAG, "FAVORITES LIST EVENT: " + jsonObject.toString());
        try {
            // getString throws JSONException when "value" is missing, as do the payload lookups
            // below, so such an event ends in the catch and is only logged.
            String value = jsonObject.getString("value");
            if (requestListener != null) {

                // Dispatch by event name, e.g.
                // {"value":"favorites_add_items","payload":{"items":[...]}} calls
                // onFavoritesTransferRequestAddItemReceived with that array; a fetch passes
                // payload.extras instead of items, and unknown names hit the empty default and are
                // ignored.
                switch (value) {
                    case "favorites_request_items":
                        JSONObject payload = jsonObject.getJSONObject("payload");
                        JSONObject extras = payload.getJSONObject("extras");
                        requestListener.onFavoritesTransferRequestFetchAllReceived(extras);
                        break;
                    case "favorites_add_items":
                        payload = jsonObject.getJSONObject("payload");
                        JSONArray items = payload.getJSONArray("items");
                        requestListener.onFavoritesTransferRequestAddItemReceived(items);
                        break;
                    case "favorites_remove_items":
                        payload = jsonObject.getJSONObject("payload");
                        items = payload.getJSONArray("items");
                        requestListener.onFavoritesTransferRequestRemoveItemReceived(items);
                        break;
                    default:
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @SuppressWarnings("StringConcatenationMissingWhitespace")
    @Override
    public void onConnectionReset() {
        String TAG = "SeatPairing";
        Log.v(TAG, "FAVORITES onConnectionReset() ");
    }

    /**
     * Get notification about requests for Favorites from IFE messages
     */
    public final void setFavoritesTransferRequestFromSeatListener(FavoritesTransferV1.FavoritesTransferRequestFromSeatListener listener) {
        requestListener = listener;
    }

    /**
     * Send list of Favorites for seat
     */
    public final void requestAddItemsToSeat(JSONArray items, JSONObject items_extras, FavoritesTransferV1.FavoritesTransferListener favoritesTransferListener) {
        // Builds {"items": items, "extras": items_extras}, leaving out extras when null, then
        // sends it as an "addItems" command; a JSONException is logged and the command still goes
        // out with whatever was put before it.
        JSONObject payload = new JSONObject();

        try {
            payload.put("items", items);

            if (items_extras != null) {
                payload.put("extras", items_extras);
            }
        } catch (JSONException e) {
            Log.exception(e);
        }

        String command = RCMessageBuilder.buildFavoritesControl("addItems", payload).toString();

        sendRequest(command, favoritesTransferListener);

    }

    /**
     * Send list of Favorites for seat
     */
    public final void requestLoadItemsToSeat(JSONArray items, JSONObject items_extras, FavoritesTransferV1.FavoritesTransferListener favoritesTransferListener) {
        // Same payload shape as requestAddItemsToSeat, sent under the "loadItems" action.
        JSONObject payload = new JSONObject();

        try {
            payload.put("items", items);

            if (items_extras != null) {
                payload.put("extras", items_extras);
            }
        } catch (JSONException e) {
            Log.exception(e);
        }

        String command = RCMessageBuilder.buildFavoritesControl("loadItems", payload).toString();

        sendRequest(command, favoritesTransferListener);
    }

    /**
     * Request list of Favorites on seat
     */
    public final void requestAllItemsFromSeat(JSONObject items_extras, FavoritesTransferV1.FavoritesTransferListener favoritesTransferListener) {
        // Unlike the other requests, this is a get-property query for "seat_favorites_list", with
        // the extras passed directly rather than wrapped in a payload.
        String command = RCMessageBuilder.buildGetProperty("seat_favorites_list", items_extras).toString();
        sendRequest(command, favoritesTransferListener);
    }

    /**
     * Request remove favorites from seat
     */
    public final void requestRemoveItemsFromSeat(JSONArray items, JSONObject items_extras, FavoritesTransferV1.FavoritesTransferListener favoritesTransferListener) {
        // Payload built as in requestAddItemsToSeat and sent as "removeItems"; here a
        // JSONException is also logged with its message under the "SeatPairing" tag.
        JSONObject payload = new JSONObject();

        try {
            payload.put("items", items);
            if (items_extras != null) {
                payload.put("extras", items_extras);
            }
        } catch (JSONException e) {
            Log.exception(e);
            Log.e("SeatPairing", e.getMessage());
        }
        String command = RCMessageBuilder.buildFavoritesControl("removeItems", payload).toString();
        sendRequest(command, favoritesTransferListener);
    }

    /**
     * Request clear Favorites list on seat
     */
    public final void requestClearItemsFromSeat(JSONObject items_extras, FavoritesTransferV1.FavoritesTransferListener favoritesTransferListener) {
        // Clearing needs no items, so the payload stays null unless extras are given; if the put
        // fails, it is left as the empty object just created.
        JSONObject payload = null;
        if (items_extras != null) {
            try {
                payload = new JSONObject();
                payload.put("extras", items_extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String command = RCMessageBuilder.buildFavoritesControl("clearItems", payload).toString();
        sendRequest(command, favoritesTransferListener);
    }

    @Override
    public void onSeatPairingStatusChanged(SeatPairingV1.PairStatus pairStatus) {
    }

    /**
     * Adapts the controller's three reply paths to the favorites listener: a reply payload goes to
     * onFavoritesTransferSuccess, while a DataError or a numeric code is converted by
     * Error.fromDataError or Error.fromApitError. A null listener turns every reply into a no-op.
     */
    public final class FavoritesCallback implements SeatController.SyncRemoteControlMessageListener {
        private FavoritesTransferV1.FavoritesTransferListener transferListener;

        public FavoritesCallback(FavoritesTransferV1.FavoritesTransferListener listener) {
            this.transferListener = listener;
        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject payload) {
            if (transferListener != null) {
                transferListener.onFavoritesTransferSuccess(payload);
            }
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError e) {
            if (transferListener != null) {
                transferListener.onFavoritesTransferError(Error.fromDataError(e));
            }
        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int errorCode) {
            if (transferListener != null) {
                transferListener.onFavoritesTransferError(Error.fromApitError(errorCode));
            }
        }
    }
}
