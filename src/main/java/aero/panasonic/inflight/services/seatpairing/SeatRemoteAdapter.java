/*
 * Bridges sync requests to the seat pairing transaction service. A caller's Bundle is wrapped in a
 * PendingRequest and posted to a dedicated HandlerThread, where RequestHandler turns it into a
 * JSON call on SeatTransactionV1, while the caller's thread blocks until a result string is
 * offered back. RequestThread buffers messages in a list until its looper is ready, then hands
 * them to the handler. Outstanding requests are tracked by a generated id in a concurrent map, and
 * the transaction listeners remove them when a reply arrives. The adapter is available only while
 * the seat pairing reports PAIRED, and onStop ends the thread.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.sync.IRemoteSyncAdapter;
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SeatRemoteAdapter <- RequestThread <- RequestHandler
 *
 */
public class SeatRemoteAdapter implements IRemoteSyncAdapter {

    private static final String TAG = SeatRemoteAdapter.class.getSimpleName();

    /**
     * Returned by getPriority and changed only through setPriority; starts at 1.
     */
    private int priority = 1;
    private RemoteSyncAdapterManager.GroupName groupName;
    private SeatPairingV1 seatPairing;
    private SeatTransactionV1 transaction;
    private RequestThread requestThread;

    private int refId;

    public SeatRemoteAdapter(SeatPairingV1 seatPairing, RemoteSyncAdapterManager.GroupName groupName) {
        super();

        this.seatPairing = seatPairing;
        this.groupName = groupName;

        // The identity-based hash of this adapter serves as its reference id, fixed for the
        // adapter's lifetime.
        refId = this.hashCode();

        // Taken once here; the same transaction object is passed to the request thread and from
        // there to its handler.
        transaction = this.seatPairing.getSeatTransacionV1();

        requestThread = new RequestThread(transaction, TAG);
        // Starting the thread leads to onLooperPrepared on the new thread; requests made before
        // that point are buffered rather than lost.
        requestThread.start();

    }

    @Override
    public int getRefId() {
        return refId;
    }

    @Override
    public RemoteSyncAdapterManager.GroupName getGroupName() {
        return groupName;
    }

    @Override
    public boolean isAvailable() {
        // Availability follows the pairing state live, so it changes as soon as the pairing status
        // leaves PAIRED.
        return seatPairing.getPairStatus() == SeatPairingV1.PairStatus.PAIRED;
    }

