/*
 * Keeps a map of system service infos keyed by service code, fed by two bound remote services: a
 * data service that answers list requests through a registered callback, and an IFE service that
 * pushes one event per service change. The constructor binds both connections. When the data
 * service connects, the controller registers its info callback and fetches the available and seat
 * lists on background threads. Each response is matched by request id and type to the pending
 * request object, and each request object holds readyCallback, which relays readiness to the
 * caller's listener until both lists have reported. Public request and cancel calls go through a
 * main-looper handler to the data connection, and unbindServices unregisters from both services
 * and unbinds them.
 */
package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1.AvailableServicesListChangedListener;
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1.AvailableServicesListReadyListener;
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1.ServiceState;
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1.ServiceStateChangedListener;
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1.SystemServiceInfo;
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1.SystemServiceInfoError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the system service list in sync with the IFE data service and the IFE service.
 */
class SystemServiceController {

    /*
     * Debugging Tools
     */
    private static final String TAG = "isUiRunningTest";


    /** Context used creating the class */
    private Context mContext;

    /** HashMap stores all SystemServiceInfos with mapping to their serviceCodes */
    private HashMap<String, SystemServiceInfo> serviceInfos;

    /** Connection to the IFE data service */
    private IfeDataServiceConnection dataConnection;

    /** Connection to the IFE service */
    private IfeServiceConnection ifeConnection;

    /** ServiceManager Handler */
    private ControllerHandler handler;

    /** Service Listener */
    private AvailableServicesListReadyListener readyListener;
    /**
     * Wrapper passed to every request object instead of the caller's listener. It relays ready and
     * error events to readyListener until both lists are ready or an error occurs, then drops it,
     * while listChangedListener keeps receiving every ready event.
     */
    private AvailableServicesListReadyListener readyCallback;
    /**
     * Both listeners are set only through their setters and may stay null; every use checks for
     * null first.
     */
    private AvailableServicesListChangedListener listChangedListener;
    private ServiceStateChangedListener stateChangedListener;

    /** Listener id for identifying individual listener */
    private int listenerId;

    /**
     * Each flag is reset to false by its fetch and set to true only while readyListener is still
     * non-null; the caller's listener is released once both are true.
     */
    private boolean availableListReady;
    private boolean seatListReady;


    /**
     * @param context The context of the implementing process.
     * @param listener The listener that will receive the callbacks.
     */
    public SystemServiceController (final Context context, AvailableServicesListReadyListener listener) {
        this.mContext = context;
        this.readyListener = listener;
        // Built before the connections exist, because every request object created later receives
        // this instance.
        readyCallback = new AvailableServicesListReadyListener() {
            @Override
            public final void onAvailableServicesListReady() {
                // Here this is the anonymous listener, so the lock makes the two ready methods
                // take turns over the shared flags; it does not lock serviceInfos.
                synchronized(this) {   // make sure only one thread at a time is allowed to access
                    if(readyListener != null) {
                        readyListener.onAvailableServicesListReady();
                        availableListReady = true;
                        // Example: the available list reports first, so availableListReady becomes
                        // true but seatListReady is false and the listener is kept; when the seat
                        // list then reports, both flags are true and readyListener becomes null.
                        // Later ready events reach only listChangedListener.
                        if(seatListReady) {
                            readyListener = null;
                        }
                    }
                    // This runs even after readyListener has been dropped, so a refetch after a
                    // connection reset still notifies about the list, passing a fresh copy.
                    if(listChangedListener != null) {
                        listChangedListener.onAvailableServicesListChanged(getAvailableServicesList());
                    }
                }
            }
            @Override
            public final void onSeatServicesListReady() {
                synchronized(this) {
                    if(readyListener != null) {
                        readyListener.onSeatServicesListReady();
                        seatListReady = true;
                        if(availableListReady) {
                            readyListener = null;
                        }
                    }
                    if(listChangedListener != null) {
                        listChangedListener.onAvailableServicesListChanged(getAvailableServicesList());
                    }
                }
            }

            @Override
            public final void onAvailableServicesListError() {
                // The first error is reported once and the listener is dropped, so any ready
                // events that follow never reach the caller's listener.
                if(readyListener != null) {
                    readyListener.onAvailableServicesListError();
                    readyListener = null;
                }
            }
        };
        // This one id identifies the controller in every call to both services: register, fetch,
        // cancel, subscribe and unregister.
        this.listenerId = hashCode();
        this.serviceInfos = new HashMap<String, SystemServiceInfo>();

        this.dataConnection = new IfeDataServiceConnection();
        this.ifeConnection = new IfeServiceConnection();
        // The handler keeps its own reference to this connection, so nulling the field in
        // unbindServices does not affect the handler.
        this.handler = new ControllerHandler(dataConnection);

        // Binding is asynchronous; registration and the first fetches happen later, in
        // onServiceConnected of each connection.
        ServiceUtil serviceUtil = new ServiceUtil(mContext);

        // bind to IfeDataService
        serviceUtil.bindToIfeDataService("systemservice", dataConnection);
        // bind to IfeService AIDL so we can receive system service related event
        serviceUtil.bindToIfeService(ifeConnection, 73);
    }

