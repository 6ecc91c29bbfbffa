/*
 * Sends one client's requests to a data service and tracks connectivity events from a second
 * service. The constructor binds the data connection (the seatback app's service first, else this
 * app's own) and the event connection, and starts a background looper thread. sendRequest routes
 * each request through RequestThread to RequestHandler and then handleRequest. handleRequest
 * queues the request until the service is bound, then sends it on a worker thread and matches the
 * returned id with callback replies. Those replies return through RequestThread to notifyResponse
 * or notifyError. Event callbacks update a cached GroundConnectivityStatus and notify the listener
 * on the constructing thread.
 */
package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.internal.ExConnectEvent;
import aero.panasonic.inflight.services.service.IfeDataService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class ExConnectController {

    private static final String TAG = "ExConnectController";

    private IfeDataServiceConnection dataServiceConnection;
    private IfeServiceConnection ifeServiceConnection;
    private RequestThread requestThread;

    private int controllerId;

    private Context context;

    /**
     * Must run on a thread with a Looper, because new Handler() below binds to the calling
     * thread's looper and throws otherwise; listener notifications are later posted there.
     */
    public ExConnectController(Context context) {
        this.context = context;
        // The hash code identifies this controller to both services, in callback registration and
        // in each sendExConnectRequest.
        this.controllerId = this.hashCode();
        dataServiceConnection = new IfeDataServiceConnection();
        ifeServiceConnection = new IfeServiceConnection();
        // Started here, but its RequestHandler only exists after onLooperPrepared runs on the new
        // thread; sendMessage calls made before then are held in pendingMessages.
        requestThread = new RequestThread(dataServiceConnection);
        requestThread.start();

        handler = new Handler();

        Intent intent = new Intent();
        intent.putExtra("data", "metadata");

        ComponentName remoteServiceComponent = new ComponentName("aero.panasonic.inflight.app.seatback", "aero.panasonic.inflight.services.service.IfeDataService");
        intent.setComponent(remoteServiceComponent);

        Intent localServiceIntent = new Intent(this.context, IfeDataService.class);
        localServiceIntent.putExtra("data", "metadata");

        // Prefer the service of the seatback app, fall back to the one in this process
        if (this.context.bindService(intent, dataServiceConnection, Context.BIND_AUTO_CREATE)) {
            Log.v(TAG, "bind to remote service");
        } else {
            // bindService returns false when the target cannot be bound; both attempts share
            // dataServiceConnection, so whichever succeeds ends in its onServiceConnected.
            if (this.context.bindService(localServiceIntent, dataServiceConnection, Context.BIND_AUTO_CREATE)) {
                Log.v(TAG, "bind to local service");
            } else {
                Log.e(TAG, "bind error");
            }
        }

        // IfeServiceConnection registers for connectivity events only once this binding connects;
        // until an event arrives no status is cached.
        new ServiceUtil(this.context).bindToIfeService(ifeServiceConnection, 73);
    }

    /**
     * Only one listener is kept; a new one replaces the old and null stops notifications. It is
     * read when each posted notification runs, not when the event arrives.
     */
    public final void setStatusChangedListener(ExConnect.GroundConnectivityStatusChangedListener listener) {
        statusChangedListener = listener;
    }

    public final void requestGroundConnectivityStatus(ExConnect.GroundConnectivityStatusRequestListener listener) {
        // Once any event has arrived, the listener is called synchronously on the caller's thread
        // with fields not yet reported at their defaults, e.g. after only a
        // GLOBAL_CONNECTIVITY_STATUS event with param1 "1" it sees the link up and 0 minutes for
        // both durations.
        if (groundConnectivityStatus != null ) {
            listener.onGroundConnectivityStatusReceived(groundConnectivityStatus);
        } else {
            // Without a cached status the lookup goes to a task given this controller and the
            // listener.
            RequestgetGroundConnectivityStatusTask asynctask = new RequestgetGroundConnectivityStatusTask(this, listener);
            asynctask.executeAsync();
        }

    }

    public final void sendRequest(RequestBase request) {
        // Returns at once; the request is handed to the background thread, and handleMessage drops
        // a null request.
        requestThread.sendMessage(RequestHandler.MessageType.MSG_SM_SEND_REQUEST, request, null);
    }

    private ExConnect.GroundConnectivityStatusChangedListener statusChangedListener;
    /**
     * Created by the first event callback and updated in place by later ones;
     * requestGroundConnectivityStatus reads it from the caller's thread.
     */
    private GroundConnectivityStatus groundConnectivityStatus;
    private Handler handler;


    public class IfeServiceConnection implements ServiceConnection {

        private IIfeServiceApi ifeService;

        /**
         * Called through this stub with an event id and a JSON string whose "param1" holds the
         * value.
         */
        private IExConnectEventCallback.Stub eventCallback = new IExConnectEventCallback.Stub() {
            @Override
            public void onExConnectEventUpdate(final int eventId, String _jsonparamlist_) throws RemoteException {
                Log.v(TAG, "onExConnectEventUpdate: " + String.valueOf(eventId));

                // Created for an event of any id, so a status exists even when the event is
                // unknown or its JSON fails to parse.
                if(groundConnectivityStatus == null ) {
                    groundConnectivityStatus = new GroundConnectivityStatus();
                }

                try {
                    JSONObject carbundle = new JSONObject(_jsonparamlist_);
                    // optString yields an empty string when "param1" is absent.
                    String param1 = carbundle.optString("param1");

                    switch(ExConnectEvent.getExConnectEventById(eventId)) {
                        case GLOBAL_CONNECTIVITY_STATUS:
                            // Only the exact string "1" means the link is up; "0", an empty value
                            // or anything else means down.
                            groundConnectivityStatus.setGroundLinkUp(TextUtils.equals("1", param1));
                            break;
                        case TOTAL_COVERAGE_REMAINING:
                            // param1 must be a decimal integer here and is stored as seconds; e.g.
                            // "5400" makes getTotalCoverageRemaining return 90.
                            groundConnectivityStatus.setTotalCoverageRemaining(Integer.parseInt(param1));
                            break;
                        case TIME_UNTIL_COVERAGE_CHANGE:
                            groundConnectivityStatus.setTimeUntilCoverageChange(Integer.parseInt(param1));
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    // Only JSON parse failures land here; the status keeps its earlier values and
                    // the listener below is still notified.
                    e.printStackTrace();
                }

                if (handler != null) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if(statusChangedListener != null) {
                                // The id is mapped again inside the runnable because it runs later
                                // on another thread; only the three known events reach the
                                // listener.
                                switch (ExConnectEvent.getExConnectEventById(eventId)) {
                                    case GLOBAL_CONNECTIVITY_STATUS:
                                        statusChangedListener.onGroundConnectivityStatusChanged(ExConnect.ExConnectEventType.GROUND_CONNECTIVITY_STATUS_CHANGED);
                                        break;
                                    case TOTAL_COVERAGE_REMAINING:
                                        statusChangedListener.onGroundConnectivityStatusChanged(ExConnect.ExConnectEventType.TOTAL_COVERAGE_REMAINING_CHANGED);
                                        break;
                                    case TIME_UNTIL_COVERAGE_CHANGE:
                                        statusChangedListener.onGroundConnectivityStatusChanged(ExConnect.ExConnectEventType.TIME_UNTIL_COVERAGE_CHANGED);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onConnectionReset() throws RemoteException {
                if(handler!=null) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                        }
                    });

                }
            }
        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected() " + name);
            ifeService = IIfeServiceApi.Stub.asInterface(service);
            if(ifeService != null) {
                Log.v(TAG, "connect to IfeService succeed");
                try {
                    // Registration repeats on each reconnect with the same controllerId.
                    ifeService.registerExConnectUpdateEvent(controllerId, eventCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "registerExConnectUpdateEvent error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; ifeService keeps its reference and the callback is registered again on
            // the next connect.
            Log.v(TAG, "onServiceDisconnected() " + name);
        }
    }

    public class IfeDataServiceConnection implements ServiceConnection {

        /**
         * Null until the service connects and again after it disconnects; handleRequest sends when
         * it is set and queues when it is null.
         */
        public IDataApi dataApi;
        /**
         * Overwritten with the id of each sent request, so it holds only the latest one.
         */
        public String requestId = "";
        /**
         * Requests received while dataApi was null, drained oldest first by onServiceConnected.
         */
        private List<RequestBase> pendingRequests = Collections.synchronizedList(new ArrayList<RequestBase>());
        /**
         * Maps a service-returned id to its request until its reply is matched; the entry is
         * removed at most once, by whichever thread matches it.
         */
        private ConcurrentHashMap<String, RequestBase> requestsById = new ConcurrentHashMap<String, RequestBase>();
        /**
         * Holds a reply as {MessageType, Bundle} in case it arrives before the worker thread has
         * recorded its id.
         */
        private ConcurrentHashMap<String, Object[]> earlyReplies = new ConcurrentHashMap<String, Object[]>();

        private final IExConnectCallback.Stub exConnectCallback = new IExConnectCallback.Stub() {
            @Override
            public void onExConnectSuccess(String requestId, Bundle args) throws RemoteException {
                RequestHandler.MessageType messageType = RequestHandler.MessageType.MSG_SM_NOTIFY_RESPONSE;
                // Removing the entry means each id is matched only once. A reply whose id is not
                // recorded yet is held until the sending thread records it.
                deliverReply(requestId, messageType, args);
            }

            @Override
            public void onExConnectError(String requestId, Bundle args) throws RemoteException {
                RequestHandler.MessageType messageType = RequestHandler.MessageType.MSG_SM_NOTIFY_ERROR;
                // Errors follow the same matching as successes but end in notifyError.
                deliverReply(requestId, messageType, args);
            }
        };

        /**
         * Pairs with the worker in handleRequest: this side stores the reply then removes the
         * request, the worker stores the request then reads the reply and removes the request.
         * ConcurrentHashMap.remove returns the entry to one caller only, so a reply is forwarded
         * at most once; if this remove misses, the reply was stored before the worker's read, so
         * the worker forwards it.
         */
        private void deliverReply(String requestId, RequestHandler.MessageType messageType, Bundle args) {
            // Must precede the lookup, otherwise a reply arriving while the worker records its id
            // could be missed by both sides.
            earlyReplies.put(requestId, new Object[] {messageType, args});
            RequestBase req = requestsById.remove(requestId);
            if (req != null) {
                // The reply is delivered from here, so the held copy is dropped.
                earlyReplies.remove(requestId);
                // Forwarded to the background thread, where RequestHandler calls notifyResponse or
                // notifyError.
                requestThread.sendMessage(messageType, req, args);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected() " + name);

            dataApi = IDataApi.Stub.asInterface(service);
            if(dataApi != null) {
                Log.v(TAG, "connect to IfeDataService succeed");
                try {
                    // Registering before draining means replies to the drained requests already
                    // have a callback to reach.
                    dataApi.registerExConnect(exConnectCallback, controllerId);
                    // Same monitor as the synchronized handleRequest, so no other request is sent
                    // or queued mid-drain; dataApi is now set, so each drained request is sent
                    // rather than queued again.
                    synchronized (this) {
                        while (!pendingRequests.isEmpty()) {
                            handleRequest(pendingRequests.remove(0));
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "registerExConnect error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected() " + name);
            // Later requests queue until the next connect; requests already in requestsById keep
            // waiting for a reply.
            dataApi = null;
        }

        /**
         * Runs on the background thread for new requests and on the connecting thread while the
         * backlog drains.
         */
        public final synchronized void handleRequest(final RequestBase request) {

            if (dataApi != null && request != null) {
                try {
                    Log.v(TAG, "send request");
                    // Only these four request types are sent; any other type is neither sent nor
                    // queued.
                    switch (request.getRequestType()) {
                        case REQUEST_EXCONNECT_STATUS:
                        case REQUEST_EXCONNECT_CHECK_CAPTCHA_REQUIREMENT:
                        case REQUEST_EXCONNECT_WISP:
                        case REQUEST_EXCONNECT_ENABLE_DEVICE_FOR_WHITELIST:
                            // Captured so the worker uses this binding even if a disconnect clears
                            // dataApi meanwhile.
                            final IDataApi api = dataApi;
                            // The remote call blocks until the service returns an id, so each send
                            // gets its own thread and the looper thread stays free.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        final String id = api.sendExConnectRequest(request.toParcelable(), controllerId);
                                        requestId = id;
                                        // The request must be recorded before earlyReplies is
                                        // checked; deliverReply depends on this order.
                                        requestsById.put(id, request);
                                        Object[] early = earlyReplies.get(id);
                                        // The remove guards against deliverReply having already
                                        // matched this id and forwarded the reply.
                                        if (early != null && requestsById.remove(id) != null) {
                                            earlyReplies.remove(id);
                                            requestThread.sendMessage((RequestHandler.MessageType) early[0], request, (Bundle) early[1]);
                                        }
                                    } catch (RemoteException ex) {
                                        // On failure the request is never recorded, so it gets no
                                        // response or error.
                                        Log.exception(ex);
                                    }
                                }
                            }).start();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {

                    // Catches failures raised while choosing or starting the send; errors inside
                    // the worker thread are handled there.
                    Log.e(TAG, "remote call error");
                }
            } else {
                Log.v(TAG, "add to pending");
                pendingRequests.add(request);
            }
        }

    }

    /**
     * Runs on RequestThread's looper, so sends, responses and errors for all requests are handled
     * one at a time in queue order.
     */
    public static final class RequestHandler extends Handler {

        private IfeDataServiceConnection dataServiceConnection;

        public RequestHandler(Looper looper, IfeDataServiceConnection dataServiceConnection) {
            super(looper);
            this.dataServiceConnection = dataServiceConnection;
        }

        @Override
        public final void handleMessage(Message msg) {
            RequestBase request = (RequestBase) msg.obj;
            // getData lazily creates an empty Bundle, so args is non-null even when no reply data
            // was set.
            Bundle args = msg.getData();
            // what carries the ordinal set in RequestThread.sendMessage; e.g. 2 maps back to
            // MSG_SM_NOTIFY_ERROR.
            MessageType messageType = MessageType.values()[msg.what];

            Log.v(TAG, messageType.toString());

            if (request != null) {
                switch (messageType) {
                    case MSG_SM_SEND_REQUEST:
                        dataServiceConnection.handleRequest(request);
                        break;
                    case MSG_SM_NOTIFY_RESPONSE:
                        if (args != null) {
                            request.notifyResponse(args);
                        }
                        break;
                    case MSG_SM_NOTIFY_ERROR:
                        if (args != null) {
                            request.notifyError(args);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Ordinals travel as Message.what, so the order of these constants is what decodes each
         * message.
         */
        public enum MessageType {
            MSG_SM_SEND_REQUEST,
            MSG_SM_NOTIFY_RESPONSE,
            MSG_SM_NOTIFY_ERROR
        }
    }

    public static final class RequestThread extends HandlerThread {

        private IfeDataServiceConnection dataServiceConnection;
        private RequestHandler requestHandler;
        /**
         * Also the lock shared by sendMessage and onLooperPrepared.
         */
        private List<Message> pendingMessages;

        public RequestThread(IfeDataServiceConnection dataServiceConnection) {
            super(ExConnectController.TAG + "." + HandlerThread.class.getSimpleName(),
                    android.os.Process.THREAD_PRIORITY_BACKGROUND);
            this.dataServiceConnection = dataServiceConnection;
            pendingMessages = new ArrayList<Message>();
        }

        public final void sendMessage(RequestHandler.MessageType messageType, RequestBase request, Bundle args) {
            Message message = Message.obtain();

            message.what = messageType.ordinal();
            message.obj = request;

            if (args != null) {
                message.setData(args);
            }

            // Messages sent before the looper is ready are queued until onLooperPrepared
            synchronized (pendingMessages) {
                if (requestHandler == null) {
                    pendingMessages.add(message);
                } else {
                    requestHandler.sendMessage(message);
                }
            }
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (pendingMessages) {
                requestHandler = new RequestHandler(getLooper(), dataServiceConnection);
                while (!pendingMessages.isEmpty()) {
                    requestHandler.sendMessage(pendingMessages.remove(0));
                }
            }
        }
    }
}
