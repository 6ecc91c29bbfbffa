package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1;
import aero.panasonic.inflight.services.utils.Log;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns one binding to the IFE data service, one worker thread and the requests still waiting for
 * it. Requests sent before the binding completes are held in pendingRequests. Sent requests are
 * kept in requestMap under the id the service returns, until a result for that id arrives.
 */
class RoutesInfoController {

    private static final String TAG = "RoutesInfoController";

    private IfeDataServiceConnection connection;
    private RequestThread requestThread;
    private ArrayList<RequestBase> pendingRequests;
    private Map<String, RequestBase> requestMap;

    private int controllerId;

    private ServiceDiscoveryV1 serviceDiscovery;
    private Context context;
    private long threadId;

    public RoutesInfoController(Context context, ServiceDiscoveryV1 serviceDiscovery) {
        this.serviceDiscovery = serviceDiscovery;
        this.context = context.getApplicationContext();
        // This id identifies the controller to the data service in every register, send, cancel
        // and unregister call, so it must stay the same for the controller's lifetime.
        controllerId = this.hashCode();
        connection = new IfeDataServiceConnection();
        // The thread is started before binding, but its handler only exists once the looper is
        // prepared. Messages posted before that are queued in RequestThread.pendingMessages.
        requestThread = new RequestThread(connection, this);
        requestThread.start();
        pendingRequests = new ArrayList<>();
        requestMap = Collections.synchronizedMap(new HashMap<String, RequestBase>());
        threadId = -1;
        if (Thread.currentThread().getId() != threadId) {
            // Handler() with no arguments binds to the calling thread's Looper, so the constructor
            // must be called on a thread that has one.
            Handler callbackHandler = new Handler();
            threadId = Thread.currentThread().getId();
        }

        ServiceUtil serviceUtil = new ServiceUtil(this.context);
        // Binding completes asynchronously. Until onServiceConnected runs, sendRequest queues
        // requests in pendingRequests.
        serviceUtil.bindToIfeDataService("catalog",connection);
    }

    private boolean isServerUnavailable() {
        // A missing discovery object counts as the server being unavailable.
        if (serviceDiscovery == null) {
            return true;
        }
        return !serviceDiscovery.isServerAvailable();
    }

    /**
     * Specifies Routes request (includes filter)
     *
     * @param filter   filter for the routes request
     * @param listener RoutesListener
     */
    public final void requestRoutes(final RoutesFilter filter, final AirlineRoutesV1.RoutesListener listener) {
        boolean isServerUnavailable = isServerUnavailable();
        RoutesRequest request = new RoutesRequest(this, listener);
        // Mutates the caller's filter, so the filter must not be null. Ground mode follows server
        // availability at the moment of this call.
        filter.setGroundMode(isServerUnavailable);
        request.setFilter(filter);
        request.executeAsync();
    }