    @Override
    public boolean isActive() {
        // Active and available follow the same rule.
        return isAvailable();
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String sendRequest(Bundle request) {

        requestThread.getHandler();

        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.setBundle(request);

        // Blocks the calling thread until the handler offers a result: the response JSON, an error
        // message, an empty string for a null response, or null if the wait is interrupted. The
        // call must not be made on the request thread itself, because that thread's looper has to
        // run to deliver the result.
        return pendingRequest.execute();
    }

    public static String getTag() {
        return TAG;
    }

    public static RequestThread getRequestThread(SeatRemoteAdapter adapter) {
        return adapter.requestThread;
    }

    /**
     * Used to send information and pull/push transactions to/from seat.
     *
     */
    public static final class RequestHandler extends Handler {

        /**
         * Message id for use in a message.
         *
         */
        public enum MessageId {
            MsgSendRequest,
            MsgCancelRequest,
            MsgNotifyResponse,
            MsgNotifyError
        }

        /**
         * Static, so a single count is shared by every handler instance and ids stay distinct
         * across adapters, e.g. "pullTransactions-1" followed by "pullSnapshot-2".
         */
        private static AtomicInteger requestCounter = new AtomicInteger();

        private SeatTransactionV1 transaction;
        /**
         * Maps a request id to the PendingRequest whose caller is waiting for it.
         */
        private ConcurrentHashMap<String, PendingRequest> pendingRequests = new ConcurrentHashMap<String, PendingRequest>();
        private final RequestThread requestThread;

        public static ConcurrentHashMap getPendingRequests(RequestHandler handler) {
            return handler.pendingRequests;
        }

        public static RequestThread getRequestThread(RequestHandler handler) {
            return handler.requestThread;
        }

        public RequestHandler(final Looper looper, final SeatTransactionV1 transaction, final RequestThread requestThread) {
            super(looper);

            this.transaction = transaction;
            this.requestThread = requestThread;
        }

        @Override
        public final void handleMessage(final Message msg) {
            // Relies on msg.what being a MessageId ordinal, as RequestThread sets it; any other
            // value throws ArrayIndexOutOfBoundsException.
            final MessageId messageId = MessageId.values()[msg.what];
            final PendingRequest pendingRequest = (PendingRequest) msg.obj;
            final Bundle bundle = msg.getData();
            boolean succeed = false;
            String requestId;

            // MsgCancelRequest has no case here, so such a message is ignored.
            switch (messageId) {

                case MsgSendRequest:

                    // Check the request syntax
                    String methodName = bundle.getString("methodname");
                    // With no methodname in the bundle, the id becomes something like "null-5",
                    // and the request is rejected below.
                    requestId = new StringBuilder().insert(0, methodName + "-")
                            .append(requestCounter.incrementAndGet())
                            .toString();

                    // Keep the pending request until its response arrives. It is kept before the
                    // hand-off, so a reply given during the hand-off finds it.
                    pendingRequests.put(requestId, pendingRequest);

                    // A name matching none of the three branches, such as "getStatus", leaves
                    // succeed false and is reported as a bad request.
                    if (methodName != null) {
                        if (methodName.equalsIgnoreCase("pushTransactions")) {
                            succeed = sendPushTransactions(requestId, bundle);
                        } else if (methodName.equalsIgnoreCase("pullTransactions")) {
                            succeed = sendPullTransactions(requestId, bundle);
                        } else if (methodName.equalsIgnoreCase("pullSnapshot")) {
                            succeed = sendPullSnapshot(requestId, bundle);
                        }
                    }

                    // A rejected request is taken out of the map again.
                    if (!succeed) {
                        // The error goes back onto this thread's queue as a new message, so the
                        // caller is woken with the error text only after this message has been
                        // handled.
                        pendingRequests.remove(requestId);
                        // Error: unable to send request to remote, notify requestSync listener
                        requestThread.notifyError(pendingRequest, Error.ERROR_BAD_REQUEST);
                    }

                    break;

                case MsgNotifyResponse:
                    if (pendingRequest != null) {
                        // When notifyResponse got a null response, it set no data, so getData
                        // gives an empty Bundle, getString returns null and offerResult stores "".
                        pendingRequest.offerResult(msg.getData().getString("RESPONSE"));
                    }
                    break;

                case MsgNotifyError:
                    if (pendingRequest != null) {
                        // The error message text is handed to the caller as its result, in the
                        // same form as a response.
                        pendingRequest.offerResult(msg.getData().getString("ERROR_MSG"));
                    }
                    break;
            }
        }

        /**
         * Sends pull transaction request to seat pairing
         *
         * @param requestId
         * @param bundle
         */
        private boolean sendPullTransactions(final String requestId, final Bundle bundle) {

            // Both base_transaction_id and group_name are required; if either is missing the
            // method returns false and handleMessage reports a bad request.
            String base_transaction_id = bundle.getString("base_transaction_id");
            if (base_transaction_id == null) {
                return false;
            } else {
                String group_name = bundle.getString("group_name");
                if (group_name == null) {
                    return false;
                } else {
                    // getInt yields 0 when the key is absent, so count is sent only when positive;
                    // 0 or -1 is omitted.
                    int count = bundle.getInt("count");

                    try {
                        JSONObject params = new JSONObject();
                        params.put("base_transaction_id", base_transaction_id);
                        params.put("group_name", group_name);

                        if (count > 0) {
                            params.put("count", count);
                        }

                        // True means only that the request was handed off; the reply comes later
                        // through pullListener, keyed by requestId.
                        transaction.sendPullTransactions(requestId, params, pullListener);
                        return true;
                    } catch (JSONException exc) {
                        Log.exception(exc);
                        return false;
                    }
                }
            }
        }

        /**
         * Sends push transaction request to seat pairing
         *
         * @param requestId
         * @param bundle
         */
        private boolean sendPushTransactions(final String requestId, final Bundle bundle) {

            Log.v(TAG, "sendPushTransaction: " + bundle);

            String group_name = bundle.getString("group_name");
            if (group_name == null) {
                return false;
            } else {
                String h_id = bundle.getString("h_id");
                if (h_id == null) {
                    return false;
                } else {
                    String t_id = bundle.getString("t_id");
                    if (t_id == null) {
                        return false;
                    } else {
                        // group_name, h_id, t_id and transactions must all be present before
                        // anything is built.
                        String transaction_list = bundle.getString("transactions");
                        if (transaction_list == null) {
                            return false;
                        }

                        try {
                            JSONObject params = new JSONObject();
                            params.put("group_name", group_name);
                            params.put("h_id", h_id);
                            params.put("t_id", t_id);
                            // The transactions string must parse as a JSON object; array text or
                            // malformed text throws JSONException and the request is rejected.
                            params.put("transactions", new JSONObject(transaction_list));

                            transaction.sendPushTransactions(requestId, params, pushListener);
                            return true;
                        } catch (JSONException exc) {
                            Log.exception(exc);
                            return false;
                        }
                    }
                }
            }
        }

        /**
         * Sends pull snapshot request to seat pairing
         *
         * @param requestId
         * @param bundle
         */
        private boolean sendPullSnapshot(final String requestId, final Bundle bundle) {

            String group_name = bundle.getString("group_name");
            if (group_name == null) {
                return false;
            } else {
                try {
                    JSONObject params = new JSONObject();
                    params.put("group_name", group_name);

                    // Snapshot replies share pullListener, so they are answered the same way as
                    // pulled transactions.
                    transaction.sendPullSnapshot(requestId, params, pullListener);
                    return true;
                } catch (JSONException exc) {
                    Log.exception(exc);
                    return false;
                }
            }
        }

        private SeatTransactionV1.onTransactionsPullListener pullListener = new SeatTransactionV1.onTransactionsPullListener() {
            @Override
            public final void onTransactionPullSuccess(final String requestId, final JSONObject result) {

                // Removing the entry means each id is answered at most once; an unknown or already
                // answered id gives null, which notifyResponse logs and drops.
                PendingRequest requestSync = pendingRequests.remove(requestId);

                requestThread.notifyResponse(requestSync, result.toString());
            }

        };

        private SeatTransactionV1.onTransactionsPushListener pushListener = new SeatTransactionV1.onTransactionsPushListener() {
            @Override
            public final void onTransactionPushSuccess(final String requestId, final JSONObject result) {

                // Works like the pull listener: the entry is removed and the JSON result goes back
                // to the waiting caller as text.
                PendingRequest requestSync = pendingRequests.remove(requestId);

                requestThread.notifyResponse(requestSync, result.toString());
            }

        };
    }

    /**
     * A request sent to seat pairing that waits for its response.
     *
     */
    public final class PendingRequest {

        /**
         * The enclosing adapter, used by execute to reach its RequestThread.
         */
        private SeatRemoteAdapter adapter;
        private BlockingQueue<String> responses;
        private Bundle bundle;

        public PendingRequest() {
            adapter = SeatRemoteAdapter.this;
            // Capacity one holds a single result per request; add throws IllegalStateException if
            // a second result is offered before the first is taken.
            responses = new ArrayBlockingQueue<String>(1);
        }

        private String waitForResponse() {

            String response = null;
            try {
                response = responses.take();
            } catch (final InterruptedException exc) {

                // After an interrupt, the response stays null and is returned as such.
                Log.exception(exc);
            }

            return response;
        }

        public final void offerResult(final String response) {
            // ArrayBlockingQueue rejects null, so a null response is stored as "", which also
            // keeps it distinct from the null an interrupted wait returns.
            responses.add((response == null) ? "" : response);
        }

        public final void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public final String execute() {
            RequestThread reqThread = SeatRemoteAdapter.getRequestThread(adapter);

            // Enqueueing must come before waiting, because take blocks this thread until the
            // handler answers.
            reqThread.enqueueRequest(this);
            return waitForResponse();
        }

        public final Bundle getBundle() {
            return bundle;
        }

    }

    /**
     * Used to handle the thread that sends the sync request to seat pairing.
     */
    public final static class RequestThread extends HandlerThread {

        /**
         * Null until the looper is prepared, and null again after clearHandler; while it is null,
         * messages go to pendingMessages.
         */
        private RequestHandler handler;
        /**
         * Holds messages posted before the handler exists; the synchronized methods guard it.
         */
        private List<Message> pendingMessages;
        private final SeatTransactionV1 transaction;

        public RequestThread(final SeatTransactionV1 transaction, final String sysName) {

            super(sysName);

            this.handler = null;
            this.pendingMessages = (List<Message>) new ArrayList();
            this.transaction = transaction;
        }

        public final synchronized void enqueueRequest(final PendingRequest requestSync) {

            Log.v(TAG, "sendRequestToHandler() " + requestSync.getBundle());

            final Message msg = new Message();

            msg.obj = requestSync;
            msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
            // The request Bundle becomes the message data, and handleMessage reads methodname and
            // the parameters from it.
            msg.setData(requestSync.getBundle());

            // Because this method and onLooperPrepared share the thread's lock, each message is
            // either posted directly or buffered and flushed later, never lost between the check
            // and the flush.
            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }

        public final synchronized void notifyResponse(final PendingRequest requestSync, final String response) {
            Log.v(TAG, "notifyResponse()");
            if (requestSync == null) {
                Log.w(TAG, "requestSync == null");
                return;
            }

            final Message msg = new Message();

            msg.obj = requestSync;

            Bundle bundle = new Bundle();
            if (response != null) {

                bundle.putString("RESPONSE", response);
                msg.setData(bundle);
            }

            msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();

            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }

        public final synchronized void notifyError(final PendingRequest requestSync, final Error error) {
            Log.v(TAG, "notifyError()");
            if (requestSync == null) {
                Log.w(TAG, "requestSync == null");
                return;
            }

            final Message msg = new Message();

            msg.obj = requestSync;

            Bundle bundle = new Bundle();

            // Both the id and the message are stored, but handleMessage reads only ERROR_MSG.
            bundle.putInt("ERROR_ID", error.getErrorId());
            bundle.putString("ERROR_MSG", error.getErrorMessage());

            msg.setData(bundle);
            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();

            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }

        @Override
        public final synchronized void onLooperPrepared() {

            super.onLooperPrepared();

            // Bound to this thread's looper, so every handleMessage call runs on this thread.
            handler = new RequestHandler(this.getLooper(), transaction, this);

            // remove(0) flushes the buffered messages oldest first, keeping the order in which
            // they were posted.
            while (!pendingMessages.isEmpty()) {
                handler.sendMessage(pendingMessages.remove(0));
            }

        }

        public final void clearHandler() {

            if (handler != null) {
                // Drops queued messages of each MessageId before the handler is released.
                handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                handler = null;
            }
        }

        public final Handler getHandler() {
            return handler;
        }
    }

    public void onStop() {
        if (requestThread != null) {
            // quit stops the looper first, and clearHandler then discards whatever is still
            // queued; after onStop, requestThread is null and sendRequest can no longer be used.
            requestThread.quit();
            requestThread.clearHandler();
            requestThread = null;
        }

        if (transaction != null) {
            transaction = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        Log.v(TAG, "finalize()");
        // Runs onStop when the adapter is garbage collected, in case it was not stopped
        // explicitly.
        this.onStop();
    }

}
