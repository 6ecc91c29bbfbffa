/*
 * Brokers external TV metadata requests between client code and two bound Android services. The
 * constructor starts a background HandlerThread and binds to the IFE service, which sends station
 * listing events, and to the IFE data service, which answers metadata queries. While the data
 * service is not connected, requests wait in pendingRequests. Once it is connected, they are
 * posted to RequestHandler, which calls the data API and records each request in requestMap under
 * the returned id. Binder callbacks match replies back through requestMap and post them to the
 * handler thread, where the request object receives the response or a mapped error. Station
 * listing events clear the shared ExtvMetadataCache and are posted to the client listener on the
 * thread that built the controller.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback;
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

/**
 * Owns one request thread, two service connections and the bookkeeping for in-flight requests.
 * Each instance is identified to both services by controllerId.
 */
final class ExtvMetadataController {
    private static final String TAG = ExtvMetadataController.class.getSimpleName();

    /**
     * Taken from hashCode() and passed to every register, send and cancel call, so the services
     * can route replies to this instance.
     */
    private int controllerId;
    private RequestThread handlerThread;
    private DataServiceConnection dataServiceConnection;
    /**
     * Holds requests accepted while dataApi is null. DataServiceConnection.onServiceConnected
     * sends them in insertion order and then clears the list.
     */
    private ArrayList<RequestBase> pendingRequests;
    /**
     * Maps the id returned by the data service to its request. Each entry is removed on the first
     * reply with that id, so a second reply finds null and is dropped. Access is guarded by
     * locking the map itself, because puts happen on the request thread and removes happen on
     * binder threads.
     */
    private Map<String, RequestBase> requestMap;
    private Context context;
    /**
     * Shared cache from ExtvMetadataCache.getInstance(). The image getters consult it, and station
     * listing events clear it.
     */
    private ExtvMetadataCache extvMetadataService;
    private IfeServiceConnection ifeServiceConnection;
    private ExtvMetadataV1.StationListingChangedListener stationListingListener;
    /**
     * Handler for the thread that constructed the controller; station listing notifications are
     * posted through it.
     */
    private Handler mClientHandler = null;

    /**
     * Id of the thread whose Looper backs mClientHandler; -1 means no handler has been created
     * yet.
     */
    private long mCurrentThreadId = -1;

    /**
     * ExtvMetadataController constructor
     *
     * @param context android Context
     */
    public ExtvMetadataController(Context context) {
        this.context = context;
        controllerId = this.hashCode();

        dataServiceConnection = new DataServiceConnection();
        ifeServiceConnection = new IfeServiceConnection();

        // Starting the thread does not make its handler available at once. Messages sent before
        // onLooperPrepared runs are held in RequestThread.pendingMessages.
        handlerThread = new RequestThread(dataServiceConnection);
        handlerThread.start();

        pendingRequests = new ArrayList<RequestBase>();
        requestMap = new HashMap<String, RequestBase>();

        extvMetadataService = ExtvMetadataCache.getInstance();

        mCurrentThreadId = -1;

        // new Handler() binds to the current thread's Looper, so the listener callbacks run on the
        // constructing thread. The constructing thread must have a Looper, or the Handler
        // constructor throws.
        if (mCurrentThreadId != Thread.currentThread().getId()) {
            mClientHandler = new Handler();
            mCurrentThreadId = Thread.currentThread().getId();
        }

        ServiceUtil serviceUtil = new ServiceUtil(context);
        // On connection, IfeServiceConnection registers its callback and subscribes to station
        // listing events under controllerId.
        serviceUtil.bindToIfeService(ifeServiceConnection, 73);
        // Binding is asynchronous, so sendRequest parks requests in pendingRequests until
        // DataServiceConnection.onServiceConnected sets dataApi.
        serviceUtil.bindToIfeDataService("catalog", dataServiceConnection);
    }

