/*
 * Bridges advertising clients to a bound remote data service. The public request methods check the
 * zone path and fill a request from AdvertisingAttributes. sendRequest forwards it to a background
 * handler thread, or parks it in queuedRequests while the service is unbound until
 * onServiceConnected replays it. The handler thread makes the remote call and records the returned
 * request id in pendingRequests. Binder callbacks later look up that id and post success or error
 * messages back onto the same thread, where the request's listener methods run; cleanup
 * unregisters, unbinds and stops the thread.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.service.DataError;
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
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * This class is to perform all ifeDataService related tasks like binding initiating the binding
 * connection to ifeDataService, sending request to get the provided data
 */
class AdvertisingController {
    private static final String TAG = "AdvertisingController";

    /**
     * Single background thread on which remote sends and listener callbacks are dispatched;
     * cleanup sets it to null, and later calls check it before use.
     */
    private RequestHandlerThread handlerThread;
    private IfeDataServiceConnection ifeDataServiceConnection;
    /**
     * Requests made before the service connects; onServiceConnected drains them in insertion
     * order.
     */
    private ArrayList<RequestBase> queuedRequests;
    /**
     * Requests sent to the service, keyed by the id it returned; every access is synchronized on
     * this map because binder callbacks remove entries from other threads.
     */
    private Map<String, RequestBase> pendingRequests;
    /**
     * Identity used both to register the callback and to tag each remote request, taken from this
     * object's hashCode.
     */
    private int clientId;
    private Context context;

    public AdvertisingController(Context context) {

        Log.v(TAG, "AdvertisingController()");
        this.context = context;
        clientId = this.hashCode();
        pendingRequests = new HashMap<>();
        queuedRequests = new ArrayList<RequestBase>();

        ifeDataServiceConnection = new IfeDataServiceConnection();

        // Messages posted before this thread's looper is prepared are buffered inside the thread,
        // so senders need not wait for start to finish.
        handlerThread = new RequestHandlerThread(ifeDataServiceConnection);
        handlerThread.start();

        // Binding is asynchronous; until onServiceConnected sets dataApi, isConnected is false and
        // sendRequest queues requests.
        ServiceUtil serviceUtil = new ServiceUtil(context);
        // Use utility to establish connection to service
        serviceUtil.bindToIfeDataService("advertising", ifeDataServiceConnection);
    }

    /**
     * An empty or null zone path is reported through the handler as ERROR_BAD_REQUEST instead of
     * being sent. Otherwise advertisingAttribute is read without a null check, so it must be
     * non-null. Example: attributes (300, 200, "en") give a request with width 300, height 200 and
     * language "en".
     */
    public final void requestBannerByZonePath(String zonePath,
            AdvertisingAttributes advertisingAttribute, AdvertisingV1.OnBannerReceiveListener listener) {

        BannerRequest request = new BannerRequest(this, listener);

        if (TextUtils.isEmpty(zonePath)) {
            AdvertisingV1.Error error = AdvertisingV1.Error.ERROR_BAD_REQUEST;
            if (handlerThread != null) {
                // The error's ordinal travels as the error id into msg.arg1 and is mapped by
                // toAdvertisingError on the handler thread, so the listener is called there, not
                // on the caller's thread.
                handlerThread.notifyError(request, error.ordinal(), error.name());
            }
            return;
        }

        request.setZoneId(zonePath);
        request.setHeight(advertisingAttribute.getZoneHeight());
        request.setWidth(advertisingAttribute.getZoneWidth());
        request.setLanguageCode(advertisingAttribute.getLanguageCode());
        request.executeAsync();
    }