    /**
     * Get the current {@link SystemServiceInfo} list
     *
     * @return the available {@link SystemServiceInfo} list
     */
    public final List<SystemServiceInfo> getAvailableServicesList() {
        // Copies the values under the lock so callers can iterate without holding it; the order
        // follows the HashMap and is unspecified.
        synchronized(serviceInfos) {
            return new ArrayList<SystemServiceInfo>(serviceInfos.values());
        }
    }

    /**
     * Get the current {@link SystemServiceInfo} list of type seat
     *
     * @return the available {@link SystemServiceInfo} list of type seat
     */
    public final List<SystemServiceInfo> getSeatServicesList() {
        List<SystemServiceInfo> seatServiceInfos = new ArrayList<>();
        synchronized(serviceInfos) {
            for (SystemServiceInfo info : serviceInfos.values()) {
                // Exact, case-sensitive match on the type string "seat"; every other type is left
                // out.
                if(info.getServiceType().equals("seat")) {
                    seatServiceInfos.add(info);
                }
            }
        }
        return seatServiceInfos;
    }


    /**
     * Adds or replaces entries by service code, so a later info with the same code overwrites the
     * earlier one. No listener is notified.
     */
    public final void putServiceInfos(List<SystemServiceInfo> infos) {
        synchronized(serviceInfos) {
            for(SystemServiceInfo info : infos) {
                serviceInfos.put(info.getServiceCode(), info);
            }
        }
    }
    public final void setAvailableServicesListChangedListener(AvailableServicesListChangedListener listener) {
        this.listChangedListener = listener;
    }

    public final void setServiceStateChangedListener(ServiceStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public final ServiceState getServiceState (String serviceCode) throws SystemServiceInvalidServiceCodeException {
        synchronized(serviceInfos) {
            // Returns null for a service code that is not in the map, rather than throwing.
            return serviceInfos.get(serviceCode) != null ? serviceInfos.get(serviceCode).getServiceState() : null;
        }
    }

    public final Handler getHandler() {
        return handler;
    }

    /* SystemServiceInfoRequest control */

    public final void sendSystemServiceInfoRequest(SystemServicesRequestBase request) {
        // The request is not sent here. It is queued to the main-looper handler, which dispatches
        // on the request's subclass.
        ControllerHandler handler = (ControllerHandler) getHandler();
        Log.v(TAG, "sendSystemServiceInfoRequest() ");
        Message message = handler.obtainMessage(handler.SYSTEM_SERVICE_INFO_REQUEST);
        message.obj = request;
        handler.sendMessage(message);
    }

    public final void cancelRequest(SystemServicesRequestBase request) {
        ControllerHandler handler = (ControllerHandler) getHandler();
        Log.v(TAG, "cancelRequest() ");
        // Cancellation is queued on the same handler, so it runs in order relative to any request
        // messages sent before it.
        Message message = handler.obtainMessage(handler.CANCEL_REQUEST);
        message.obj = request;
        handler.sendMessage(message);
    }

    public final void unbindServices() {
        Log.v(TAG, "SeatController stopped");
        // Unregisters before unbinding because the unregister calls need the live binder.
        if (dataConnection != null) {
            // unregister controller from the DataService
            dataConnection.unregisterInfoCallback();
            mContext.unbindService(dataConnection);
        }
        if (ifeConnection != null) {
            // unregister controller from the IfeService
            ifeConnection.unsubscribeEvents();
            ifeConnection.unregisterController();
            mContext.unbindService(ifeConnection);
        }
        // After the fields are nulled, a second call skips both blocks.
        dataConnection = null;
        ifeConnection = null;
    }
    /**
     * Callbacks class for receiving events from the IFEDataService
     */
    public class IfeDataServiceConnection implements ServiceConnection {

        private final String TAG = IfeDataServiceConnection.class.getSimpleName();

        /**
         * Null until the service connects and again after it disconnects; isBound only checks this
         * field.
         */
        private IDataApi dataApi;

        /**
         * At most one pending request per list. The info callback matches responses against these
         * fields and clears a field on success.
         */
        private SystemServicesRequestBase availableRequest = null;
        private SystemServicesRequestBase seatRequest = null;

        private IfeDataServiceConnection() {
            this.dataApi = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected(" + name + ")");
            // A null binder leaves dataApi unchanged, so the check below falls back to any earlier
            // interface.
            if(service != null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }
            if (dataApi != null) {
                Log.v(TAG, "Service bound succeed!");
                try {
                    // The callback is registered before fetching so that the responses to the two
                    // fetches below have somewhere to arrive.
                    dataApi.registerSystemServiceInfo(infoCallback, listenerId);
                    Log.v(TAG, "register callback succeed!");
                    fetchAvailableServices();
                    fetchSeatServices();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "aidl call error!");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected(" + name + ")");
            dataApi = null;
        }

        private boolean isBound() {
            return dataApi != null;
        }


        // -----------------------------------------------------------------------------------------
        // Methods
        // -----------------------------------------------------------------------------------------

        public final void fetchAvailableServices() {
            Log.v(TAG, "fetchSystemServiceInfo()");

            // A fresh request replaces any pending one, so a late response carrying the old id no
            // longer matches and is only logged.
            availableRequest = new AvailableServicesRequest(SystemServiceController.this, readyCallback);

            // The binder call runs off the calling thread. The id it returns is stored on the
            // request so the info callback can match the response.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The flag is reset so readyCallback treats the next ready event as a new
                        // cycle.
                        availableListReady = false;
                        availableRequest.setRequestId(dataApi.getAvailableServiceList(listenerId));
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                }
            }).start();
        }

