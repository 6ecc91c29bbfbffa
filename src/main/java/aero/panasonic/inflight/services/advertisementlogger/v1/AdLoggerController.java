/*
 * Routes advertisement impression requests from the caller's thread to a bound remote ad-logger
 * service through a background handler thread. The constructor binds to the data service and
 * starts RequestThread; submitRequest posts a request to that thread when ServiceConnectionImpl
 * holds a compatible IAdLoggerService, and otherwise parks it in pendingRequests. Once the service
 * connects and passes isCompatible, parked requests are resubmitted, the RequestHandler on the
 * background looper calls dispatchRequest, and the id the service returns is mapped to its request
 * in requestsById. onStop tears down the thread and the binding and is also reached from finalize.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AdLoggerController {
    private static final String TAG = AdLoggerController.class.getSimpleName();

    private Context mContext;

    /**
     * Identifies this controller to the service, both in the compatibility check and with every
     * sent request; taken from hashCode in the constructor.
     */
    private int callbackId;

    private ServiceConnectionImpl serviceConnection;

    private RequestThread requestThread;

    /**
     * Requests submitted while no compatible service is held; filled by submitRequest and
     * dispatchRequest and drained in onServiceConnected.
     */
    private List<RequestBase> pendingRequests;

    /**
     * Keyed by the id string the service returns from sendAdLoggerRequest for each dispatched
     * request.
     */
    private Map<String, RequestBase> requestsById;

    /**
     * Constructor
     * @param context Context
     */
    public AdLoggerController(Context context) {
        Log.v(TAG, "AdLoggerController()");

        // hold application context
        mContext = context.getApplicationContext();

        // get unique id for callback API
        callbackId = hashCode();

        // initialize storage for pending request
        pendingRequests = new ArrayList<>();

        // initialize map for request Id's
        requestsById = new HashMap<>();

        // create service connection handler
        serviceConnection = new ServiceConnectionImpl();

        // bind CatalogService
        new ServiceUtil(mContext).bindToIfeDataService("catalog", serviceConnection);

        // create handler thread for async requests
        requestThread = new RequestThread(serviceConnection);

        // start the handler thread
        requestThread.start();
    }

    /**
     * Log the impression data for the given advertisement
     * @param item Advertisement item
     */
    public final void logImpression(AdvertisementItem item) {
        Log.v(TAG, "logImpression(): " + item);
        // The request object is built before validation, but submit is reached only when the item
        // is non-null and both its advertisement id and zone path are non-empty; otherwise the
        // impression is dropped after a debug log.
        LogImpressionRequest impressionRequest = new LogImpressionRequest(this, item);

        if (item == null) {
            Log.d(TAG, "Could not log impression as required params were missing");
        } else if (item.getAdvertisementId() == null || item.getAdvertisementId().isEmpty()
                || item.getZonePath() == null || item.getZonePath().isEmpty()) {
            Log.d(TAG, "Could not log impression as required params were missing");
        } else {
            impressionRequest.submit();
        }
    }
    /**
     * Submit the provided asynchronous request
     * @param request RequestBase
     */
    public final void submitRequest(RequestBase request) {
        // requestThread is null only after onStop, so requests made after shutdown are logged and
        // dropped rather than queued; checking it first also avoids touching serviceConnection,
        // which onStop sets to null as well.
        if(requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
        } else if (serviceConnection.isConnected()) {
            requestThread.sendRequest(request);
        } else {
            pendingRequests.add(request);
        }
    }

    /**
     * Close down action
     */
    public final void onStop() {
        Log.v(TAG, "onStop()");

        // Both teardown blocks null their field afterwards, so a second call, such as the one from
        // finalize after an explicit onStop, does nothing.
        if (requestThread != null) {
            // quit stops the looper first; releaseHandler then removes any messages still queued
            // for the handler.
            requestThread.quit();

            // release the handler thread
            requestThread.releaseHandler();

            // clean up
            requestThread = null;
        }

        if (serviceConnection != null) {
            // unregister from service
            Log.v(TAG, "unregister()");
            mContext.unbindService(serviceConnection);

            serviceConnection = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        onStop();
    }


    static public int getApiVersion() {
        // This value is sent to isCompatible as the client API version.
        return 0;
    }

    /**
     * Connection handler for Catalog service
     */
    public final class ServiceConnectionImpl implements ServiceConnection {

        /**
         * Holds the outer controller so the connection can reach its context, callback id and
         * request lists.
         */
        private AdLoggerController controller = AdLoggerController.this;

        /**
         * Non-null only after a successful connection and compatibility check; isConnected reports
         * exactly this, and every path that rejects the service leaves it null.
         */
        private IAdLoggerService adLoggerService;

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected(" + name + ")");
            adLoggerService = null;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            if(service != null) {
                Log.v(TAG, "onServiceConnected(" + name + ", " + service.toString() + ")");

                IDataApi dataApi = IDataApi.Stub.asInterface(service);
                if (dataApi != null) {
                    try {
                        // The binder is first wrapped as IDataApi, then asked for the ad-logger
                        // service by this package's name and the INTERNAL services name; the
                        // binder it returns is wrapped as IAdLoggerService.
                        adLoggerService = IAdLoggerService.Stub.asInterface(dataApi.requestService(controller.getContext().getPackageName(),
                                InFlightServices.INTERNAL.name()));

                        if(adLoggerService != null) {
                            // A service that rejects this API version and callback id is dropped,
                            // leaving the controller disconnected and any pending requests still
                            // parked.
                            if (!adLoggerService.isCompatible(controller.getApiVersion(), controller.getCallbackId())) {
                                adLoggerService = null;
                                return;
                            }

                            // if there are any pending requests,
                            // then execute requests, since service is now ready
                            if (controller.getPendingRequests() != null && controller.getPendingRequests().size() > 0) {
                                Log.v(TAG, "Executing pending requests");

                                // execute all pending requests
                                for (RequestBase request : controller.getPendingRequests()) {
                                    // executeAsync goes back through submitRequest, which, now
                                    // that adLoggerService is set, hands the request to the thread
                                    // instead of adding it to this list, so the list is not
                                    // changed while it is iterated and can be cleared afterwards.
                                    request.executeAsync();
                                }
                                controller.getPendingRequests().clear();
                            }
                        } else {
                            adLoggerService = null;
                            return;
                        }

                    } catch (RemoteException e) {
                        Log.exception(e);
                        adLoggerService = null;
                    }
                } else{
                    adLoggerService = null;
                    return;
                }
            }
        }

        /**
         * Execute the log impression request
         * @param request Log impression request
         */
        public final void dispatchRequest(RequestBase request) {
            if (request == null) {
                return;
            } else if (isConnected()) {
                Log.v(TAG, "Send impression log request");
                try {
                    // Runs on the handler thread; the id the service returns for the parceled
                    // request becomes the key in requestsById. On RemoteException the request is
                    // logged, not mapped and not requeued.
                    controller.getRequestsById().put(adLoggerService.sendAdLoggerRequest(controller.getCallbackId(), request.toParcelable()), request);

                } catch (RemoteException e) {
                    Log.exception(e);
                }
            } else {
                // service is not connected so, add this request to the pending requests
                controller.getPendingRequests().add(request);
            }
        }

        /**
         * Handle a cancel request message
         */
        public final void cancelRequest() {
            Log.v(TAG, "cancelRequest()");

            isConnected();
        }

        public final boolean isConnected() {
            return adLoggerService != null;
        }
    }
    /**
     * Handler for Catalog service requests
     */
    static public final class RequestHandler extends Handler {

        // message IDs
        static public enum MessageId {
            MsgSendRequest,
            MsgNotifyResponse,
            MsgNotifyError,
            MsgCancelRequest
        }

        private ServiceConnectionImpl serviceConnection;

        /**
         * Request handler constructor
         *
         * @param looper Thread handler looper
         * @param connectivity Service connection
         */
        public RequestHandler(Looper looper, ServiceConnectionImpl connectivity) {
            super(looper);
            serviceConnection = connectivity;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());

            // msg.what must be a MessageId ordinal, as sendRequest sets it; any other value throws
            // ArrayIndexOutOfBoundsException here before the switch.
            MessageId msgId = MessageId.values()[msg.what];
            Bundle bundle = msg.getData();

            switch (msgId) {
                case MsgSendRequest:
                    // send the request to the Data service
                    serviceConnection.dispatchRequest((RequestBase) msg.obj);
                    break;

                case MsgNotifyResponse:
                    // handle the response from the service
                    RequestBase request = (RequestBase) msg.obj;
                    // The response is read from the message bundle under "RESPONSE" and passed to
                    // the request even if that key is absent.
                    Bundle response = bundle.getParcelable("RESPONSE");

                    if (request != null) {
                        request.handleResponse(response);
                    }
                    break;

                case MsgNotifyError:
                	// handle service notification
                    if ((RequestBase) msg.obj != null) {
                        int errorId = bundle.getInt("ERROR_ID");
                    }
                    break;

                case MsgCancelRequest:
                    // cancel current request
                    serviceConnection.cancelRequest();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Handler thread for service requests
     */
    static public final class RequestThread extends HandlerThread {

        private RequestHandler handler = null;

        private ServiceConnectionImpl serviceConnection;

        private ArrayList<Message> pendingMessages;

        /**
         * Request handler thread constructor
         *
         * @param connectivity Service connection
         */
        public RequestThread(ServiceConnectionImpl connectivity) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            serviceConnection = connectivity;
            pendingMessages = new ArrayList<>();
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();

            // Locked together with sendRequest, so each message is either queued before the
            // handler exists and flushed here, or sent directly afterwards; none is left in
            // pendingMessages once handler is set.
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), serviceConnection);

                // send any pending messages to this handler
                if (pendingMessages != null && !pendingMessages.isEmpty()) {
                    while (!pendingMessages.isEmpty()) {
                        // Removing from the front keeps pending messages in the order they were
                        // sent.
                        handler.sendMessage(pendingMessages.remove(0));
                    }
                }
            }
        }

        /**
         * Release the request handler and clean up
         */
        public final void releaseHandler() {
            if (handler != null) {
                // Clears queued messages of all four MessageId kinds, matching them by ordinal
                // because that is what sendRequest stores in msg.what.
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                handler = null;
            }
        }

        /**
         * Send a request to the DataService
         *
         * @param request Request to send
         */
        public final void sendRequest(RequestBase request) {
            Log.v(TAG, "sendLogImpressionRequestToHandler() " + request.toString());

            Message msg = new Message();
            
            msg.obj = request;

            Bundle bundle = new Bundle();
            // The parcelable is also stored under "RequestParcelable", while dispatchRequest works
            // from msg.obj and calls toParcelable again.
            bundle.putParcelable("RequestParcelable", request.toParcelable());
            msg.setData(bundle);
            
            msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();

            // if handler is created and ready, send message to it
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(msg);
                } else { // if handler is not created, add it to pending messages to send them later
                    pendingMessages.add(msg);
                }
            }
        }
    }

    // accessors
    private Context getContext() { return mContext; }
    private int getCallbackId() { return callbackId; }
    private List<RequestBase> getPendingRequests() { return pendingRequests; }
    private Map<String, RequestBase> getRequestsById() { return requestsById; }
}