    /**
     * Same flow as requestBannerByZonePath, producing an InterstitialRequest with the same size
     * and language fields.
     */
    public final void requestInterstitialByZonePath(String zonePath,
            AdvertisingAttributes advertisingAttribute, AdvertisingV1.OnInterstitialReceiveListener listener) {

        InterstitialRequest request = new InterstitialRequest(this, listener);

        if (TextUtils.isEmpty(zonePath)) {
            AdvertisingV1.Error error = AdvertisingV1.Error.ERROR_BAD_REQUEST;
            if (handlerThread != null) {
                handlerThread.notifyError(request, error.ordinal(), error.name());
            }
            return;
        }

        request.setZoneId(zonePath);
        request.setHeight(advertisingAttribute.getZoneHeight());
        request.setWidth(advertisingAttribute.getZoneWidth());
        request.setLanguageCode(advertisingAttribute.getLanguageCode());
        request.executeAsync();
    }

    /**
     * Same validation as the other request methods, but only the zone path and language code are
     * copied; width and height are never set on the request.
     */
    public final void requestVideoBannerByZonePath(String zonePath,
            AdvertisingAttributes advertisingAttribute, AdvertisingV1.OnVideoBannerReceiveListener listener) {

        VideoBannerRequest request = new VideoBannerRequest(this, listener);

        if (TextUtils.isEmpty(zonePath)) {
            AdvertisingV1.Error error = AdvertisingV1.Error.ERROR_BAD_REQUEST;
            if (handlerThread != null) {
                handlerThread.notifyError(request, error.ordinal(), error.name());
            }
            return;
        }

        request.setZoneId(zonePath);
        request.setLanguageCode(advertisingAttribute.getLanguageCode());
        request.executeAsync();
    }