        public final void fetchSeatServices() {
            Log.v(TAG, "fetchSeatServiceInfo()");
            seatRequest = new SeatServicesRequest(SystemServiceController.this, readyCallback);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        seatListReady = false;
                        seatRequest.setRequestId(dataApi.getSeatServiceList(listenerId));
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                }
            }).start();
        }

        /**
         * The request object passed to the handler is ignored here; the controller's own available
         * request is reused or recreated.
         */
        public final void requestAvailableServices() {
            Log.v(TAG, "getAvailbaleServicesList()");

            // When bound, the inner cancelRequest sends a remote cancel and keeps the object, so
            // it is then reused under a new id. When unbound, the object is cleared and nothing is
            // fetched.
            if(availableRequest != null) {
                cancelRequest(availableRequest);
            }
            if (isBound()) {
                if(availableRequest == null) {
                    availableRequest = new AvailableServicesRequest(SystemServiceController.this, readyCallback);
                }
                Log.v(TAG, availableRequest.toString());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            availableRequest.setRequestId(dataApi.getAvailableServiceList(listenerId));
                        } catch (RemoteException e) {
                            Log.exception(e);

                        }
                    }
                }).start();
            }
        }

        /**
         * Adopts the caller's request as the pending seat request; a null argument keeps the
         * existing one.
         */
        public final void requestSeatServices(SystemServicesRequestBase request) {

            Log.v(TAG, "getSeatServicesList()");

            if(request != null) {
                seatRequest = request;
            }
            if (isBound()) {
                Log.v(TAG, seatRequest.toString());
                Log.v(TAG, seatRequest.toString());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            seatRequest.setRequestId(dataApi.getSeatServiceList(listenerId));
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                }).start();
            }
        }

        /**
         * When bound, the cancel is sent to the data service using the request's current id, and
         * the local field is kept. When unbound, only the local field is cleared: seatRequest if
         * it is the same object, otherwise availableRequest, whatever was passed.
         */
        public final void cancelRequest(SystemServicesRequestBase request) {
            if (isBound()) {
                try {
                    dataApi.cancelRequest(listenerId, request.getRequestId());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "aidl call error!");
                }
            } else if (request == seatRequest) {
                seatRequest = null;
            } else {
                availableRequest = null;
            }
        }

        public final void unregisterInfoCallback() {
            Log.v(TAG, "unregister()");
            // Does nothing when the service is not connected.
            if (dataApi != null) {
                try {
                    dataApi.unregisterSystemServiceInfo(listenerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }


        // -----------------------------------------------------------------------------------------
        // Interface Callback
        // -----------------------------------------------------------------------------------------

        private ISystemServiceInfoCallback infoCallback = new ISystemServiceInfoCallback.Stub() {


            /**
             * return the SystemServiceInfo list in the json string
             */
            @Override
            public void onSystemServicesListSuccess(Bundle result) throws RemoteException {
                Log.v(TAG, "onSystemServicesListSuccess()");
                // The bundle carries three string keys: data_response, request_id and
                // request_type. Without the payload the response is dropped.
                String jsonStr = result.getString("data_response");
                if(jsonStr == null) {
                    Log.e(TAG, "the response string is null");
                    return;
                }
                String requestId = result.getString("request_id");
                String requestType = result.getString("request_type");

                if(requestId == null || requestType == null) {
                    Log.e(TAG, "requestId=" + requestId + ", requestType=" + requestType);
                    Log.e(TAG,"requestType or/and requestType is null from aidl call onSystemServicesListSuccess()" );
                    return;
                }

                // Ids and types are compared ignoring case, and the type is compared with the enum
                // name. The available request is checked first: if its id matches but the type
                // differs, nothing is delivered and the seat request is not tried.
                if(availableRequest != null && requestId.equalsIgnoreCase(availableRequest.getRequestId())) {
                    if(requestType.equalsIgnoreCase(availableRequest.getRequestType().name())) {
                        availableRequest.onAvailableServicesListReceived(jsonStr);
                        // Clearing the field makes a repeated response with the same id fall
                        // through to the log-only branch.
                        availableRequest = null;
                    }
                } else if(seatRequest != null && requestId.equalsIgnoreCase(seatRequest.getRequestId())) {
                    if(requestType.equalsIgnoreCase(seatRequest.getRequestType().name())) {
                        seatRequest.onSeatServicesListReceived(jsonStr);
                        seatRequest = null;
                    }
                } else {
                    Log.v(TAG, "receiving json string: " + jsonStr);
                    Log.v(TAG, "but the requestId or requestType is not correct: ");
                    Log.v(TAG, "incoming requestId=" + requestId + ", requestType=" + requestType);
                }
            }


            /**
             * only receive complete request error with the errorCode and requestId
             */

            @Override
            public void onSystemServicesInfoRequestError(int errorCode, String requestId) throws RemoteException {
                Log.v(TAG, "onSystemServicesInfoRequestError()");
                // Error routing depends on whether this is a seatback. On a seatback, seat errors
                // are reported and an available-list error is treated as ready; off a seatback,
                // the roles swap. Either way the caller still sees both ready signals. Errors
                // whose id matches neither request are ignored, and neither field is cleared on
                // error.
                ServiceUtil serviceUtil = new ServiceUtil(mContext);
                if (serviceUtil.isOnSeatback()) {
                    if ((seatRequest != null) && TextUtils.equals(seatRequest.getRequestId(), requestId)) {
                        // The data-service error code is first mapped to a DataError and then
                        // converted by toSystemServiceInfoError before it reaches the request.
                        seatRequest.onAvailableServicesListError(toSystemServiceInfoError(DataError.getDataErrorById(errorCode)));
                        return;
                    }
                    if ((availableRequest != null) && TextUtils.equals(availableRequest.getRequestId(), requestId)) {
                        Log.v(TAG, "on seatback - ignoring error. triggering onAvailableServicesListReady");
                        readyCallback.onAvailableServicesListReady();
                        return;
                    }
                } else if (!serviceUtil.isOnSeatback()) {
                    if ((availableRequest != null) && TextUtils.equals(availableRequest.getRequestId(), requestId)) {
                        availableRequest.onAvailableServicesListError(toSystemServiceInfoError(DataError.getDataErrorById(errorCode)));
                        return;
                    }
                    if ((seatRequest != null) && TextUtils.equals(seatRequest.getRequestId(), requestId)) {
                        Log.v(TAG, "not on seatback - ignoring error. triggering onSeatServicesListReady");
                        readyCallback.onSeatServicesListReady();
                        return;
                    }
                }
            }
        };

    }

    /**
     * Callbacks class for receiving events from IFEService
     */
    public class IfeServiceConnection implements ServiceConnection {

        /**
         * Null until connected and again after disconnect; unsubscribeEvents and
         * unregisterController do nothing while it is null.
         */
        private IIfeServiceApi ifeService;

        private IfeServiceConnection() {
            this.ifeService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "IfeServiceConnection.onServiceConnected(" + name + ")");
            this.ifeService =  IIfeServiceApi.Stub.asInterface(service);
            if(ifeService != null){
                Log.v(TAG, "bind to IfeService succeed");
                try {
                    // The controller registers its event callback before subscribing, so events
                    // sent right after subscription can be delivered.
                    ifeService.registerSystemServiceController(listenerId, eventCallback);
                    ifeService.subscribeSystemServiceEvent(listenerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "IfeServiceConnection.onServiceConnected()");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "IfeServiceConnection.onServiceDisconnected(" + name + ")");
            this.ifeService = null;
        }

        public final void unsubscribeEvents() {
            if(this.ifeService != null) {
                try {
                    this.ifeService.unsubscribeSystemServiceEvent(listenerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "IfeServiceConnection.unsubscribe() error!");
                }
            }
        }

        public final void unregisterController() {
            if(this.ifeService != null) {
                try {
                    this.ifeService.unregisterSystemServiceController(listenerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "IfeServiceConnection.unregister() error!");
                }
            }
        }

        private ISystemServiceEventCallback eventCallback =  new ISystemServiceEventCallback.Stub() {

            @Override
            public void onSystemServiceEventUpdate(String jsonStr) throws RemoteException {
                try {
                    Log.v(TAG, "onSystemServiceEventUpdate() " + jsonStr);
                    // Each event is one JSON object parsed into a SystemServiceInfo. Unparsable
                    // text is logged and dropped without changing the map.
                    JSONObject json = new JSONObject(jsonStr);
                    SystemServiceInfo info = new SystemServiceInfo(json);
                    synchronized(serviceInfos) {
                        // For a known code only the state is copied onto the stored object, and
                        // the state listener receives that stored object; other fields of the
                        // event are not applied. For an unknown code the new info is inserted and
                        // the list listener receives a full copy. Listeners run while the map lock
                        // is held, and getAvailableServicesList takes the same lock again, which
                        // Java monitors allow.
                        if(serviceInfos.get(info.getServiceCode()) != null) {
                            SystemServiceInfo oldInfo = serviceInfos.get(info.getServiceCode());
                            oldInfo.setServiceState(info.getServiceState());
                            if(stateChangedListener != null) {
                                stateChangedListener.onServiceStateChanged(oldInfo);
                            }
                        }
                        else {
                            serviceInfos.put(info.getServiceCode(),info);
                            if(listChangedListener != null) {
                                listChangedListener.onAvailableServicesListChanged(getAvailableServicesList());
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "ISystemServiceEventCallback.onSystemServiceEventUpdate() parsing json string error: " + jsonStr);
                }
            }

            @Override
            public void onConnectionReset() throws RemoteException {
                // After a reset both lists are fetched again, which also resets both ready flags;
                // this happens only if the data service is still bound.
                if (dataConnection.isBound()) {
                    dataConnection.fetchAvailableServices();
                    dataConnection.fetchSeatServices();
                }
            }
        };
    }

    /** Handler that forwards request messages to the data service connection on the main looper */
    public static final class ControllerHandler extends Handler {

        public ControllerHandler(final IfeDataServiceConnection dataConnection) {
            // Attaching to the main looper makes handleMessage run on the main thread, whatever
            // thread sent the message.
            super(Looper.getMainLooper());

            this.dataConnection = dataConnection;
            if(dataConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        private IfeDataServiceConnection dataConnection;

        private static final int SYSTEM_SERVICE_INFO_REQUEST = 1;

        private static final int CANCEL_REQUEST = 2;



        @Override
        public final void handleMessage(final Message message) {
            Log.v(TAG, "handleMessage() " + message.what);
            switch (message.what) {
                case CANCEL_REQUEST:
                    Object cancelRequest = message.obj;
                    // Messages whose object is not a request are ignored.
                    if(cancelRequest instanceof SystemServicesRequestBase) {
                        dataConnection.cancelRequest((SystemServicesRequestBase) cancelRequest);
                    }
                    break;

                case SYSTEM_SERVICE_INFO_REQUEST:
                    Object request = message.obj;
                    // Available requests are reduced to a trigger for the controller's own
                    // available request, while seat requests are handed over as the new pending
                    // seat request. Any other request subclass is ignored.
                    if(request instanceof AvailableServicesRequest) {
                        dataConnection.requestAvailableServices();
                    }
                    else if(request instanceof SeatServicesRequest) {
                        dataConnection.requestSeatServices((SeatServicesRequest) request);
                    }
                    break;
            }
        }
    }

    /**
     * Maps data-service errors onto system-service errors; for example DATA_ERROR_SERVER_ERROR
     * becomes SYSTEM_SERVICE_INFO_ERROR_CONNECTION_ERROR, and any value without its own case
     * becomes SYSTEM_SERVICE_INFO_ERROR_UNKNOWN.
     */
    public static SystemServiceInfoError toSystemServiceInfoError(DataError dataError) {
        switch (dataError) {
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                return SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_BAD_REQUEST;

            case DATA_ERROR_SERVICE_NOT_FOUND:
                return SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_SERVICE_NOT_FOUND;

            case DATA_ERROR_SERVER_ERROR:
                return SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_CONNECTION_ERROR;

            default:
                return SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_UNKNOWN;
        }
    }

}
