/*
 * Sends transaction snapshot, pull, push and status commands to the paired seat and returns every
 * outcome through the listener's success method, keyed by the caller's requestId. Each public
 * request builds a command with RCMessageBuilder and sends it with a Pull or Push callback. If no
 * controller exists or the send is not STATUS_QUEUED, it reports a not-paired error immediately.
 * Errors take the shape {"error":{"code":N}} from buildErrorJson, so listeners tell failures apart
 * by inspecting the JSON rather than by which method was called.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;

import org.json.JSONException;
import org.json.JSONObject;

class TransactionsHandler {

    private SeatController seatController;


    /**
     * Holds the requestId so the caller can match the asynchronous reply; both error paths become
     * error JSON passed to onTransactionPullSuccess.
     */
    public final class PullTransactionsCallback implements SeatController.SyncRemoteControlMessageListener {
        /**
         * The outer handler is captured only to be passed to dataErrorResponse.
         */
        private TransactionsHandler handler = TransactionsHandler.this;
        private SeatTransactionV1.onTransactionsPullListener listener;
        private String requestId;

        public PullTransactionsCallback(String requestId, SeatTransactionV1.onTransactionsPullListener listener) {
            this.listener = listener;
            this.requestId = requestId;
        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject payload) {
            listener.onTransactionPullSuccess(requestId, payload);
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError e) {
            listener.onTransactionPullSuccess(requestId, dataErrorResponse(handler, e));
        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int errorCode) {
            listener.onTransactionPullSuccess(requestId, errorResponse(errorCode));
        }
    }

    /**
     * Works like PullTransactionsCallback but delivers to onTransactionPushSuccess; only
     * pushTransactions creates it.
     */
    public final class PushTransactionsCallback implements SeatController.SyncRemoteControlMessageListener {

        private TransactionsHandler handler = TransactionsHandler.this;
        private SeatTransactionV1.onTransactionsPushListener listener;
        private final String requestId;

        public PushTransactionsCallback(String requestId, SeatTransactionV1.onTransactionsPushListener listener) {
            this.listener = listener;
            this.requestId = requestId;
        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject payload) {
            listener.onTransactionPushSuccess(requestId, payload);
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError e) {
            listener.onTransactionPushSuccess(requestId, dataErrorResponse(handler, e));
        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int errorCode) {
            listener.onTransactionPushSuccess(requestId, errorResponse(errorCode));
        }
    }

    public static JSONObject errorResponse(int errorId) {
        return buildErrorJson(errorId);
    }

    /**
     * E.g. errorId 1506 yields {"error":{"code":1506}}; if a put fails, the stack trace is printed
     * and the possibly empty object is still returned.
     */
    private static JSONObject buildErrorJson(int errorId) {
        JSONObject returnJson = new JSONObject();
        try {
            JSONObject error = new JSONObject();
            error.put("code", errorId);
            returnJson.put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnJson;
    }

    /**
     * Uses the DataError's id as the error code.
     */
    public static JSONObject dataErrorResponse(TransactionsHandler handler, DataError e) {
        return buildErrorJson(e.getErrorId());
    }

    /**
     * Only ERROR_NOT_PAIRED has a mapped code, 1506; any other Error produces code 0. Overload
     * resolution picks this version for Error arguments and the public one for ints.
     */
    private static JSONObject errorResponse(Error e) {
        int apitErrorId = 0;
        switch (e) {
            case ERROR_NOT_PAIRED:
                apitErrorId = 1506;
                break;
            default:
                break;
        }
        return buildErrorJson(apitErrorId);
    }

    /**
     * @hide
     */
    public TransactionsHandler(SeatPairingV1 seatPairingV1) {
        this.seatController = seatPairingV1.getSeatPairingController();
    }

    /**
     * A non-null status other than STATUS_QUEUED also triggers the immediate not-paired error, so
     * a caller can see it even when a controller exists.
     */
    public final void pullSnapshot(String requestId, JSONObject payload, SeatTransactionV1.onTransactionsPullListener listener) {
        String command = RCMessageBuilder.buildRequest("pullSnapshot", payload).toString();
        SeatMediaRemoteController.Status status = null;
        if (seatController != null) {
            status = seatController.sendRemoteMessageSync(command, new PullTransactionsCallback(requestId, listener));
        }
        if (status == null || status != SeatMediaRemoteController.Status.STATUS_QUEUED) {
            listener.onTransactionPullSuccess(requestId, errorResponse(Error.ERROR_NOT_PAIRED));
        }
    }

    /**
     * Same flow as pullSnapshot, under the "pullTransactions" action.
     */
    public final void pullTransactions(String requestId, JSONObject payload, SeatTransactionV1.onTransactionsPullListener listener) {
        String command = RCMessageBuilder.buildRequest("pullTransactions", payload).toString();
        SeatMediaRemoteController.Status status = null;
        if (seatController != null) {
            status = seatController.sendRemoteMessageSync(command, new PullTransactionsCallback(requestId, listener));
        }
        if (status == null || status != SeatMediaRemoteController.Status.STATUS_QUEUED) {
            listener.onTransactionPullSuccess(requestId, errorResponse(Error.ERROR_NOT_PAIRED));
        }
    }

    /**
     * Same flow, but both the reply and the not-paired error go to the push listener.
     */
    public final void pushTransactions(String requestId, JSONObject payload, SeatTransactionV1.onTransactionsPushListener listener) {
        String command = RCMessageBuilder.buildRequest("pushTransactions", payload).toString();
        SeatMediaRemoteController.Status status = null;
        if (seatController != null) {
            status = seatController.sendRemoteMessageSync(command, new PushTransactionsCallback(requestId, listener));
        }
        if (status == null || status != SeatMediaRemoteController.Status.STATUS_QUEUED) {
            listener.onTransactionPushSuccess(requestId, errorResponse(Error.ERROR_NOT_PAIRED));
        }
    }

    /**
     * Status queries reuse the pull callback, so their replies arrive through
     * onTransactionPullSuccess.
     */
    public final void getTransactionStatus(String requestId, JSONObject payload, SeatTransactionV1.onTransactionsPullListener listener) {
        String command = RCMessageBuilder.buildRequest("getTransactionStatus", payload).toString();
        SeatMediaRemoteController.Status status = null;
        if (seatController != null) {
            status = seatController.sendRemoteMessageSync(command, new PullTransactionsCallback(requestId, listener));
        }
        if (status == null || status != SeatMediaRemoteController.Status.STATUS_QUEUED) {
            listener.onTransactionPullSuccess(requestId, errorResponse(Error.ERROR_NOT_PAIRED));
        }
    }
}
