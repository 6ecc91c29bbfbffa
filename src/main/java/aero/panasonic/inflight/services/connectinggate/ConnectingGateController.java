/*
 * Carries connecting-gate requests and change events between app code and two bound remote
 * services. The constructor starts a background RequestThread and binds an IfeService connection,
 * which delivers info-changed and system events, and a data-service connection, which carries
 * requests and responses. Requests submitted before the data service connects wait in
 * pendingRequests and are handed to the RequestThread on connect. The thread itself holds messages
 * in pendingMessages until its Looper is ready. On that thread the RequestHandler sends or cancels
 * over AIDL and records each service-issued id in requestsById. A reply arriving on a binder
 * thread is matched back by id and delivered on the handler thread, while info-changed events are
 * posted to the creating thread as ConnectingGateInfoTask runnables.
 */
package aero.panasonic.inflight.services.connectinggate;

import aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ConnectingGateController {

    private static final String TAG = "ConnectingGateController";

    private Context context;

    /**
     * This instance's hash code, passed with every AIDL call so that both services can tell this
     * controller's registrations, requests and cancels apart from other controllers'.
     */
    private int controllerId;

    /**
     * Id of the thread that built the controller; that thread's Looper backs mainHandler, so
     * listener callbacks run there.
     */
    private long creatorThreadId;

    private DataServiceConnection dataServiceConnection;
    private IfeServiceConnection ifeServiceConnection;


    private ConnectingGateV1.ConnectingGateInfoChangedListener connectingGateInfoChangedListener;

    /**
     * Requests submitted while the data service is not yet bound; they are drained in
     * DataServiceConnection.onServiceConnected.
     */
    private ArrayList<RequestBase> pendingRequests;
    /**
     * Maps the id returned by the data service to its request, so callbacks arriving on a binder
     * thread can find and remove it; every access locks on this map.
     */
    private Map<String, RequestBase> requestsById;
    private Handler mainHandler;

    private RequestThread requestThread;


    /**
     * Constructs ConnectingGateController
     */
    public ConnectingGateController(Context context) {
        // Keeps the application context rather than the caller's, so the bindings and the later
        // unbindService in finalize use one long-lived context.
        this.context = context.getApplicationContext();
        controllerId = this.hashCode();
        dataServiceConnection = new DataServiceConnection();
        ifeServiceConnection = new IfeServiceConnection();

        // The thread is started before binding; until its Looper is prepared, enqueueRequest parks
        // messages in pendingMessages instead of losing them.
        requestThread = new RequestThread(dataServiceConnection, this);
        requestThread.start();
        pendingRequests = new ArrayList<>();
        requestsById = new HashMap<>();
        creatorThreadId = -1L;
        if (Thread.currentThread().getId() != creatorThreadId) {
            // A no-argument Handler attaches to the calling thread's Looper, so the constructor
            // must run on a thread that has one, normally the main thread.
            mainHandler = new Handler();
            creatorThreadId = Thread.currentThread().getId();
        }

        ServiceUtil serviceUtil = new ServiceUtil(this.context);
        // Both binds are asynchronous; the services become usable only once the matching
        // onServiceConnected runs.
        serviceUtil.bindToIfeService(ifeServiceConnection, 73);
        serviceUtil.bindToIfeDataService("catalog", dataServiceConnection);
    }

    static String getTag() {
        return TAG;
    }

    ConnectingGateV1.ConnectingGateInfoChangedListener getListener() {
        return connectingGateInfoChangedListener;
    }

    /**
     * Owns the IDataApi proxy; isConnected is true exactly while that proxy is non-null, and that
     * decides whether requests go straight to the thread or wait.
     */
    public class DataServiceConnection implements ServiceConnection {

        private final String tag = DataServiceConnection.class.getSimpleName();
        private IDataApi dataApi;

        private DataServiceConnection() {
            dataApi = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(tag, "onServiceConnected(" + name + ")");
            if (service != null)
                dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi != null) {
                Log.v(tag, "Service bound succeed!");
                try {
                    // The callback is registered before pending requests are flushed, so replies
                    // to those requests have somewhere to arrive.
                    dataApi.registerConnectingGate(callback, controllerId);
                    for (RequestBase request : pendingRequests) {
                        requestThread.enqueueRequest(request);
                    }
                    // Cleared only after the loop; if registerConnectingGate throws, the loop is
                    // skipped and the requests stay pending for the next connect.
                    pendingRequests.clear();

                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, "aidl call error!");
                }
                Log.v(tag, "register callback succeed!");
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag, "onServiceDisconnected(" + name + ")");
            // After this, isConnected is false, so ConnectingGateController.sendRequest parks new
            // requests in pendingRequests again.
            dataApi = null;
        }

        public final boolean isConnected() {
            return dataApi != null;
        }


        /**
         * Invoked by the data service on a binder thread. takeRequest removes the entry, so each
         * id is answered at most once; an unknown id yields null, which notifyResponse and
         * notifyError ignore.
         */
        private IConnectingGateCallback callback = new IConnectingGateCallback.Stub() {


            @Override
            public void onConnectingGateRequestSuccess(String requestId, Bundle response) throws RemoteException {
                Log.v(tag, "onPaymentClientRequestSuccess: " + response);
                if (requestThread != null)
                    requestThread.notifyResponse(takeRequest(requestId), response);

            }

            @Override
            public void onConnectingGateRequestError(String requestId, int errorId, String errorMsg) throws RemoteException {

                Log.d(tag, "onPaymentClientRequestError: " + errorMsg);
                if (requestThread != null)
                    requestThread.notifyError(takeRequest(requestId), errorId, errorMsg);

            }
        };

        /**
         * Runs on the RequestThread via MsgSendRequest. A null request, or a connection lost since
         * enqueueing, is dropped without any callback to the request.
         */
        public final void sendRequest(RequestBase request) {
            if (request != null && isConnected()) {
                Log.v(tag, "sendConnectingGateRequest..");

                try {
                    // The lock is held across the remote call, so if the reply races back before
                    // put, takeRequest on the binder thread blocks until the id is stored and does
                    // not miss it.
                    synchronized (requestsById) {
                        String requestId = dataApi.sendConnectingGateRequest(request.toParcelable(), controllerId);
                        request.setRequestId(requestId);
                        requestsById.put(requestId, request);
                    }
                } catch (RemoteException e) {
                    Log.e(tag, "Error in sendConnectingGateRequest.." + e.getMessage());
                    e.printStackTrace();
                    // On a remote failure the request is told UNKNOWN_ERROR directly, on the
                    // handler thread, and nothing is stored in requestsById.
                    request.onConnectingGateError(ConnectingGateV1.Error.UNKNOWN_ERROR);
                }
            }
        }

        private RequestBase takeRequest(String requestId) {
            synchronized (requestsById) {
                return requestsById.remove(requestId);
            }
        }

        /**
         * Sends the id stored by sendRequest; any exception from the remote call is logged and
         * swallowed, and the requestsById entry is left in place.
         */
        public final void cancelRequest(RequestBase request) {

            if (request != null && isConnected()) {
                Log.v(tag, "cancelPaymentClientRequest..");
                try {
                    dataApi.cancelConnectingGateRequest(controllerId, request.getRequestId());
                } catch (Exception e) {
                    Log.e(tag, "Error in cancelPaymentClientRequest.." + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        /**
         * Removes this controller's callback registration from the data service; it does nothing
         * if the service is not bound.
         */
        public final void unregister() {
            Log.v(tag, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterConnectingGate(controllerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, e.toString());
                }
            }
        }
    }

    /**
     * Connects to IfeService to receive connecting-gate info changes and reconnection events; both
     * end in dispatchConnectingGateInfo.
     */
    public class IfeServiceConnection implements ServiceConnection {

        private final String tag = IfeServiceConnection.class.getSimpleName();
        private IIfeServiceApi ifeServiceApi = null;

        private  IConnectingGateInfoChangedCallback connectingGateInfoCallback = new IConnectingGateInfoChangedCallback.Stub(){

            @Override
            public void onConnectionReset() throws RemoteException {
            }

            @Override
            public void onConnectingGateInfoChangedEvent(String info) throws RemoteException {
                Log.v(tag, "onConnectingGateInfoChangedEvent()" + info);
                dispatchConnectingGateInfo(info);
            }

            @Override
            public void unSubscribeDone() throws RemoteException {
            }

        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceConnected(" + name + ")");
            ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (ifeServiceApi != null) {
                Log.v(tag, "bind to IfeService succeed");
                try {
                    // Registration, subscription and system-event registration run in this order;
                    // a RemoteException in any step skips the remaining ones.
                    ifeServiceApi.registerConnectingGateController(controllerId, connectingGateInfoCallback);
                    ifeServiceApi.subscribeConnectingGateChangedEvent(controllerId);
                    ifeServiceApi.registerIfeSystemEvent(controllerId, ifeServiceEventCallback);
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                    Log.e(tag, "IfeRemoteServiceConnection.onServiceConnected() subscribe Connecting gate changed Event error!");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceDisconnected(" + name + ")");
            ifeServiceApi = null;
        }



        private final IIfeServiceEventCallback.Stub ifeServiceEventCallback = new IIfeServiceEventCallback.Stub() {

            @Override
            public void onConnectionStateChange(int status, String msg) throws RemoteException {
                Log.v(tag, "onConnectionStateChange() status=" + status + ", msg=" + msg);

                // status is treated as an ordinal of IfeService.IfeServiceEvent, so it must lie
                // within that enum's range; only RECONNECTION triggers any action.
                switch (IfeService.IfeServiceEvent.values()[status]) {
                    case RECONNECTION:
                        resetConnection();
                        break;
                }
            }

            @Override
            public void onIfeServiceEvent(int eventId, String eventMsg)
                    throws RemoteException {

            }
        };

        /**
         * Dispatches an empty string, which ConnectingGateInfoTask turns into a listener call with
         * an empty event name, without parsing.
         */
        private void resetConnection() {
            Log.d(tag, "IfeServiceConnection.onConnectionReset() for Connecting Gate");
            dispatchConnectingGateInfo("");
        }
    }



    /**
     * To send a request for Connecting Gate Carrier Info
     */
    public final void sendRequest(RequestBase request) {
        // requestThread becomes null only in finalize, so after release, requests are logged and
        // dropped.
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // Checked on the caller's thread. If the service is not yet bound, the request waits in
        // pendingRequests and is enqueued from onServiceConnected.
        if (dataServiceConnection.isConnected()) {
            requestThread.enqueueRequest(request);

        } else {
            pendingRequests.add(request);
        }
    }

    public final void cancelRequest(RequestBase request) {
        // Same guard as sendRequest. A request that was never sent is simply removed from the
        // pending list below.
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        if (dataServiceConnection.isConnected()) {
            // While disconnected the request is taken out of pendingRequests, so it is not sent
            // on connect.
            requestThread.enqueueCancel(request);
        } else {
            pendingRequests.remove(request);
        }
    }

    public final void fetchConnectingGateInfo(ConnectingGateV1.ConnectingGateInfoListener connectingGateInfoListener) {
        ConnectingGateInfoRequest carrierCodeRequest = new ConnectingGateInfoRequest(this, connectingGateInfoListener);
        carrierCodeRequest.executeAsync();
    }

    /**
     * A null listener turns off change events. dispatchConnectingGateInfo checks the listener
     * before posting, and ConnectingGateInfoTask checks it again when it runs.
     */
    public final void setConnectingGateInfoChangedListener(ConnectingGateV1.ConnectingGateInfoChangedListener connectingGateInfoChangedListener) {
        this.connectingGateInfoChangedListener = connectingGateInfoChangedListener;
    }

    /**
     * Releasing resources
     */
    @Override
    public void finalize() throws Throwable {

        // The controller is unregistered before unbinding, so the data service drops this
        // controllerId's callback while the binding is still live.
        Log.v(TAG, "onStop()");
        if (dataServiceConnection != null) {
            dataServiceConnection.unregister();
            context.unbindService(dataServiceConnection);
        }
        if (requestThread != null) {
            // quit stops the Looper first, then releaseHandler removes queued messages of all four
            // MessageId kinds and nulls the handler.
            requestThread.quit();
            requestThread.releaseHandler();
            requestThread = null;
        }

        dataServiceConnection = null;
        context = null;
        mainHandler = null;

        super.finalize();
    }

    /**
     * Used only when a MsgNotifyError message has IS_PAYMENT_ERROR set; it looks the id up
     * directly in ConnectingGateV1.Error.
     */
    public static ConnectingGateV1.Error getConnectingGateError(int errorId) {
        return ConnectingGateV1.Error.getConnectingGateErrorById(errorId);
    }

    /**
     * Converts a DataError id into the public error type. For example,
     * DATA_ERROR_REQUIRED_FIELD_MISSING becomes ERROR_BAD_REQUEST, an empty response or JSON
     * exception collapses into ERROR_SERVER_ERROR, and any unlisted value becomes UNKNOWN_ERROR.
     */
    public static ConnectingGateV1.Error mapDataError(int dataError) {
        ConnectingGateV1.Error error;
        switch (DataError.getDataErrorById(dataError)) {
            case DATA_ERROR_SERVER_ERROR:
                error = ConnectingGateV1.Error.ERROR_SERVER_ERROR;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                error = ConnectingGateV1.Error.ERROR_SERVICE_NOT_FOUND;
                break;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                error = ConnectingGateV1.Error.ERROR_BAD_REQUEST;
                break;
            case DATA_ERROR_UNKNOWN_ERROR:
                error = ConnectingGateV1.Error.UNKNOWN_ERROR;
                break;
            case DATA_ERROR_SERVER_RESPONSE_EMPTY:
            case DATA_ERROR_JSON_RESPONSE_EXCEPTION:
                error = ConnectingGateV1.Error.ERROR_SERVER_ERROR;
                break;
            default:
                error = ConnectingGateV1.Error.UNKNOWN_ERROR;
                break;
        }

        return error;
    }

    /**
     * One background thread that serializes every send, cancel and result delivery, so requests
     * see their callbacks in the order the messages were queued.
     */
    public static final class RequestThread extends HandlerThread {

        private RequestHandler requestHandler;
        private List<Message> pendingMessages;
        private DataServiceConnection dataServiceConnection;
        private ConnectingGateController controller;


        public RequestThread(DataServiceConnection dataServiceConnection, ConnectingGateController controller) {

            super(ConnectingGateController.TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);

            this.dataServiceConnection = dataServiceConnection;
            this.controller = controller;

            pendingMessages = new ArrayList<>();
            if (dataServiceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            // Uses the same lock as enqueueRequest and enqueueCancel, so a message is either
            // parked before this drain or sent after the handler exists. remove(0) keeps the
            // original order.
            synchronized (pendingMessages) {
                requestHandler = new RequestHandler(getLooper(), dataServiceConnection);
                Log.v(ConnectingGateController.getTag(), "onLooperPrepared().. " + requestHandler + ": MessageQueue size: " + pendingMessages.size());
                while (!pendingMessages.isEmpty()) {
                    requestHandler.sendMessage(pendingMessages.remove(0));
                }
            }
        }


        /**
         * Messages are removed by their what code, one call per MessageId, so nothing queued is
         * delivered after release.
         */
        public final void releaseHandler() {
            if (requestHandler != null) {
                requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                requestHandler = null;
            }
        }

        /**
         * Only REQUEST_CONNECTING_GATE_INFO is routed; any other request type is dropped without a
         * callback. The Bundle carries no data for sends.
         */
        public final void enqueueRequest(RequestBase request) {
            Log.v(ConnectingGateController.getTag(), "sendConnectingGateRequest() " + request.getRequestType());

            RequestType requestType = request.getRequestType();

            Message msg = new Message();
            msg.obj = request;
            Bundle data = new Bundle();
            switch (requestType) {
                case REQUEST_CONNECTING_GATE_INFO:

                    Log.v(ConnectingGateController.getTag(), "sendConnectingGateRequest() " + requestHandler);
                    msg.setData(data);
                    msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
                    synchronized (pendingMessages) {
                        if (requestHandler != null) {
                            Log.v(ConnectingGateController.getTag(), "sendConnectingGateRequest() to handler" + request.getRequestType());
                            requestHandler.sendMessage(msg);
                        } else {
                            pendingMessages.add(msg);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        public final void enqueueCancel(RequestBase request) {
            Log.v(ConnectingGateController.getTag(), "sendConnectingGateCancelRequest() " + request.toString());

            RequestType requestType = request.getRequestType();
            Message msg = new Message();
            msg.obj = request;
            Bundle data = new Bundle();
            switch (requestType) {
                case REQUEST_CONNECTING_GATE_INFO:
                    msg.setData(data);
                    msg.what = RequestHandler.MessageId.MsgCancelRequest.ordinal();
                    synchronized (pendingMessages) {
                        if (requestHandler != null) {
                            requestHandler.sendMessage(msg);
                        } else {
                            pendingMessages.add(msg);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Called on a binder thread; the response travels under the "RESPONSE" key and is handed
         * to the request on the handler thread.
         */
        public final void notifyResponse(RequestBase request, Bundle response) {
            Log.v(ConnectingGateController.getTag(), "notifyResponse()");
            if (request == null) {
                Log.v(ConnectingGateController.getTag(), "Request is null");
                return;
            }
            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();
            data.putParcelable("RESPONSE", response);

            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
            requestHandler.sendMessage(msg);
        }

        /**
         * IS_PAYMENT_ERROR is always false here, so the handler maps errorId through mapDataError;
         * DATA_ERROR_SERVER_RESPONSE_EMPTY, for example, reaches the request as
         * ERROR_SERVER_ERROR.
         */
        public final void notifyError(RequestBase request, int errorId, String errorMsg) {

            Log.v(ConnectingGateController.getTag(), "notifyError(): " + errorMsg);
            if (request == null) return;

            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();
            data.putInt("ERROR_ID", errorId);
            data.putString("ERROR_MSG", errorMsg);
            data.putBoolean("IS_PAYMENT_ERROR", false);

            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            requestHandler.sendMessage(msg);
        }
    }

    public static final class RequestHandler extends Handler {

        /**
         * Ordinals serve as Message.what on both the send and receive sides, so reordering these
         * constants changes the codes consistently within the process.
         */
        public enum MessageId {

            MsgSendRequest,
            MsgNotifyResponse,
            MsgNotifyError,
            MsgCancelRequest,
        }

        private DataServiceConnection dataServiceConnection;

        public RequestHandler(Looper looper, DataServiceConnection dataServiceConnection) {
            super(looper);
            this.dataServiceConnection = dataServiceConnection;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(ConnectingGateController.getTag(), "handleMessage() " + msg.toString());
            // what is turned back into a MessageId by ordinal, so it must have come from one of
            // the enqueue or notify methods above.
            MessageId id = MessageId.values()[msg.what];
            Bundle bundle = msg.getData();
            RequestBase request = (RequestBase) msg.obj;


            switch (id) {

                case MsgSendRequest:
                    dataServiceConnection.sendRequest(request);
                    break;
                case MsgCancelRequest:
                    dataServiceConnection.cancelRequest(request);
                    break;
                case MsgNotifyResponse:
                    // The response is read before the null check, but it is delivered only to a
                    // request that is still known.
                    Bundle response = bundle.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onConnectingGateInfoReceived(response);
                    }
                    break;
                case MsgNotifyError:
                    if (request == null) break;

                    int errorId = bundle.getInt("ERROR_ID");
                    boolean isPaymentError = bundle.getBoolean("IS_PAYMENT_ERROR");

                    // Chooses the error table: payment-style ids go through
                    // getConnectingGateError, and all others are treated as DataError ids.
                    if (isPaymentError)
                        request.onConnectingGateError(getConnectingGateError(errorId));
                    else {
                        request.onConnectingGateError(mapDataError(errorId));
                    }
            }
        }
    }


    /**
     * Called on a binder thread. Posting to mainHandler moves the listener call to the creating
     * thread, and an event that arrives while no listener is set is dropped.
     */
    private void dispatchConnectingGateInfo(String data) {
        Log.d(TAG, "data for Connecting Gate :   " + data);
        if (mainHandler != null && connectingGateInfoChangedListener != null) {
            mainHandler.post(new ConnectingGateInfoTask(this, data));
        }
    }
}