    /**
     * Goes straight to the handler thread when the service is bound, or into queuedRequests to be
     * replayed on connection; after cleanup the request is logged and dropped.
     */
    public final void sendRequest(RequestBase request) {
        if (handlerThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        if (ifeDataServiceConnection.isConnected()) {
            handlerThread.sendRequest(request);
        } else {
            queuedRequests.add(request);
        }
    }

    /**
     * Unregistering comes before unbinding because unregister needs the live dataApi. Undelivered
     * messages are then removed and the thread quits; nulling handlerThread makes later sends and
     * binder callbacks skip dispatch.
     */
    public final void cleanup() {
        Log.v(TAG, "cleanup()");

        if (ifeDataServiceConnection != null) {
            ifeDataServiceConnection.unregister();
            context.unbindService(ifeDataServiceConnection);
        }

        if (handlerThread != null) {
            handlerThread.clearHandler();
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * Maps a data-service error id to the public error: server error to ERROR_INTERNAL, service
     * not found to ERROR_SERVICE_NOT_FOUND, missing required field to ERROR_BAD_REQUEST, and any
     * other value to ERROR_UNKNOWN.
     */
    public static AdvertisingV1.Error toAdvertisingError(int dataErrorId) {
        AdvertisingV1.Error error;
        switch (DataError.getDataErrorById(dataErrorId)) {
            case DATA_ERROR_SERVER_ERROR:
                error = AdvertisingV1.Error.ERROR_INTERNAL;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                error = AdvertisingV1.Error.ERROR_SERVICE_NOT_FOUND;
                break;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                error = AdvertisingV1.Error.ERROR_BAD_REQUEST;
                break;
            default:
                error = AdvertisingV1.Error.ERROR_UNKNOWN;
                break;
        }
        return error;
    }

    /*
     * ServiceConnection class to establish connection to ifeDataService, publish the request and
     * receive response
     */
    public class IfeDataServiceConnection implements ServiceConnection {
        private final String tag = IfeDataServiceConnection.class.getSimpleName();
        private IDataApi dataApi = null;
        /**
         * Registered with the service under clientId. Its methods run on binder threads, so they
         * only remove the pending entry under the map lock and hand the work to the handler
         * thread.
         */
        private IAdvertisingCallback.Stub callback = new IAdvertisingCallback.Stub() {

            @Override
            public void onAdvertisingSuccess(String requestId, Bundle response) {
                Log.v(tag, "onAdvertisingSuccess()");
                final RequestBase dataRequest;
                synchronized (pendingRequests) {
                    dataRequest = pendingRequests.remove(requestId);
                }
                // An unknown or already answered id yields null; notifyResponse then returns
                // without posting, so no listener is called.
                if (dataRequest == null) {
                    Log.v(tag, "Request is null");
                }
                if (handlerThread != null) {
                    handlerThread.notifyResponse(dataRequest, response);
                }
            }

            @Override
            public void onAdvertisingError(String requestId, int errorCode, String errorMessage) {
                Log.v(tag, "onAdvertisingError()");

                RequestBase dataRequest;
                synchronized (pendingRequests) {
                    dataRequest = pendingRequests.remove(requestId);
                }

                // As with success, a null request makes notifyError return without posting.
                if (dataRequest == null) {
                    Log.v(tag, "Request is null");
                }
                if (handlerThread != null) {
                    handlerThread.notifyError(dataRequest, errorCode, errorMessage);
                }
            }
        };

        /**
         * Connection state comes only from dataApi, which is set on connect and cleared on
         * disconnect.
         */
        public final boolean isConnected() {
            return (dataApi != null);
        }

        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            Log.v(tag, "onServiceConnected" + name);
            if (service != null) {
                // asInterface turns the binder into a callable proxy; a null binder leaves dataApi
                // unchanged.
                dataApi = IDataApi.Stub.asInterface(service);
            }
            if (dataApi != null) {
                Log.v(tag, "Bind service succeed!");

                try {
                    // The callback is registered before queued requests are replayed, so their
                    // answers have a receiver. A RemoteException here skips both the replay and
                    // the clear, leaving the requests queued.
                    dataApi.registerAdvertising(callback, clientId);
                    if (handlerThread != null) {
                        for (RequestBase request : queuedRequests) {
                            handlerThread.sendRequest(request);
                        }
                    }

                    // Cleared even when handlerThread is null, so queued requests are discarded if
                    // cleanup has already run.
                    queuedRequests.clear();
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag, "onServiceDisconnected: " + name);
            // Later sendRequest calls queue again until a new connection; entries already in
            // pendingRequests are left as they are.
            dataApi = null;
        }

        public final void unregister() {
            Log.v(tag, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterAdvertising(clientId);
                } catch (RemoteException e) {
                    Log.e(tag, e.toString());
                }
            }
        }

        /**
         * Runs on the handler thread; a null request or a missing connection returns silently, and
         * the listener gets no error.
         */
        public final void sendAdvertisingRequest(RequestBase request) {

            if (request == null || !isConnected()) {
                return;
            }

            Log.v(tag, "sendAdvertisingRequest..");
            try {
                // The remote call and the put share the lock the callbacks take to remove entries.
                // A reply that arrives before the put completes therefore waits for it instead of
                // finding no request.
                synchronized (pendingRequests) {
                    final String key =
                            dataApi.sendAdvertisingRequest(request.toParcelable(), clientId);
                    request.setRequestId(key);

                    pendingRequests.put(key, request);
                }
            } catch (RemoteException e) {
                Log.e(tag, "Error in sendAdvertisingRequest.." + e.getMessage());
                Log.exception(e);
                // Reported directly because this method already runs on the handler thread.
                request.onAdvertisingError(AdvertisingV1.Error.ERROR_SERVICE_NOT_FOUND);
            }
        }
    }

    /*
     * ifeDataService callback runs on binder thread pool This implements the process for Advertising
     * for requests coming from applications
     */
    public static final class RequestHandler extends Handler {

        /**
         * Connection used to carry out MsgSendRequest; the handler holds no other state.
         */
        private IfeDataServiceConnection ifeDataServiceConnection;

        /**
         * msg.what carries a constant's ordinal, and handleMessage indexes values() with it, so
         * senders and the handler must use this same enum; a what outside the enum's range would
         * throw.
         */
        public enum MessageId {
            MsgSendRequest, MsgNotifyResponse, MsgNotifyError, MsgCancelRequest
        }

        public RequestHandler(Looper looper, IfeDataServiceConnection inConnection) {
            super(looper);
            ifeDataServiceConnection = inConnection;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() : " + msg.what);
            final RequestBase dataRequest = (RequestBase) msg.obj;

            // MsgCancelRequest has no case and falls to default, so such messages are ignored.
            switch (MessageId.values()[msg.what]) {
                case MsgSendRequest:
                    ifeDataServiceConnection.sendAdvertisingRequest(dataRequest);
                    break;

                case MsgNotifyResponse:
                    Bundle data = msg.getData();
                    // This key must match the one written by notifyResponse.
                    Bundle response = data.getParcelable("RESPONSE");

                    if (dataRequest != null) {
                        dataRequest.onSucceed(response);
                    }
                    break;

                case MsgNotifyError:
                    if (dataRequest != null) {
                        // Only msg.arg1 is read; the ERROR_ID and ERROR_MSG bundle entries are not
                        // used here.
                        AdvertisingV1.Error error = toAdvertisingError(msg.arg1);
                        dataRequest.onAdvertisingError(error);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /*
     * implements customized thread for RequestHandler
     */
    public static final class RequestHandlerThread extends HandlerThread {
        private RequestHandler handler;
        private IfeDataServiceConnection ifeDataServiceConnection;
        /**
         * Messages posted before onLooperPrepared creates the handler; the list also serves as the
         * lock that guards handler.
         */
        private List<Message> pendingMessages;

        public RequestHandlerThread(IfeDataServiceConnection ifeDataServiceConnection) {


            // Background priority keeps remote calls and listener dispatch off the caller's
            // thread.
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.ifeDataServiceConnection = ifeDataServiceConnection;
            pendingMessages = new ArrayList<Message>();

            if (ifeDataServiceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();


            // The handler is created and the buffer flushed under the senders' lock, so a new
            // message cannot overtake buffered ones and first-in order holds.
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), ifeDataServiceConnection);

                Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: "
                        + pendingMessages.size());

                while (!pendingMessages.isEmpty()) {
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        /**
         * Removes undelivered messages of each id and drops the handler; messages posted
         * afterwards go into pendingMessages.
         */
        public final void clearHandler() {
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                    handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                    handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                    handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                    handler = null;
                }
            }
        }

        public final void sendRequest(RequestBase request) {
            Log.v(TAG, "sendAdvertisingRequest() " + request.getRequestType());

            // The empty bundle carries no data; the request itself rides in msg.obj.
            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();
            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();

            synchronized (pendingMessages) {
                if (handler != null) {
                    Log.v(TAG, "sendAirportInfoRequest() to handler" + request.getRequestType());
                    handler.sendMessage(msg);
                } else {
                    // Cache the MESSAGE since the HANDLER is not ready yet;
                    pendingMessages.add(msg);
                }
            }
        }

        public final void notifyResponse(RequestBase request, Bundle response) {
            Log.v(TAG, "notifyResponse()");
            // Null requests, such as replies with an unknown id, are dropped here.
            if (request == null) {
                Log.v(TAG, "Request is null");
                return;
            }

            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();
            data.putParcelable("RESPONSE", response);
            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(msg);
                } else {
                    pendingMessages.add(msg);
                }
            }
        }

        public final void notifyError(RequestBase request, int errorId, String errorMsg) {
            Log.v(TAG, "notifyError(): " + errorMsg);

            if (request == null) {
                return;
            }

            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();
            data.putInt("ERROR_ID", errorId);
            data.putString("ERROR_MSG", errorMsg);
            msg.setData(data);

            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            // arg1 is the value the handler maps through toAdvertisingError.
            msg.arg1 = errorId;
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(msg);
                } else {
                    pendingMessages.add(msg);
                }
            }
        }
    }
}
