/*
 * Tracks which in-flight services are available and notifies client listeners when that picture
 * changes. The constructor binds two remote services: the data-service connection registers a
 * discovery callback and requests the service list, whose answer fills serviceInfoMap, and the IFE
 * connection receives per-service events that update or add map entries. Binder callbacks don't
 * call listeners themselves; they post numbered messages to MessageHandler, which runs on the main
 * looper and dispatches to the ready, list, state and server-status listeners. Server reachability
 * is probed by checkHost on a worker thread started by getServerStatus. unsubscribeExConnectEvent
 * tears down both bindings and the handler, after which new messages are dropped.
 */
package aero.panasonic.inflight.services.servicediscovery;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback;
import aero.panasonic.inflight.services.security.CertificateKeyManager;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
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
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import runtime.strings.decoder.StringDecoderState;

import com.dynatrace.android.callback.Callback;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the ServiceDiscovery API.
 *
 */
 /*package*/ class ServiceDiscoveryController {
    /**
     * Table used only by the private decodeString; the static block fills it through
     * initStringTable before checkHost can first run.
     */
    private static long stringKey;
    private static char[] stringData;

    static {
        initStringTable();
    }

    private static final String TAG = ServiceDiscoveryController.class
            .getSimpleName();
    /**
     * Written by the discovery callbacks on binder threads and by the reconnect/disconnect probe
     * on the main thread; read by isServerAvailable.
     */
    private boolean serverAvailable = false;
    private Context mContext;
    private ServiceDiscoveryV1.ServiceDiscoveryListReadyListener readyListener;
    private ServiceDiscoveryV1.ServiceStateChangedListener serviceStateListener;
    private ServiceDiscoveryV1.ServiceDiscoveryListChangedListener listChangedListener;
    private ServiceDiscoveryV1.ServerStatusChangedListener serverStatusListener;
    /**
     * This object's identity hash, used as the key for registering and unregistering with both
     * remote services.
     */
    private int refId;
    /**
     * Available services.
     */
    private HashMap<String, ServiceDiscoveryV1.ServiceInfo> serviceInfoMap;

    /**
     * All three are set to null by unsubscribeExConnectEvent, so code that uses them checks for
     * null first.
     */
    private DataServiceConnection dataConnection;
    private IfeServiceConnection ifeConnection;
    private MessageHandler messageHandler;

    //message handling
    public final class MessageHandler extends Handler {

        /**
         * Bound to the main looper, so every listener notification runs on the main thread,
         * whichever binder thread posted the message.
         */
        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage()" + msg.what);
            // Message codes: 1 list fetched, 2 fetch failed, 3 one service changed state (obj is
            // its ServiceInfo), 4 a new service was added, 5 reconnect, 6 disconnect.
            switch (msg.what) {
                case 1:
                    Log.d(TAG, "handleMessage(): GET_AVAILABLE_SERVICE_SUCCEED");
                    // The ready listener fires on the first success or error alike, so a client
                    // waiting for readiness is released even when the fetch fails.
                    notifyServiceDiscovered();
                    notifyListChanged();
                    break;
                case 2:
                    Log.e(TAG, "handleMessage(): GET_AVAILABLE_SERVICE_ERROR");
                    notifyServiceDiscovered();
                    break;
                case 3:
                    Log.d(TAG, "handleMessage(): SERVICE_STATE_CHANGE");
                    ServiceDiscoveryV1.ServiceInfo changedService = (ServiceDiscoveryV1.ServiceInfo) msg.obj;
                    dispatchServiceStateChanged(changedService);
                    break;
                case 4:
                    Log.d(TAG, "handleMessage(): SERVICE_LIST_CHANGE");
                    notifyListChanged();
                    break;
                case 5:
                case 6:
                    Log.d(TAG, "handleMessage(): " + (msg.what == 5 ? "SERVER_RECONNECTION" : "SERVER_DISCONNECTION"));
                    // Reconnect and disconnect both re-probe the host instead of trusting the
                    // event. getServerStatus creates its Handler here on the main thread, so this
                    // callback also runs on the main thread.
                    getServerStatus(new ServiceDiscoveryV1.ServerStatusCallback() {

                        @Override
                        public void isServerAvailable(boolean serverStatus) {
                            serverAvailable = serverStatus;
                            Log.v(TAG, "isServerAvailable : " + serverAvailable);
                            // A positive probe fetches the service list again; dataConnection may
                            // already be null after unsubscribing.
                            if (serverStatus && dataConnection != null) {
                                dataConnection.subscribeBroadcastMapEvent();
                            }

                            notifyServerStatus(serverAvailable);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Constructor.
     *
     * @param context             Context for this library.
     * @param readyCallback       Listener notified once the service list is ready.
     */
    public ServiceDiscoveryController(Context context,
                                      ServiceDiscoveryV1.ServiceDiscoveryListReadyListener readyCallback) {
        Log.v(TAG, "create ServiceDiscoveryController()");
        this.mContext = context;
        refId = hashCode();
        this.readyListener = readyCallback;
        this.serviceInfoMap = new HashMap<>();
        this.dataConnection = new DataServiceConnection();
        this.ifeConnection = new IfeServiceConnection();
        this.messageHandler = new MessageHandler();

        // Binding is asynchronous: callback registration and the first service-list request happen
        // later, in each connection's onServiceConnected.
        ServiceUtil serviceUtil = new ServiceUtil(mContext);
        //bind aidl service
        serviceUtil.bindToIfeDataService("servicediscovery", dataConnection);
        serviceUtil.bindToIfeService(ifeConnection, 73);
    }

    /**
     * To get server Status.
     *
     * @param serverStatusCallback Callback to be notified of the status changed.
     */
    public static void getServerStatus(final ServiceDiscoveryV1.ServerStatusCallback serverStatusCallback) {
        Log.v(TAG, "getServerStatus()");
        //Async call
        Handler handler = new Handler();
        // The Handler created just above binds to the calling thread's looper, so the caller needs
        // a looper; the task posts its result back to it.
        Thread checkServerStatus = new Thread(new ServerStatusCheckTask(handler, serverStatusCallback));
        checkServerStatus.start();
    }

    public static boolean checkHost(String hostname, String path) {
        Log.v(TAG, "checkHost() ");
        URL url = null;
        String header = "https://";
        boolean isAvailable = false;
        try {
            url = new URL(header + hostname + path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return isAvailable;
        }
        SSLSocketFactory sslsocketfactory;
        TrustManagerFactory tmFactory;
        javax.net.ssl.TrustManagerFactory groundTmFactory;
        tmFactory = CertificateKeyManager.getTrustManagerFactory();
        groundTmFactory = CertificateKeyManager.getGroundTrustManagerFactory();
        HttpsURLConnection conn = null;
        try {
            SSLContext sslContext = SSLContext
                    .getInstance(decodeString((char) (59854 - KeyEvent.getDeadChar(0, 0)),
                            ExpandableListView.getPackedPositionGroup(0L) + 3,
                            TextUtils.indexOf("", '0', 0, 0) + 1).intern());
            if (sslContext != null) {
                //get trust manager factory to be used in SSLContext

                if (!ServiceUtil.isGroundMode(hostname)) { //Air Mode
                    // Hosts that ServiceUtil.isGroundMode does not recognise use
                    // CertificateKeyManager's air trust managers; the branch below uses the ground
                    // ones.
                    sslContext.init(null, tmFactory.getTrustManagers(), null);
                } else {                                  //Ground Mode
                    sslContext.init(null, groundTmFactory.getTrustManagers(), null);
                }

            } else {
                return isAvailable;
            }
            sslsocketfactory = sslContext.getSocketFactory();
            int count = 0;
            // count takes the values 0, 1 and 2, so there are at most three attempts, and the loop
            // stops as soon as one succeeds. The sleep runs only before a retry, so at most about
            // 2 s is spent sleeping on top of the timeouts.
            while (count <= 2 && !isAvailable) {
                int responseCode = -1;
                if (count > 0) {
                    try {
                        // An interrupt is swallowed and the retry goes ahead.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    //instrument() is used to add monitoring the performance of connection with firebase.
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    Callback.openConnection(connection);
                    conn = (HttpsURLConnection) connection;
                    conn.setSSLSocketFactory(sslsocketfactory);
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(3000);
                    // use HEAD as HTTP request method.
                    // Then only header informations will be returned and no data will be transfered.
                    conn.setRequestMethod("HEAD");
                    Callback.connect(connection);
                    //if responseCode is other than -1, host is available.
                    responseCode = Callback.getResponseCode(conn);
                    Log.d(TAG, "checkHost response code=" + responseCode);
                    // getResponseCode gives -1 when no valid HTTP status line arrives; a failed
                    // connect throws IOException instead, and the loop tries again.
                    if (responseCode != -1) {
                        isAvailable = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        //close connection anyway.
                        conn.disconnect();
                    }
                }
                count++;
            }
        } catch (NoSuchAlgorithmException e) {
            return isAvailable;
        } catch (KeyManagementException e) {
            return isAvailable;
        }
        return isAvailable;
    }

    /**
     * Get list of available services. (Synchronous call)
     *
     * @return List of available services.
     */
    public final List<ServiceDiscoveryV1.ServiceInfo> getAvailableServices() {
        // The list is a new copy taken under the map's lock, but the ServiceInfo objects in it are
        // the live map entries, whose state IFE events can change in place.
        synchronized (serviceInfoMap) {
            return new ArrayList<>(serviceInfoMap.values());
        }
    }

    /**
     * Get state of a service.
     *
     * @param serviceName The name of the service.
     * @return The state of the service, or null if the service is unknown.
     */
    public final ServiceDiscoveryV1.ServiceState getServiceState(String serviceName) {
        synchronized (serviceInfoMap) {
            // A null or unknown name returns null rather than a default state.
            if (serviceName != null && serviceInfoMap.containsKey(serviceName)) {
                return serviceInfoMap.get(serviceName).getServiceState();
            } else {
                Log.w(TAG, "serviceName == null or mServiceStates doesn't contains the service");
                return null;
            }
        }
    }

    /**
     * Get server status.
     *
     * @return true, if server is available, otherwise false.
     */
    public final boolean isServerAvailable() {
        // Reflects the last discovery callback or probe; it stays false until one of them sets it.
        return serverAvailable;
    }

    /**
     * Set {@link ServiceDiscoveryV1.ServiceStateChangedListener}. Called when state of a service changes.
     *
     * @param serviceStateListener Listener to be notified of the state change.
     */
    public final void setServiceStateChangedListener(
            ServiceDiscoveryV1.ServiceStateChangedListener serviceStateListener) {
        Log.v(TAG, "setServiceStateChangedListener()");
        // Also gates posting: IFE state events for a known service post code 3 only while this
        // listener is set.
        this.serviceStateListener = serviceStateListener;
    }

    /**
     * Set {@link ServiceDiscoveryV1.ServerStatusChangedListener}. Called when server status changes.
     *
     * @param serverStatusListener Listener to be notified of the status changed.
     */
    public final void setServerStatusChangedListener(
            ServiceDiscoveryV1.ServerStatusChangedListener serverStatusListener) {
        Log.v(TAG, "setServerStatusChangedListener()");
        this.serverStatusListener = serverStatusListener;
    }

    /**
     * Set {@link ServiceDiscoveryV1.ServiceDiscoveryListChangedListener}. Called when service discovery
     * list changes.
     *
     * @param listChangedListener Listener to be notified of the list change.
     */
    public final void setServiceDiscoveryListChangedListener(
            ServiceDiscoveryV1.ServiceDiscoveryListChangedListener listChangedListener) {
        Log.v(TAG, "setServiceDiscoveryListChangedListener()");
        // IFE events for a new service post code 4 only while this listener is set, though the map
        // is updated either way.
        this.listChangedListener = listChangedListener;
    }

    /**
     * Unregisters from both services, unbinds them and drops pending messages.
     */
    public final void unsubscribeExConnectEvent() {
        // Each part is set to null after it is released, so a second call does nothing.
        if (ifeConnection != null) {
            ifeConnection.unsubscribePacInternalEvent();
            mContext.unbindService(ifeConnection);
            ifeConnection = null;
        }

        if (dataConnection != null) {
            dataConnection.unsubscribeBroadcastMapEvent();
            mContext.unbindService(dataConnection);
            dataConnection = null;
        }

        if (messageHandler != null) {
            // Removing codes 1 to 6 discards queued notifications; once messageHandler is null,
            // postMessage drops anything the binder callbacks send later.
            messageHandler.removeMessages(1);
            messageHandler.removeMessages(2);
            messageHandler.removeMessages(3);
            messageHandler.removeMessages(4);
            messageHandler.removeMessages(5);
            messageHandler.removeMessages(6);
            messageHandler = null;
        }
    }

    /**
     * Posts a message to the handler, unless the handler was dropped by unsubscribing.
     */
    private void postMessage(int what, Object obj) {
        // Reading the field once into a local means an unsubscribe between the null check and the
        // send cannot cause a NullPointerException.
        MessageHandler handler = messageHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    /**
     * Notifies the server status listener of the current server status.
     *
     * @param serverStatus true, if server is available, otherwise false.
     */
    private void notifyServerStatus(final boolean serverStatus) {
        if (serverStatusListener != null) {
            serverStatusListener.onServerStatusChangedListener(serverStatus);
        }

    }

    /**
     * Notifies the service state listener that a service changed its state.
     *
     * @param changedService The service whose state changed.
     */
    private void dispatchServiceStateChanged(final ServiceDiscoveryV1.ServiceInfo changedService) {
        if (serviceStateListener != null) {
            serviceStateListener.onServiceStateChanged(changedService);
        }
    }

    /**
     * Notifies the ready listener once, then drops it.
     */
    private void notifyServiceDiscovered() {
        // Clearing the listener lets only the first code 1 or 2 reach it; later list updates go
        // only to listChangedListener.
        if (readyListener != null) {
            readyListener.onServiceDiscovered();
            readyListener = null;
        }
    }

    /**
     * Notifies the list change listener with the current list of services.
     */
    private void notifyListChanged() {
        if (listChangedListener != null) {
            // Each notification passes a fresh copy from getAvailableServices.
            listChangedListener.onServiceDiscoveryListChanged(getAvailableServices());
        }
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeString(char key, int length, int offset) {
        // Each output char is stringData[offset + i] XOR (i * stringKey) XOR key, computed as a
        // long and narrowed to its low 16 bits; offset + length must stay within stringData. The
        // lock serializes use of the shared StringDecoderState.index.
        synchronized (StringDecoderState.lock) {
            char[] decoded = new char[length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < length) {
                int position = StringDecoderState.index;
                decoded[position] = (char) (stringData[offset + position] ^ position * stringKey ^ key);
                StringDecoderState.index = position + 1;
            }
            return new String(decoded);
        }
    }

    /**
     * Public, so calling it again resets the table to the same values.
     */
    public static void initStringTable() {
        stringKey = -6692003485926402356L;
        stringData = new char[]{'\ue99a', '\ubf4e', '\u4405'};
    }

    // Connection to the IFE service for service discovery events
    public class IfeServiceConnection implements ServiceConnection {
        private IIfeServiceApi ifeService = null;
        /**
         * Runs on a binder thread: parses one service's JSON, then, under the map lock, either
         * updates the known entry's state or inserts a new entry, and posts the matching message
         * to the main thread.
         */
        private IServiceDiscoveryEventCallback.Stub eventCallback = new IServiceDiscoveryEventCallback.Stub() {
            @Override
            public void onServiceDiscoveryEventUpdate(String json) throws RemoteException {
                try {
                    Log.v(TAG, "onServiceDiscoveryEventUpdate(): "
                            + json);
                    JSONObject update = new JSONObject(json);
                    ServiceDiscoveryV1.ServiceInfo changedService = new ServiceDiscoveryV1.ServiceInfo(update);
                    synchronized (serviceInfoMap) {
                        ServiceDiscoveryV1.ServiceInfo currntService = serviceInfoMap.get(changedService
                                .getServiceName());
                        if (currntService != null) {
                            // The existing object is updated in place, so snapshots returned
                            // earlier by getAvailableServices see the new state too.
                            currntService.setServiceState(changedService.getServiceState());
                            //notify state changed.
                            if (serviceStateListener != null) {
                                postMessage(3, currntService);
                            }
                        } else {
                            //add service to the list.
                            serviceInfoMap.put(changedService.getServiceName(), changedService);
                            //notify list changed.
                            if (listChangedListener != null) {
                                postMessage(4, null);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "onServiceDiscoveryEventUpdate() error: " + e.toString());
                }
            }

        };

        private IfeServiceConnection() {
            ifeService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "IfeServiceConnection.onServiceConnected(): "
                    + name);
            ifeService = IIfeServiceApi.Stub.asInterface(service);
            if (ifeService != null) {
                Log.v(TAG, "bind to IfeService succeed");
                try {
                    // If registration throws, the subscribe call is skipped because both share one
                    // try block.
                    ifeService.registerServiceDiscoveryController(refId, eventCallback);
                    ifeService.subscribeServiceDiscoveryEvent(refId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "IfeServiceConnection.onServiceConnected(): " + e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "IfeServiceConnection.onServiceDisconnected()"
                    + name);
            // Only the proxy is dropped; registration happens again only when onServiceConnected
            // runs again.
            ifeService = null;
        }

        /**
         * Unregisters this controller from the IFE service.
         */
        public final void unsubscribePacInternalEvent() {
            if (ifeService != null) {
                try {
                    // Both unregister calls use refId; the proxy is cleared even if they throw.
                    ifeService.unregisterIfeSystemEvent(refId);
                    ifeService.unregisterServiceDiscoveryController(refId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "IfeServiceConnection.unregister() error: " + e);
                }
                ifeService = null;
            }
        }
    }

    /**
     * Data service connection.
     */
    public class DataServiceConnection implements ServiceConnection {
        private final String logTag = DataServiceConnection.class.getSimpleName();
        private IDataApi dataApi = null;
        /**
         * Set by the fetch thread and compared with each incoming response; answers to any other
         * request are ignored.
         */
        private String pendingRequestId;
        private RequestType requestType = RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY;
        private IServiceDiscoveryCallback.Stub discoveryCallback = new IServiceDiscoveryCallback.Stub() {
            @Override
            public void onServiceDiscoverySuccess(Bundle response) throws RemoteException {
                Log.v(logTag, "onServiceDiscoverySuccess()");
                String id = response.getString("request_id");
                String type = response.getString("request_type");
                String json = response.getString("data_response");
                Log.v(logTag, "id = " + id + ", response = " + response);
                // Any success callback marks the server available, even one later rejected for a
                // mismatched id.
                serverAvailable = true;
                // An empty payload for the pending request still releases the ready listener
                // through code 1 but leaves the map unchanged; an empty payload for any other
                // request falls through and is dropped by the checks below.
                if (json == null || json.isEmpty()) {
                    Log.e(logTag, "The response string is null/empty");
                    if (id != null && type != null && id.equalsIgnoreCase(pendingRequestId) && type.equalsIgnoreCase(requestType.name())) {
                        postMessage(1, null);
                        return;
                    }
                }

                if (id == null || type == null) {
                    Log.e(logTag, "onServiceDiscoverySuccess(): RequestType or requestId is null in aidl call onServiceDiscoverySuccess()");
                    Log.e(logTag, "requestId = " + id + "requestType = " + type);
                    return;
                }
                // Id and type compare case-insensitively; type must match the name of
                // REQUEST_AVAILABLE_SERVICE_DISCOVERY.
                if (id.equalsIgnoreCase(pendingRequestId) && type.equalsIgnoreCase(requestType.name())) {
                    // The map is replaced before code 1 is posted, so listeners see the new list.
                    populateServiceStates(json);
                    postMessage(1, null);

                } else {
                    Log.v(logTag, "onServiceDiscoverySuccess(): requestId or requestType is not correct.");
                    Log.v(logTag, "received json:" + json);
                    Log.v(logTag, "pending requestId = " + pendingRequestId + ", incoming requestId = " + id + "pending requestType = " + requestType + ", incoming requestType = " + type);
                }
            }

            @Override
            public void onServiceDiscoveryError(int errorId, String dataError)
                    throws RemoteException {
                // Only timeout, network and no-connection errors mark the server unavailable; any
                // other error means the server answered. Code 2 then releases the ready listener
                // without touching the map.
                if (errorId == DataError.DATA_ERROR_TIMEOUT.ordinal()
                        || errorId == DataError.DATA_ERROR_NETWORK_ERROR.ordinal()
                        || errorId == DataError.DATA_ERROR_NO_CONNECTION_ERROR.ordinal()) {
                    serverAvailable = false;
                } else {
                    serverAvailable = true;
                }
                Log.e(logTag, "onServiceDiscoveryError(): " + DataError.getDataErrorById(errorId));
                postMessage(2, null);

            }

            @Override
            public void onReconnect() throws RemoteException {
                Log.v(logTag, "onReconnect()");
                // Reconnect leaves serverAvailable as it is; the code 5 handling probes the host
                // before changing it.
                postMessage(5, null);
            }

            @Override
            public void onDisconnect() throws RemoteException {
                Log.v(logTag, "onDisconnect()");
                // Disconnect marks the server unavailable at once; the probe triggered by code 6
                // may set it back to true.
                serverAvailable = false;
                postMessage(6, null);
            }
        };

        private DataServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(logTag, "onServiceConnected:: " + name);
            // With a null binder, dataApi keeps any earlier proxy.
            if (service != null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }
            if (dataApi != null) {
                Log.v(logTag, "Bind service succeed!");
                try {
                    // The callback is registered before the fetch so the answer to that fetch has
                    // a receiver.
                    dataApi.registerServiceDiscovery(discoveryCallback, refId);
                    subscribeBroadcastMapEvent();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(logTag, e.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(logTag, "onServiceDisconnected::" + name);
            dataApi = null;
        }

        /**
         * Requests the available services; the answer arrives in the discovery callback.
         */
        public final void subscribeBroadcastMapEvent() {
            Log.v(logTag, "fetchServiceInfo()");
            // The binder call runs on its own thread and sets pendingRequestId there, so the log
            // after start() may still show the previous id.
            if (dataApi != null) {

                //Async call for getting service info.
                Thread fetchservicediscovery = new Thread(new Runnable() {
                    public void run() {
                        try {
                            pendingRequestId = dataApi.getAvailableServices(refId);
                        } catch (RemoteException exp) {
                            Log.exception(exp);
                        }
                    }
                });
                fetchservicediscovery.start();
                Log.v(logTag, "dataApi.getAvailableServiceList(mRefId) returns: " + pendingRequestId);
            }
        }

        /**
         * Unregisters the service discovery callback from the data service.
         */
        public final void unsubscribeBroadcastMapEvent() {
            Log.v(logTag, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterServiceDiscovery(refId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(logTag, e.toString());
                }
            }
        }

        /**
         * Populates the service info map from the supplied json string of services.
         *
         * @param json A json string of services.
         */
        private void populateServiceStates(String json) {
            Log.v(logTag, "json: " + json);
            synchronized (serviceInfoMap) {
                try {
                    JSONObject reader = new JSONObject(json);
                    JSONArray services = reader.getJSONArray("data");
                    // If the data array is missing, getJSONArray throws before this clear, and the
                    // catch empties the map; any JSON error, including a bad entry midway, leaves
                    // the map empty.
                    serviceInfoMap.clear();
                    for (int i = 0; i < services.length(); i++) {
                        JSONObject serviceInfo = services.getJSONObject(i);
                        // optString returns an empty string for a missing name, so all nameless
                        // entries share one key.
                        String serviceName = serviceInfo.optString("name");
                        String serviceValue = serviceInfo.optString("state");
                        ServiceDiscoveryV1.ServiceInfo info = new ServiceDiscoveryV1.ServiceInfo();
                        info.setServiceName(serviceName);
                        // Each entry is stored as a ServiceInfo built from its whole JSON object;
                        // a later entry with the same name replaces the earlier one.
                        serviceInfoMap.put(serviceName, new ServiceDiscoveryV1.ServiceInfo(serviceInfo));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(logTag, "populateServiceStates() error: " + e);
                    serviceInfoMap.clear();
                }
            }
        }

    }
}
