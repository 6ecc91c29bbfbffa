/*
 * Sends crew-messaging requests to the seat: send a text message, fetch message limits and fetch
 * message history. Each request is built by RCMessageBuilder as a property-sync JSON object,
 * turned into a string, and passed to the seat controller's sendCrewMessageSync with a new
 * ResponseListener wrapping the caller's listener. ResponseListener passes successful JSON through
 * unchanged and turns both transport errors (via toCrewError) and numeric codes into
 * CrewMessagingV1.Error values. If no controller was available at construction, each request fails
 * at once with ERROR_NOT_PAIRED instead of being sent.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

class CrewMessagingRequests {

    private static final String TAG = "getMessageHistory";

    /**
     * The controller is read once here; each request method checks this stored reference for null
     * rather than asking SeatPairingV1 again.
     */
    public CrewMessagingRequests(SeatPairingV1 seatPairingV1) {
        this.seatController = seatPairingV1.getSeatPairingController();
    }

    /**
     * Puts the text under the "message" key of a send_crew_message property sync. Unlike the fetch
     * methods, the payload is built before the null-controller check, and a JSONException from put
     * is only logged, so the request still goes ahead.
     */
    public final void sendCrewMessage(String message, CrewMessagingV1.CrewMessagingListener listener) {
        JSONObject args = new JSONObject();
        try {
            args.put("message", message);
        } catch (JSONException e) {
            Log.exception(e);
        }
        JSONObject jmessage = RCMessageBuilder.buildPropertySync("send_crew_message", args);
        String payload = jmessage.toString();
        Log.v(TAG, "message payload for send crew message: " + payload);
        if (seatController != null) {
            seatController.sendCrewMessageSync(payload, new ResponseListener(listener));
        } else {
            Log.e(TAG, "SeatController is null");
            listener.onError(CrewMessagingV1.Error.ERROR_NOT_PAIRED);
        }
    }

    /**
     * Sends get_crew_message_limits with no arguments; the reply reaches the caller as raw JSON
     * through ResponseListener.onSeatRemoteControlCommandSendSuccess.
     */
    public final void fetchMessageLimits(CrewMessagingV1.CrewMessagingListener listener) {
        if (seatController != null) {
            JSONObject jmessage = RCMessageBuilder.buildPropertySync("get_crew_message_limits", null);
            String payload = jmessage.toString();
            Log.v(TAG, "message payload for send crew message: " + payload);
            seatController.sendCrewMessageSync(payload, new ResponseListener(listener));
        } else {
            Log.e(TAG, "SeatController is null");
            listener.onError(CrewMessagingV1.Error.ERROR_NOT_PAIRED);
        }
    }

    public final void fetchMessageHistory(CrewMessagingV1.CrewMessagingListener listener) {
        if (seatController != null) {
            JSONObject jmessage = RCMessageBuilder.buildPropertySync("get_crew_message_history", null);
            String payload = jmessage.toString();
            Log.v(TAG, "message payload for send crew message: " + payload);
            seatController.sendCrewMessageSync(payload, new ResponseListener(listener));
        } else {
            Log.e(TAG, "SeatController is null");
            listener.onError(CrewMessagingV1.Error.ERROR_NOT_PAIRED);
        }
    }

    /**
     * Folds the five connectivity and server failures into ERROR_TIMEOUT, so
     * DATA_ERROR_SERVER_ERROR is reported as a timeout. Any value not listed, such as a new
     * DataError constant, becomes ERROR_UNKNOWN. A null errorId throws NullPointerException from
     * the enum switch.
     */
    public static CrewMessagingV1.Error toCrewError(DataError errorId) {
        CrewMessagingV1.Error errorType;
        switch (errorId) {
            case DATA_ERROR_ACCESS_FORBIDDEN:
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_SERVER_ERROR:
            case DATA_ERROR_TIMEOUT:
                errorType = CrewMessagingV1.Error.ERROR_TIMEOUT;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                errorType = CrewMessagingV1.Error.ERROR_SERVICE_NOT_FOUND;
                break;
            case DATA_ERROR_NOT_PAIRED:
                errorType = CrewMessagingV1.Error.ERROR_NOT_PAIRED;
                break;
            default:
                errorType = CrewMessagingV1.Error.ERROR_UNKNOWN;
                break;
        }
        return errorType;
    }

    private SeatController seatController;

    /**
     * One instance is created per request and forwards exactly the callback the controller invokes
     * to the listener it was given.
     */
    public final class ResponseListener implements SeatController.SyncRemoteControlMessageListener {
        private CrewMessagingV1.CrewMessagingListener listener;
        private CrewMessagingRequests outer = CrewMessagingRequests.this;


        public ResponseListener(CrewMessagingV1.CrewMessagingListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError errorId) {
            listener.onError(CrewMessagingRequests.toCrewError(errorId));
        }

        /**
         * Maps numeric reply codes: 400 to bad request, 404 and 501 to service not found, 500 to
         * bad response, 413 to size exceeded and 414 to limit exceeded. Any other code, for
         * example 403, stays ERROR_UNKNOWN.
         */
        @Override
        public final void onSeatRemoteControlCommandDataError(int errorCode) {
            CrewMessagingV1.Error errorType = CrewMessagingV1.Error.ERROR_UNKNOWN;
            switch (errorCode) {
                case 400:
                    errorType = CrewMessagingV1.Error.ERROR_BAD_REQUEST;
                    break;
                case 404:
                case 501:
                    errorType = CrewMessagingV1.Error.ERROR_SERVICE_NOT_FOUND;
                    break;
                case 500:
                    errorType = CrewMessagingV1.Error.ERROR_BAD_RESPONSE;
                    break;
                case 413:
                    errorType = CrewMessagingV1.Error.ERROR_SIZE_EXCEED;
                    break;
                case 414:
                    errorType = CrewMessagingV1.Error.ERROR_LIMIT_EXCEED;
                    break;
            }
            listener.onError(errorType);
        }

        /**
         * The response is handed over without checking any code field inside it.
         */
        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject response) {
            listener.onDataReceived(response);
        }
    }
}