    /**
     * Sends a request to the server, which will query for the requested data asynchronously.
     *
     * @param requestBase RequestBase object to be sent to the server.
     */
    public final void sendRequest(RequestBase requestBase) {
        if (handlerThread != null) {
            // The connection is checked on the calling thread. A request arriving after a
            // disconnect goes back to pendingRequests and is flushed on the next connect.
            if (dataServiceConnection.isConnected()) {
                handlerThread.sendRequest(requestBase);
            } else {
                pendingRequests.add(requestBase);
            }
        } else {
            Log.e(TAG, "Request Handler Thread is not created.");
        }
    }

    /**
     * Sends a request to server to get a list of available stations for this flight
     *
     * @param stationInfoListener AvailableStationInfoListener callback object.
     * @see ExtvMetadataV1.AvailableStationInfoListener
     */
    public final void getAvailableStations(final ExtvMetadataV1.AvailableStationInfoListener stationInfoListener) {
        // The request is built even when the listener is null, so the error notification has a
        // request object to carry through the handler thread.
        AvailableStationsRequest availableStationsRequest = new AvailableStationsRequest(this, stationInfoListener);
        if (null != stationInfoListener) {
            availableStationsRequest.executeAsync();
        } else if (handlerThread != null) {
            DataError dataError = DataError.DATA_ERROR_REQUIRED_FIELD_MISSING;
            // The missing-listener error is posted through the request thread, so it arrives
            // asynchronously just like a real reply.
            handlerThread.notifyError(availableStationsRequest, dataError.getErrorId(), dataError.name());
        }
    }

    /**
     * getStationStatus service for external TV.
     *
     * @param stationId The station ID.
     * @param listener  The listener which receive the station status information.
     */
    public final void getStationStatus(int stationId, ExtvMetadataV1.StationStatusListener listener) {
        final StationStatusRequest stationStatusRequest = new StationStatusRequest(this, listener);
        // Integer.MIN_VALUE acts as the "no station" marker. For example, stationId 0 or -5 is set
        // and sent, while Integer.MIN_VALUE is left unset and reported as
        // DATA_ERROR_REQUIRED_FIELD_MISSING.
        if (stationId > Integer.MIN_VALUE) {
            stationStatusRequest.setStationId(stationId);
        }

        if (listener != null && stationId > Integer.MIN_VALUE) {
            stationStatusRequest.executeAsync();
        } else if (handlerThread != null) {
            DataError dataError = DataError.DATA_ERROR_REQUIRED_FIELD_MISSING;
            handlerThread.notifyError(stationStatusRequest, dataError.getErrorId(), dataError.name());
        }
    }

    /**
     * return the information about external TV connectivity on front seat
     *
     * @param listener The CommissioningStatusListener will report the result when finish.
     */
    public final void getCommissioningStatus(ExtvMetadataV1.CommissioningStatusListener listener) {
        Log.v(TAG, "getCommissioningStatus()..");
        final CommissioningStatusRequest commissioningStatusRequest = new CommissioningStatusRequest(this, listener);
        // No listener check is made here; the request is executed whatever listener was passed.
        commissioningStatusRequest.executeAsync();
    }