    /**
     * sendRequest is to send a request to the routes info service
     *
     * @param requestBase request to send
     */
    public final void sendRequest(RequestBase requestBase) {
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }
        // While disconnected, requests wait in pendingRequests and are flushed in
        // onServiceConnected.
        if (connection.isConnected()) {
            requestThread.sendRequest(requestBase);

        } else {
            pendingRequests.add(requestBase);
        }
    }

    /**
     * cancelRequest is to send a cancel request for prior request
     *
     * @param request request to send cancel
     */
    public final void cancelRequest(RequestBase request) {
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }
        // A cancel is only forwarded while connected. It does not remove the request from
        // pendingRequests.
        if (connection.isConnected()) {
            requestThread.cancelRequest(request);
        }
    }

    @Override
    public void finalize() throws Throwable {
        Log.v(TAG, "onStop()");
        if (connection != null) {
            // Unregistering needs the live binder, so it happens before unbindService.
            connection.unregister();
            context.unbindService(connection);
        }
        if (requestThread != null) {
            // quit() stops the looper. clearMessages() then drops queued messages and nulls the
            // handler. Setting requestThread to null makes later service callbacks skip delivery.
            requestThread.quit();
            requestThread.clearMessages();
            requestThread = null;
        }
        connection = null;
        context = null;
        super.finalize();
    }

    /**
     * Network and timeout errors both become ERROR_SERVER_ERROR. Any other id yields
     * UNKNOWN_ERROR.
     */
    public static AirlineRoutesV1.Error toError(int someErrorCodeYouUnderstand) {
        AirlineRoutesV1.Error error = AirlineRoutesV1.Error.UNKNOWN_ERROR;
        switch (DataError.getDataErrorById(someErrorCodeYouUnderstand)) {
            case DATA_ERROR_SERVER_ERROR:
                error = AirlineRoutesV1.Error.ERROR_SERVER_ERROR;
                break;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                error = AirlineRoutesV1.Error.ERROR_REQUIRED_FIELD_MISSING;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                error = AirlineRoutesV1.Error.ERROR_SERVICE_NOT_FOUND;
                break;
            case DATA_ERROR_UNKNOWN_ERROR:
                error = AirlineRoutesV1.Error.UNKNOWN_ERROR;
                break;
            case DATA_ERROR_NETWORK_ERROR:
                error = AirlineRoutesV1.Error.ERROR_SERVER_ERROR;
                break;
            case DATA_ERROR_TIMEOUT:
                error = AirlineRoutesV1.Error.ERROR_SERVER_ERROR;
                break;
        }

        return error;
    }

    /**
     * This class handles request received in the worker thread {@link RequestThread}, and
     * sends the request to the remote service, or notifies
     * the response or error to the request object.
     */
    public static final class RequestHandler extends Handler {
        // this is connection to remote data service
        private IfeDataServiceConnection connection;

        public RequestHandler(Looper looper, IfeDataServiceConnection connection) {
            /// Can't use Looper.myLooper() here, since the current thread is not the
            /// HandleThread.
            super(looper);
            this.connection = connection;
        }

        /**
         * An enumeration that represents all type of messages delivered by this Handler class.
         */
        public enum MessageId {
            MsgSendRequest,
            MsgNotifyResponse,
            MsgNotifyError,
            MsgCancelRequest,
        }

        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            // A what value outside the enum's range throws ArrayIndexOutOfBoundsException.
            MessageId id = MessageId.values()[msg.what];
            Bundle data = msg.getData();
            RequestBase request = (RequestBase) msg.obj;
            switch (id) {
                case MsgSendRequest:
                   // Runs on the worker thread, so the binder call never blocks the thread that
                   // made the request.
                   connection.sendRoutesInfoRequest(request);
                    break;
                case MsgNotifyResponse:
                    // The bundle stored by notifyResponse under the RESPONSE key.
                    Bundle parcelable = (Bundle) data.getParcelable(RequestThread.NOTIFY_MESSAGE_BUNDLE_KEY_RESPONSE);
                    if (request != null) {
                        request.onRoutesInfoReceived(parcelable);
                    }
                    break;
                case MsgNotifyError:
                    if (request != null) {
                        int errorId = data.getInt(RequestThread.NOTIFY_MESSAGE_BUNDLE_KEY_ERROR_ID);
                        boolean isPaymentError = data.getBoolean(RequestThread.NOTIFY_MESSAGE_BUNDLE_KEY_IS_PAYMENT_ERROR);
                        request.onError(toError(errorId));
                    }
                    break;
                case MsgCancelRequest:
                    connection.cancelRoutesInfoRequest(request);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This class implements the interface to be supported in the worker thread,
     * it handles the messages sent from the request, and send the message to the handler thread,
     * where it is dequeued and performs the task.
     */
    public static final class RequestThread extends HandlerThread {
        // key of bundle to attach remote data object
        public static final String NOTIFY_MESSAGE_BUNDLE_KEY_RESPONSE = "RESPONSE";

        // key of bundle to attach Error ID
        public static final String NOTIFY_MESSAGE_BUNDLE_KEY_ERROR_ID = "ERROR_ID";

        // key of bundle to attach Error message
        public static final String NOTIFY_MESSAGE_BUNDLE_KEY_ERROR_MSG = "ERROR_MSG";

        public static final String NOTIFY_MESSAGE_BUNDLE_KEY_IS_PAYMENT_ERROR = "IS_PAYMENT_ERROR";
        // reference to the request data service, per controller
        private IfeDataServiceConnection connection;
        // the thread handler
        private RequestHandler handler;
        // enqueue list for the messages arrived before handler is up
        private List<Message> pendingMessages;

        /**
         * Creates a worker thread for the given data service connection.
         *
         * @param ifeDataServiceConnection The outside instance of {@link IfeDataServiceConnection}
         */
        public RequestThread(IfeDataServiceConnection ifeDataServiceConnection, RoutesInfoController controller) {
            // The thread runs at background priority, and its name is derived from TAG.
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            connection = ifeDataServiceConnection;
            pendingMessages = new ArrayList<Message>();
            if (ifeDataServiceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }

        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), connection);
                Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: " + pendingMessages.size());
                // Dequeue the messages arrived before handler is up
                while (!pendingMessages.isEmpty()) {
                    Message et = pendingMessages.remove(0);
                    handler.sendMessage(et);
                }
            }
        }

        /**
         * Removes pending messages from the handler's message queue
         */
        public final void clearMessages() {
            // Removes all four message types. With handler null afterwards, later send and cancel
            // calls go into pendingMessages instead.
            if (handler != null) {
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                // for GC purpose, we wipe out the handler content from request for map.
                handler = null;
            }
        }

        /**
         * Send routes info request
         *
         * @param request which makes this request
         */
        public final void sendRequest(RequestBase request) {
            Log.v(TAG, "sendRoutesInfoRequest() " + request.toString());
            Message message = new Message();
            message.obj = request;
            Bundle bundle = new Bundle();
            // Only REQUEST_ROUTES_INFO requests are forwarded. Any other type is ignored without
            // logging.
            switch (request.getRequestType()) {
                case REQUEST_ROUTES_INFO:
                    message.setData(bundle);
                    message.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
                    synchronized (pendingMessages) {
                        if (handler != null) {
                            Log.v(TAG, "sendRoutesInfoRequest() to handler" + request.getRequestType());
                            handler.sendMessage(message);
                        } else {
                            pendingMessages.add(message);
                        }
                    }
                    break;
            }
        }

        /**
         * Send cancel request
         *
         * @param request which makes this request
         */

        public final void cancelRequest(RequestBase request) {
            Log.v(TAG, "sendRoutesCancelRequest() " + request.toString());
            Message message = new Message();
            message.obj = request;
            Bundle bundle = new Bundle();
            switch (request.getRequestType()) {
                case REQUEST_ROUTES_INFO:
                    message.setData(bundle);
                    message.what = RequestHandler.MessageId.MsgCancelRequest.ordinal();
                    synchronized (pendingMessages) {
                        if (handler != null) {
                            Log.v(TAG, "sendRoutesCancelRequest() to handler" + request.getRequestType());
                            handler.sendMessage(message);
                        } else {
                            pendingMessages.add(message);
                        }
                    }
                    break;
            }
        }

        /**
         * Notify the response
         *
         * @param request  which makes this notification
         * @param response Response object (implements Parcelable)
         */
        public final void notifyResponse(RequestBase request, Bundle response) {
            Log.v(TAG, "notifyResponse()");
            // The request is null when requestMap had no entry for the returned id, for example
            // when the id is unknown or was already consumed.
            if (request == null) {
                Log.v(TAG, "Request is null");
                return;
            }
            Message message = new Message();
            message.obj = request;
            Bundle bundle = new Bundle();
            bundle.putParcelable(NOTIFY_MESSAGE_BUNDLE_KEY_RESPONSE, response);
            message.setData(bundle);

            message.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
            // Moves delivery from the binder thread onto the worker thread. The handler must
            // already exist at this point.
            handler.sendMessage(message);
        }

        /**
         * Notify the error
         *
         * @param request   which makes this notification
         * @param errorId   error code reported by the data service
         * @param errorMsg  error message reported by the data service
         */
        public final void notifyError(RequestBase request, int errorId, String errorMsg) {
            Log.v(TAG, "notifyError(): " + errorMsg);
            if (request == null) {
                return;
            }
            Message message = new Message();
            message.obj = request;
            Bundle bundle = new Bundle();
            bundle.putInt(NOTIFY_MESSAGE_BUNDLE_KEY_ERROR_ID, errorId);
            bundle.putString(NOTIFY_MESSAGE_BUNDLE_KEY_ERROR_MSG, errorMsg);
            bundle.putBoolean("IS_CREW_ORDER_ERROR", false);
            message.setData(bundle);
            message.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            handler.sendMessage(message);
        }
    }


    /**
     * This class represents the {@link ServiceConnection} to the IFE data service,
     * when the connection is established it registers its callback to the IFE data service,
     * sends pending requests, and receives response or error after it has sent the request to
     * data service.
     */
    public class IfeDataServiceConnection implements ServiceConnection {

        private final String tag = IfeDataServiceConnection.class.getSimpleName();

        // interface to communicate with data service
        private IDataApi dataApi = null;

        /**
         * Callback through which the data service returns routes info results
         */
        private IRoutesInfoCallback callback = new IRoutesInfoCallback.Stub() {

            /**
             * Return response to IRoutesInfo request Data
             */
            @Override
            public void onRoutesInfoRequestSuccess(String requestId, Bundle bundle) throws RemoteException {
                Log.v(tag , "onRoutesInfoRequestSuccess: " + bundle);

                if (requestThread != null) {
                    requestThread.notifyResponse(requestMap.remove(requestId), bundle);
                }
            }

            /**
             * Return error to IRoutesInfo request Data
             */
            @Override
            public void onRoutesInfoRequestError(String requestId, int errorId, String errorMsg) throws RemoteException {
                Log.d(tag , "onRoutesInfoRequestError: " + errorMsg);
                if (requestThread != null) {
                    requestThread.notifyError(requestMap.remove(requestId), errorId, errorMsg);
                }
            }
        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.v(tag, "onServiceConnected(" + name + ")");
            // A null binder leaves any earlier dataApi in place.
            if (binder != null) {
                dataApi = IDataApi.Stub.asInterface(binder);
            }

            if (dataApi != null) {
                Log.v(tag, "Service bound succeed!" + pendingRequests);
                try {
                    // The callback is registered before pending requests are flushed, so their
                    // results have somewhere to arrive.
                    dataApi.registerRoutesController(callback, controllerId);
                    //Go through each request in the pending list and send them
                    for (RequestBase requestBase : pendingRequests) {
                        requestThread.sendRequest(requestBase);
                    }
                    // Only reached when registration succeeded. On a RemoteException the pending
                    // list is kept.
                    pendingRequests.clear();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, "aidl call error!");
                }
                Log.v(tag, "register callback succeed!");
            }
        }
        public boolean isConnected() {
            return dataApi != null;
        }

        public void unregister() {
            Log.v(tag, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterRoutesController(controllerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, e.toString());
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag, "onServiceDisconnected(" + name + ")");
            // After a disconnect, new requests queue in pendingRequests until the service
            // reconnects.
            dataApi = null;
        }

        public void sendRoutesInfoRequest(RequestBase requestBase) {
            if (requestBase != null && isConnected()) {
                Log.v(tag, "sendRoutesInfoRequest..");
                try {
                    // The service assigns the request id. The map entry is keyed by that id so
                    // that callbacks can find the request.
                    synchronized (requestMap) {
                        String requestId = dataApi.sendRoutesInfoRequest(
                                requestBase.toParcelable(), controllerId);
                        requestBase.setRequestId(requestId);
                        requestMap.put(requestId, requestBase);
                    }
                } catch (Exception e) {
                    Log.e(tag, "Error in sendRoutesInfoRequest.." + e.getMessage());
                    e.printStackTrace();
                    requestBase.onError(AirlineRoutesV1.Error.ERROR_SERVICE_NOT_FOUND);
                }
            }
        }

        public void cancelRoutesInfoRequest(RequestBase requestBase) {
            if (requestBase != null && isConnected()) {
                Log.v(tag, "cancelRoutesInfoRequest..");
                try {
                    // Relies on the id that sendRoutesInfoRequest set on the request.
                    dataApi.cancelRoutesInfoRequest(controllerId,
                            requestBase.getRequestId());
                } catch (Exception e) {
                    Log.e(tag, "Error in cancelRoutesInfoRequest.." + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

    }
}
