package aero.panasonic.inflight.services.seatpairing;

import org.json.JSONObject;

/**
 * Transactions exchanged with the paired seat (pull a snapshot, pull or push transactions). Each
 * reply, or the error in its place, reaches the listener with the request id it was sent with.
 */
public class SeatTransactionV1 {
    private final TransactionsHandler handler;

    public SeatTransactionV1(SeatPairingV1 seatPairing) {
        this.handler = new TransactionsHandler(seatPairing);
    }

    public void sendPullSnapshot(String requestId, JSONObject params, onTransactionsPullListener listener) {
        handler.pullSnapshot(requestId, params, listener);
    }

    public void sendPullTransactions(String requestId, JSONObject params, onTransactionsPullListener listener) {
        handler.pullTransactions(requestId, params, listener);
    }

    public void sendPushTransactions(String requestId, JSONObject params, onTransactionsPushListener listener) {
        handler.pushTransactions(requestId, params, listener);
    }

    public void getTransactionStatus(String requestId, JSONObject params, onTransactionsPullListener listener) {
        handler.getTransactionStatus(requestId, params, listener);
    }

    public interface onTransactionsPullListener {
        void onTransactionPullSuccess(String requestId, JSONObject result);
    }

    public interface onTransactionsPushListener {
        void onTransactionPushSuccess(String requestId, JSONObject result);
    }
}