    /**
     * getStationPosterImage service for external TV.
     *
     * @param stationId id of station.
     * @param imageSize image size requested.
     * @param listener  PosterImageListener.
     */
    public final void getStationPosterImage(int stationId, ImageDimension imageSize,
                                      ExtvMetadataV1.PosterImageListener listener) {
        Log.v(TAG, "getStationPosterImage().." + stationId + " , size: " + imageSize);
        final PosterImageRequest imageRequest = new PosterImageRequest(this, listener);
        // A null size is replaced by a default ImageDimension, and that same object is used for
        // both the cache lookup and the request.
        if (null == imageSize) {
            imageSize = new ImageDimension();
        }

        // The request is only sent when the cache holds an image for the station
        boolean proceed = true;
        ExtvMetadataCache extvMetadataCache = extvMetadataService;
        if (extvMetadataCache != null) {
            ExtvImageType extvImage = ExtvImageType.POSTER_IMAGE;
            // Both checks must hold: the cache must record an image for the station and return a
            // non-null image for this exact size. If the cache itself is null, proceed stays true
            // and the error path runs.
            if (extvMetadataCache.hasImage(stationId, extvImage)
                    && null != extvMetadataCache.getImage(stationId, extvImage, imageSize)) {
                // An Integer.MIN_VALUE id leaves the station id unset, but the request still
                // executes because the cache check already passed.
                if (stationId > Integer.MIN_VALUE) {
                    imageRequest.setStationId(stationId);
                }
                imageRequest.setImageDimension(imageSize);
                proceed = false;
            }
        }

        if (proceed) {
            DataError dataError = DataError.DATA_ERROR_UNKNOWN_ERROR;
            // A cache miss is delivered through the request thread as DATA_ERROR_UNKNOWN_ERROR,
            // which toExtvMetadataError turns into UNKNOWN_ERROR for the listener.
            handlerThread.notifyError(imageRequest, dataError.getErrorId(), dataError.name());
        } else {
            imageRequest.executeAsync();
        }
    }

    /**
     * getStationSynopsisImage service for external TV.
     *
     * @param stationId id of station.
     * @param imageSize image size requested.
     * @param listener  SynopsisImageListener.
     */
    public final void getStationSynopsisImage(int stationId, ImageDimension imageSize,
                                        ExtvMetadataV1.SynopsisImageListener listener) {
        Log.v(TAG, "getStationSynopsisImage().." + stationId + " , size: "
                + imageSize);
        final SynopsisImageRequest imageRequest = new SynopsisImageRequest(this, listener);
        if (null == imageSize) {
            imageSize = new ImageDimension();
        }

        boolean proceed = true;

        ExtvMetadataCache extvMetadataCache = extvMetadataService;
        if (extvMetadataCache != null) {
            ExtvImageType posterBitmap = ExtvImageType.SYNOPSIS_IMAGE;
            // Same cache gate as the poster path, but here the lookup uses SYNOPSIS_IMAGE.
            if (extvMetadataCache.hasImage(stationId, posterBitmap)
                    && null != extvMetadataCache.getImage(stationId, posterBitmap,
                            imageSize)) {
                // Unlike the poster path, the station id is set unconditionally, including
                // Integer.MIN_VALUE.
                imageRequest.setStationId(stationId);
                imageRequest.setImageDimension(imageSize);
                proceed = false;
            }
        }

        // A false value means the cache holds a synopsis image of this size, so the request goes
        // out; otherwise the listener gets UNKNOWN_ERROR.
        if (proceed) {
            DataError dataError = DataError.DATA_ERROR_UNKNOWN_ERROR;
            handlerThread.notifyError(imageRequest, dataError.getErrorId(), dataError.name());
        } else {
            imageRequest.executeAsync();
        }
    }

    /**
     * Calling this method cancels a pending request, the data from which is no longer needed.
     *
     * @param requestBase RequestBase
     */
    public final void cancelRequest(RequestBase requestBase) {
        if (handlerThread != null) {
            // A cancel made while disconnected is dropped without being queued. A request still
            // waiting in pendingRequests is therefore sent after the next connect anyway.
            if (dataServiceConnection.isConnected()) {
                handlerThread.sendCancelRequest(requestBase);
            }
        } else {
            Log.e(TAG, "Request Handler Thread is not created.");
        }
    }

    /**
     * Set a callback listener for Station Listing Changed notifications.
     *
     * @param listener The StationListingChangedListener listener.
     */
    public final void setStationListingListener(ExtvMetadataV1.StationListingChangedListener listener) {
        // The field is read each time a listing event is posted, so replacing the listener affects
        // later events and null turns notifications off.
        stationListingListener = listener;
    }

    /**
     * Returns null for an id that was never stored or has already been answered.
     */
    private RequestBase removeRequest(String replyId) {
        synchronized (requestMap) {
            return requestMap.remove(replyId);
        }
    }

    /**
     * Connection to the IFE data service.
     */
    public class DataServiceConnection implements ServiceConnection {
        /**
         * Gives the anonymous callback and other code access to the outer controller's
         * controllerId.
         */
        public final ExtvMetadataController controller = ExtvMetadataController.this;
        private final String tag = DataServiceConnection.class.getSimpleName();
        private IDataApi dataApi = null;
        /**
         * Runs on a binder thread, so it only resolves the request from requestMap and hands the
         * work to the request thread.
         */
        private IExtvMetadataCallback callback = new IExtvMetadataCallback.Stub() {

            @Override
            public void onExtvMetadataSuccess(String replyId, Bundle response)
                    throws RemoteException {
                Log.v(tag, "onExtvMetadataSuccess: " + response);
                if (handlerThread != null) {
                    // The entry is removed before notifying. An unknown id yields null, which
                    // notifyResponse logs and drops.
                    handlerThread.notifyResponse(removeRequest(replyId), response);
                }
            }

            @Override
            public void onExtvMetadataError(String replyId, int errorId, String errorMsg)
                    throws RemoteException {
                Log.e(tag, "onExtvMetadataError: " + errorMsg);
                if (handlerThread != null) {
                    // Error replies consume the map entry in the same way as successes, so each
                    // request gets at most one outcome from the service.
                    handlerThread.notifyError(removeRequest(replyId), errorId, errorMsg);
                }
            }
        };

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(tag, "onServiceConnected(" + className + ")");
            // When service is null, dataApi keeps its previous value, which is null after
            // onServiceDisconnected.
            if (service != null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }
            if (dataApi != null) {
                Log.v(tag, "Service bound succeed!");
                try {
                    // The callback is registered before the backlog is flushed, so replies to the
                    // flushed requests have a destination.
                    dataApi.registerExtvMetadata(callback, controller.controllerId);
                    // Requests go through the request thread, which queues them in pendingMessages
                    // if its looper is not ready yet.
                    for (RequestBase request : pendingRequests) {
                        handlerThread.sendRequest(request);
                    }
                    // If registerExtvMetadata throws, execution skips the loop and this clear, so
                    // the backlog survives until the next connection.
                    pendingRequests.clear();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, "aidl call error!");
                }
                Log.v(tag, "register callback succeed!");
            }
        }

        /**
         * Are we connected to the service?
         *
         * @return If we are connect to service, return true. Otherwise return false.
         */
        public final boolean isConnected() {
            // True from a non-null bind until onServiceDisconnected resets dataApi.
            return dataApi != null;
        }

        /**
         * Called on the request thread when RequestHandler handles MsgSendRequest. A null request
         * or a missing connection is ignored silently.
         */
        public final void sendExtvMetadataRequest(RequestBase requestBase) {
            if ((requestBase != null) && isConnected()) {
                Log.v(tag, "sendExtvMetadataRequest..");
                try {
                    // The lock is held across the remote call and the put. A reply arriving on a
                    // binder thread therefore cannot run removeRequest between the id being
                    // returned and stored, which would otherwise leave it unmatched.
                    synchronized (requestMap) {
                        String id = dataApi.sendExtvMetadataRequest(requestBase.toExtvMetadataRequestParcelable(), controllerId);
                        requestBase.setRequestId(id);
                        requestMap.put(id, requestBase);
                    }
                } catch (RemoteException e) {
                    Log.e(tag, "Error in sendExtvMetadataRequest.." + e.getMessage());
                    e.printStackTrace();
                    // A failed remote call becomes a normal error notification, so the listener
                    // still gets an outcome.
                    DataError dataError = DataError.DATA_ERROR_UNKNOWN_ERROR;
                    handlerThread.notifyError(requestBase, dataError.getErrorId(), dataError.name());
                }
            }

        }

        public final void cancelExtvMetadataRequest(RequestBase requestBase) {
            if ((requestBase != null) && isConnected()) {
                Log.v(tag, "cancelExtvMetadataRequest..");
                try {
                    // Uses the id stored by setRequestId during sending. The requestMap entry is
                    // not removed here and stays until a reply with that id arrives.
                    dataApi.cancelExtvMetadataRequest(controllerId, requestBase.getRequestId());
                } catch (Exception e) {
                    Log.e(tag, "Error in cancelExtvMetadataRequest.." + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(tag, "onServiceDisconnected(" + className + ")");
            // After this, sendRequest parks new requests in pendingRequests again.
            dataApi = null;
        }
    }

    /**
     * IfeRemoteServiceConnection for ExtvMetadataController
     */
    public class IfeServiceConnection implements ServiceConnection {
        private final String tag = IfeServiceConnection.class.getSimpleName();
        private IIfeServiceApi ifeService = null;

        /**
         * Receives station listing events from the IFE service on binder threads.
         */
        private IStationListingChangedCallback callback = new IStationListingChangedCallback.Stub() {

            @Override
            public void onStationListingChangedEvent(String messageSource) throws RemoteException {
                Log.v(tag, ("onStationListingChangedEvent()" + String.valueOf(messageSource)));
                // The cache is cleared before the listener is notified, so lookups the listener
                // makes in response do not hit stale images.
                clearExtvMetadataService(ExtvMetadataController.this);
                notifyStationListingChanged(ExtvMetadataController.this);
            }

            @Override
            public void unSubscribeDone() throws RemoteException {
                Log.v(tag, "unSubscribeDone()");
            }

            @Override
            public void onConnectionReset() throws RemoteException {
                // A connection reset is handled like a listing change: the cache is cleared and
                // the client is told to reload.
                Log.v(tag, "onConnectionReset() for ExTV");
                clearExtvMetadataService(ExtvMetadataController.this);
                notifyStationListingChanged(ExtvMetadataController.this);

            }
        };

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceConnected(" + className + ")");
            ifeService = IIfeServiceApi.Stub.asInterface(service);
            if (ifeService != null) {
                Log.v(tag, "bind to IfeService succeed");
                try {
                    // The callback is registered before subscribing, so events triggered by the
                    // subscription have a receiver.
                    ifeService.registerExtvMetadataController(controllerId, callback);
                    ifeService.subscribeStationListingChangedEvent(controllerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, "IfeRemoteServiceConnection.onServiceConnected()"
                            + " subscribe Station listing changed Event error!");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceDisconnected(" + className + ")");
            ifeService = null;
        }
    }

    /**
     * Empties the shared cache; a null cache reference is skipped.
     */
    public static void clearExtvMetadataService(final ExtvMetadataController controller) {
        if (controller.extvMetadataService != null) {
            controller.extvMetadataService.clear();
        }
    }

    /**
     * Posts a station listing change to the client's listener.
     */
    public static void notifyStationListingChanged(final ExtvMetadataController controller) {
        // The event is dropped when no listener is set or no client handler exists.
        if (null != controller.mClientHandler && null != controller.stationListingListener) {
            controller.mClientHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the thread captured by mClientHandler in the constructor, not on the
                    // binder thread that raised the event.
                    controller.stationListingListener.onStationListingChanged();
                }
            });
        }
    }

    /**
     * Maps a service error id to the client-facing enum. For example, the id of
     * DATA_ERROR_SERVER_ERROR gives ERROR_SERVER_ERROR, and any error outside the four listed
     * cases falls to UNKNOWN_ERROR.
     */
    public static ExtvMetadataV1.Error toExtvMetadataError(int errorId) {
        ExtvMetadataV1.Error error;
        DataError dataError = DataError.getDataErrorById(errorId);
        switch (dataError) {
            case DATA_ERROR_SERVER_ERROR:
                error = ExtvMetadataV1.Error.ERROR_SERVER_ERROR;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                error = ExtvMetadataV1.Error.ERROR_SERVICE_NOT_FOUND;
                break;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                error = ExtvMetadataV1.Error.ERROR_REQUIRED_FIELD_MISSING;
                break;
            case  DATA_ERROR_UNKNOWN_ERROR:
                error = ExtvMetadataV1.Error.UNKNOWN_ERROR;
                break;
            default:
                error = ExtvMetadataV1.Error.UNKNOWN_ERROR;
        }
        return error;
    }

    /**
     * Request handler
     */
    public static final class RequestHandler extends Handler {

        private DataServiceConnection dataServiceConnection;

        /**
         * Request Handler constructor
         *
         * @param looper                looper of underlying thread
         * @param dataServiceConnection data service connection object
         */
        public RequestHandler(Looper looper, DataServiceConnection dataServiceConnection) {
            super(looper);
            this.dataServiceConnection = dataServiceConnection;
        }

        /**
         * MessageId
         */
        public enum MessageId {
            MsgSendRequest,
            MsgNotifyResponse,
            MsgNotifyError,
            MsgCancelRequest,
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            final MessageId msgId = MessageId.values()[msg.what];
            final Bundle dataBundle = msg.getData();
            // Every message built by RequestThread carries its RequestBase in obj.
            RequestBase request = (RequestBase) msg.obj;
            switch (msgId) {
                case MsgSendRequest:
                    dataServiceConnection.sendExtvMetadataRequest(request);
                    break;
                case MsgNotifyResponse:
                    // The "RESPONSE" key matches the one written by RequestThread.notifyResponse.
                    Bundle responseBundle = (Bundle) dataBundle.getParcelable("RESPONSE");
                    if (null != request) {
                        request.onExtvMetadataReceived(responseBundle);
                    }
                    break;
                case MsgNotifyError:
                    if (null != request) {
                        // Only the id reaches the listener; the "ERROR_MSG" text in the bundle is
                        // not read here.
                        request.onExtvMetadataError(toExtvMetadataError
                                (dataBundle.getInt("ERROR_ID")));
                    }
                    break;
                case MsgCancelRequest:
                    dataServiceConnection.cancelExtvMetadataRequest(request);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Internal request handling thread.
     */
    public static final class RequestThread extends HandlerThread {

        private DataServiceConnection dataServiceConnection;
        /**
         * Messages created before onLooperPrepared. The list is guarded by locking on itself,
         * together with the check of requestHandler.
         */
        private List<Message> pendingMessages;
        private RequestHandler requestHandler;

        /**
         * Request handling thread constructor
         *
         * @param dataServiceConnection data service connection object
         */
        public RequestThread(DataServiceConnection dataServiceConnection) {
            // Runs at background priority so metadata traffic does not compete with the UI thread.
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.dataServiceConnection = dataServiceConnection;

            pendingMessages = new ArrayList<Message>();
            if (dataServiceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();

            // The handler is created and the backlog drained under the same lock that senders use
            // for their null check. A message therefore cannot be queued after the drain yet miss
            // the new handler. Removing index 0 keeps the original order.
            synchronized (pendingMessages) {
                requestHandler = new RequestHandler(this.getLooper(), dataServiceConnection);
                Log.v(TAG, "onLooperPrepared().. " + requestHandler + ": MessageQueue size: "
                        + pendingMessages.size());
                while (!pendingMessages.isEmpty()) {
                    requestHandler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        /**
         * Sends a request to server using data service
         *
         * @param request request to be sent to server.
         */
        public final void sendRequest(RequestBase request) {
            Log.v(TAG, "sendExtvMetadataRequest() " + request.getRequestType());
            final Message msg = new Message();
            msg.obj = request;
            final Bundle dataBundle = new Bundle();
            RequestType requestType = request.getRequestType();
            // Only the five extv metadata request types are forwarded. Any other type is ignored
            // without an error reaching the listener.
            switch (requestType) {

                case REQUEST_EXTV_METADATA_COMMISSIONING_STATUS:
                case REQUEST_EXTV_METADATA_STATION_STATUS:
                case REQUEST_EXTV_METADATA_AVAILABLE_STATIONS:
                case REQUEST_EXTV_METADATA_POSTER_IMAGE:
                case REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE:
                    Log.v(TAG, "sendExtvMetadataRequest() "
                            + requestHandler);
                    // The bundle is empty; RequestHandler takes everything it needs for a send
                    // from msg.obj.
                    msg.setData(dataBundle);
                    msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
                    // Either handed to the live handler or kept until onLooperPrepared drains the
                    // backlog.
                    synchronized (pendingMessages) {
                        if (requestHandler != null) {
                            Log.v(TAG, "sendExtvMetadataRequest() to handler"
                                    + request.getRequestType());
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
         * Sends a cancel request to server using data service
         *
         * @param request request to be cancelled at server.
         */
        public final void sendCancelRequest(RequestBase request) {
            Log.v(TAG, "sendExtvMetadataCancelRequest() " + request.toString());
            final Message msg = new Message();
            msg.obj = request;
            final Bundle dataBundle = new Bundle();
            RequestType requestType = request.getRequestType();
            // Uses the same type filter as sendRequest, so requests of other types cannot be
            // cancelled through this path.
            switch (requestType) {
                case REQUEST_EXTV_METADATA_COMMISSIONING_STATUS:
                case REQUEST_EXTV_METADATA_STATION_STATUS:
                case REQUEST_EXTV_METADATA_AVAILABLE_STATIONS:
                case REQUEST_EXTV_METADATA_POSTER_IMAGE:
                case REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE:
                    msg.setData(dataBundle);
                    msg.what = RequestHandler.MessageId.MsgCancelRequest.ordinal();
                    // Cancels follow the same queue as sends, so a cancel queued after its send is
                    // handled after it.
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
         * Notifies the caller of a valid response
         *
         * @param requestBase RequestBase request initiated by the caller
         * @param response    response object to be sent back
         */
        public final void notifyResponse(RequestBase requestBase, Bundle response) {
            Log.v(TAG, "notifyResponse()");
            // A null request means removeRequest found no entry for the reply id, so the reply is
            // logged and discarded.
            if (requestBase != null) {
                final Message msg = new Message();
                msg.obj = requestBase;
                final Bundle dataBundle = new Bundle();
                // Stored under "RESPONSE" for RequestHandler to unpack and pass to
                // onExtvMetadataReceived.
                dataBundle.putParcelable("RESPONSE", response);
                msg.setData(dataBundle);
                msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
                requestHandler.sendMessage(msg);
            } else {
                Log.v(TAG, "Request is null");
            }
        }

        /**
         * Notifies the caller of any error in the data
         *
         * @param requestBase  RequestBase request initiated by the caller
         * @param errorId      id of the error reported
         * @param errorMessage error message
         */
        public final void notifyError(RequestBase requestBase,
                                      int errorId,
                                      String errorMessage) {
            Log.e(TAG, "notifyError()");
            // A null request is ignored, which covers replies whose id was not found in
            // requestMap.
            if (requestBase != null) {
                final Message msg = new Message();
                msg.obj = requestBase;
                final Bundle dataBundle = new Bundle();
                // Both id and text are stored, but the handler converts only the id through
                // toExtvMetadataError.
                dataBundle.putInt("ERROR_ID", errorId);
                dataBundle.putString("ERROR_MSG", errorMessage);
                msg.setData(dataBundle);
                msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
                // Errors raised before the looper is ready, such as early validation failures, are
                // queued and delivered once the handler exists.
                synchronized (pendingMessages) {
                    if (requestHandler != null) {
                        requestHandler.sendMessage(msg);
                    } else {
                        pendingMessages.add(msg);
                    }
                }
            }
        }
    }
}
