package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;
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
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class fulfills requests made via {@link NewsV1} by binding to
 * {@link aero.panasonic.inflight.services.ifeservice.IfeService} and
 * {@link aero.panasonic.inflight.services.service.IfeDataService}.
 * 
 */
class NewsController {
    //
    // Requests and responses are queued and processed on a handler thread (RequestThread / RequestHandler)
    // instead of the main thread.
    //
    // Incoming service connection callbacks still occur on the main thread.
    //

    private static final String TAG = "NewsController";
    public static String tag() {
        return TAG;
    }

    /**
     * This class is used when connecting to {@link aero.panasonic.inflight.services.ifeservice.IfeService}.
     * It subscribes to Live Text News update events and to IfeService connection events.
     */
    public class IfeServiceConnection implements ServiceConnection {
        //
        // Service connection
        //

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected() " + name);
            // asInterface returns null only for a null binder, so the subscriptions are skipped in
            // that case.
            ifeService = IIfeServiceApi.Stub.asInterface(service);
            if (ifeService != null) {
                Log.v(TAG, "connect to IfeService succeed");
                try {
                    // Both subscriptions pass this controller's ID, the same value as
                    // controllerId. If the first call throws, the event registration below is
                    // skipped too.
                    ifeService.subscribeLiveTextNewsUpdateEvent(getControllerId(NewsController.this), updateCallback);
                    //adding eventCallback for event onConnectionReset() of ifeService
                    ifeService.registerIfeSystemEvent(controllerId, eventCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.v(TAG, "subscribe Live Text News Update event error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected() " + name);
        }

        //
        // Handles
        //

        private IIfeServiceApi ifeService;

        //
        // App-specific
        //

        /**
         * Relays Live Text News update events to the listener on the main thread.
         */
        private ILiveTextNewsUpdateCallback.Stub updateCallback = new ILiveTextNewsUpdateCallback.Stub() {
            @Override
            public void onLiveTextNewsUpdated(String type) throws RemoteException {
                // This runs on a binder thread, so the work is posted to the main thread. The
                // listener is read when the runnable runs, so the listener set at that moment is
                // notified, and a null listener drops the event. The type argument is not passed
                // on.
                if (getMainHandler(NewsController.this) != null) {
                    getMainHandler(NewsController.this).post(new Runnable() {
                        @Override
                        public void run() {
                            final NewsV1.LiveTextNewsUpdateListener listener = getListener(NewsController.this);
                            if (listener != null) {
                                listener.onLiveTextNewsUpdated();
                            }
                        }
                    });
                }
            }
        };

        /**
         * This callback responds to {@link aero.panasonic.inflight.services.ifeservice.IfeService} connection events.
         * On a reconnection, the listener is notified on the main thread.
         */
        private final IIfeServiceEventCallback.Stub eventCallback = new IIfeServiceEventCallback.Stub() {
            // Other IfeService events are ignored.
            @Override
            public void onIfeServiceEvent(int eventType, String bundle) throws RemoteException {

            }

            @Override
            public void onConnectionStateChange(int state, String reason) throws RemoteException {
                Log.v(tag(), "onConnectionStateChange() status=" + state + ", msg=" + reason);
                // state is used as an ordinal of IfeService.IfeServiceEvent and must fall within
                // its range. Only RECONNECTION is acted on.
                switch (IfeService.IfeServiceEvent.values()[state]) {
                    case RECONNECTION:
                        IfeServiceConnection.onConnectionReset(IfeServiceConnection.this);
                        break;
                    default:
                        break;
                }
            }
        };

        /**
         * A reconnection reaches the listener the same way as a Live Text News update, on the main
         * thread.
         */
        public static void onConnectionReset(IfeServiceConnection connection) {
            Log.d(tag(), "IfeServiceConnection.onConnectionReset() for News");
            if (getMainHandler(connection.outerController()) != null) {
                getMainHandler(connection.outerController()).post(new Runnable() {
                    @Override
                    public void run() {
                        final NewsV1.LiveTextNewsUpdateListener listener = getListener(connection.outerController());
                        if (listener != null) {
                            listener.onLiveTextNewsUpdated();
                        }
                    }
                });
            }
        }

        /**
         * This lets the static onConnectionReset reach the enclosing controller.
         */
        private NewsController outerController() {
            return NewsController.this;
        }
    }

    /**
     * This class is used when connecting to {@link IfeDataService}. It registers the Live Text News
     * callback, sends and cancels requests, and keeps requests pending until the service is connected.
     * 
     */
    public class IfeDataServiceConnection implements ServiceConnection {

        //
        // Service connection
        //

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(tag(), "onServiceConnected() " + name);
            dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi != null) {
                Log.v(tag(), "connect to IfeDataService succeed");
                try {
                    // register Live Text News Callback to IfeDataService
                    dataApi.registerLiveTextNewsCallback(liveTextNewsCallback, getControllerId(NewsController.this));
                    // Pending requests are queued back as send messages, so the remote calls
                    // happen on the request thread and not here. If there is no request thread,
                    // the clear below drops them.
                    synchronized (pendingRequests) {
                        if (getRequestThread(NewsController.this) != null) {
                            for (final RequestBase request : pendingRequests) {
                                getRequestThread(NewsController.this).sendMessage(RequestHandler.MessageType.MSG_LTN_SEND_REQUEST, request, null);
                            }
                        }
                        pendingRequests.clear();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag(), "register Live Text News callback error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag(), "onServiceDisconnected() " + name);
        }

        //
        // Handles
        //

        private IDataApi dataApi;

        //
        // Parameters
        //

        /**
         * This is the list of active requests that were sent to {@link #dataApi}. Requests are
         * added when {@link #sendRequest(RequestBase)} succeeds and removed when a response or an
         * error arrives, or when they are cancelled.<br>
         * <br>
         * Key strings are the IDs generated by {@link IfeDataService} when sending a request.
         */
        private ConcurrentHashMap<String, RequestBase> activeRequests = new ConcurrentHashMap<String, RequestBase>();

        /**
         * This is the list of {@link RequestBase objects} that are to be sent whenever
         * {@link IfeDataService} is connected. This container is emptied once the connection is made.
         */
        private List<RequestBase> pendingRequests = Collections.synchronizedList(new ArrayList<RequestBase>());

        //
        // App-specific async callbacks
        //

        private final ILiveTextNewsCallback.Stub liveTextNewsCallback = new ILiveTextNewsCallback.Stub() {
            @Override
            public void onLiveTextNewsRequestError(final String requestId, final Bundle bundle) throws RemoteException {
                // This runs on a binder thread. remove gives null for a request that was cancelled
                // or is unknown, and handleMessage then ignores the message.
                final RequestBase requestBase;
                synchronized (activeRequests) {
                    requestBase = activeRequests.remove(requestId);
                }
                getRequestThread(NewsController.this).sendMessage(RequestHandler.MessageType.MSG_LTN_NOTIFY_ERROR, requestBase, bundle);
            }

            @Override
            public void onLiveTextNewsRequestSuccess(final String requestId, final Bundle bundle) throws RemoteException {
                final RequestBase requestBase;
                synchronized (activeRequests) {
                    requestBase = activeRequests.remove(requestId);
                }
                getRequestThread(NewsController.this).sendMessage(RequestHandler.MessageType.MSG_LTN_NOTIFY_RESPONSE, requestBase, bundle);
            }
        };

        //
        // Methods
        //

        /**
         * This cancels the given request.
         * 
         * @param request The {@link RequestBase object} to be canceled.
         */
        public final void cancelRequest(final RequestBase request) {
            // This does nothing when the service is not connected or the request is null. The
            // service is only told about requests that were already sent and so carry a requestId.
            if (dataApi != null && request != null) {
                try {
                    dataApi.cancelLiveTextNewsRequest(request.tag, getControllerId(NewsController.this));
                    // The request stays in activeRequests if the remote cancel throws.
                    activeRequests.remove(request.tag);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag(), "remote call error");
                }
            }
        }

        /**
         * This sends out a {@link RequestBase object} to {@link IfeDataService}. While the service
         * is not connected, the request is kept pending.
         * 
         * @param request The {@link RequestBase object} to be sent.
         */
        public final void sendRequest(final RequestBase request) {
            if (dataApi != null && request != null) {
                try {
                    Log.v(tag(), "send request");
                    // The service assigns the ID. It is stored on the request for a later cancel,
                    // and used as the key so the callbacks can find the request again. If the call
                    // throws, the request is kept pending until the service connects again.
                    synchronized (activeRequests) {
                        String requestId = dataApi.sendLiveTextNewsRequest(request.toParcelable(), getControllerId(NewsController.this));
                        request.tag = requestId;
                        activeRequests.put(requestId, request);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag(), "remote call error");
                    pendingRequests.add(request);
                }
            } else {
                // A null request also lands here. When it is flushed, handleMessage ignores it.
                Log.v(tag(), "add to pending");
                pendingRequests.add(request);
            }
        }
    }

    /**
     * This object processes {@link RequestBase objects} on the request thread: it sends out or
     * cancels requests and dispatches responses and errors to the requests.
     * 
     */
    public static final class RequestHandler extends Handler {
        public RequestHandler(Looper looper, IfeDataServiceConnection connection) {
            super(looper);
            ifeDataServiceConnection = connection;
        }

        /**
         * These messages are posted by {@link RequestThread requestThread} to this handler.
         */
        public enum MessageType {
            /**
             * Sending a {@link RequestBase object}.
             */
            MSG_LTN_SEND_REQUEST,
            /**
             * Canceling a {@link RequestBase object}.
             */
            MSG_LTN_CANCEL_REQUEST,
            /**
             * A successful response was received from {@link IfeDataService}.
             */
            MSG_LTN_NOTIFY_RESPONSE,
            /**
             * An error occurred during the execution of a request.
             */
            MSG_LTN_NOTIFY_ERROR,
        }

        //
        // Parameters
        //

        private IfeDataServiceConnection ifeDataServiceConnection;

        //
        // Handling function
        //

        /**
         * Handles {@link MessageType messages} posted to
         * {@link RequestThread}.
         */
        @Override
        public final void handleMessage(Message message) {
            // message.what was set from type.ordinal() in RequestThread.sendMessage, so
            // values()[message.what] maps back to the same constant. A null request makes every
            // message type a no-op.
            final RequestBase request = (RequestBase)message.obj;
            final Bundle extras = message.getData();
            final MessageType messageType = MessageType.values()[message.what];
            if (request != null) {
                switch (messageType) {
                    case MSG_LTN_NOTIFY_RESPONSE:
                        // Responses are delivered on the request thread itself. Errors are posted
                        // to the request's callbackHandler and are not delivered when it is null.
                        if (extras != null)
                            request.handleResponse(extras);
                        break;
                    case MSG_LTN_NOTIFY_ERROR:
                        if (extras != null) {
                            Runnable runnable = new BundleErrorRunnable(request, extras);
                            if (request.handler != null)
                                request.handler.post(runnable);
                        }
                        break;
                    case MSG_LTN_CANCEL_REQUEST:
                        ifeDataServiceConnection.cancelRequest(request);
                        break;
                    case MSG_LTN_SEND_REQUEST:
                        ifeDataServiceConnection.sendRequest(request);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * This thread is used to store incoming messages while {@link RequestHandler requestHandler}
     * has not been initialized (because it is called on a specific {@link Looper looper}).
     * 
     */
    public static final class RequestThread extends HandlerThread {
        public RequestThread(IfeDataServiceConnection connection) {
            // Background priority keeps the request work from competing with the main thread.
            super(tag() + "." + HandlerThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            ifeDataServiceConnection = connection;
            pendingMessages = new ArrayList<Message>();
        }

        //
        // Service connection
        //

        private IfeDataServiceConnection ifeDataServiceConnection;

        //
        // Parameters
        //

        /**
         * This handles {@link Message messages} taken from {@link #pendingMessages}.
         */
        private volatile RequestHandler requestHandler;

        /**
         * Messages are pushed into this list by {@link #sendMessage(RequestHandler.MessageType, RequestBase, Bundle)}
         * while {@link #requestHandler} is not yet created, because we cannot predict when {@link #onLooperPrepared()} will occur.
         * Messages from this list are then sent to {@linkplain #requestHandler its handler}.
         */
        private List<Message> pendingMessages;

        //
        // Methods
        //

        /**
         * This method is used to queue a message of the given type for the given
         * {@link RequestBase object} for execution on the handler thread.
         * 
         * @param type The type of the message.
         * @param inRequest The request to process.
         * @param inExtras The data attached to the message, if any.
         */
        public final void sendMessage(RequestHandler.MessageType type, RequestBase inRequest, Bundle inExtras) {
            // Message.obtain takes a message from the pool. Data is attached only when extras are
            // given.
            final Message message = Message.obtain();
            message.what = type.ordinal();
            message.obj = inRequest;
            if (inExtras != null) {
                message.setData(inExtras);
            }

            // Queue the message into the pending list while the handler does not exist yet;
            // the list is emptied in onLooperPrepared().
            synchronized (pendingMessages) {
                if (requestHandler == null) {
                    pendingMessages.add(message);
                } else {
                    requestHandler.sendMessage(message);
                }
            }
        }

        //
        // Overridden handling functions
        //

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler can only be built once the looper exists. Buffered messages are drained
            // in order, so a cancel queued after a send is still handled after it.
            synchronized (pendingMessages) {
                requestHandler = new RequestHandler(getLooper(), ifeDataServiceConnection);
                while (!pendingMessages.isEmpty()) {
                    requestHandler.sendMessage(pendingMessages.remove(0));
                }
            }
        }
    }

    //
    // Constructor
    //

    public NewsController(Context context) {
        // The application context is used so the service bindings do not hold on to an Activity.
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        // This ID identifies the controller to both services for subscriptions, callbacks and
        // requests.
        controllerId = this.hashCode();
        ifeServiceConnection = new IfeServiceConnection();
        ifeDataServiceConnection = new IfeDataServiceConnection();
        requestThread = new RequestThread(ifeDataServiceConnection);
        // The thread is started before any binding. Messages that arrive before its looper is
        // ready are buffered in pendingMessages.
        requestThread.start();
        ServiceUtil serviceUtil = new ServiceUtil(appContext);
        serviceUtil.bindToIfeService(ifeServiceConnection, 73);


        Intent remoteIntent = new Intent();
        remoteIntent.putExtra("data", "metadata");
        // The IfeDataService in the seatback app package is tried first. The in-process
        // IfeDataService is bound only when that bind returns false, and both intents carry the
        // same extra.
        ComponentName name = new ComponentName("aero.panasonic.inflight.app.seatback" ,"aero.panasonic.inflight.services.service.IfeDataService");
        remoteIntent.setComponent(name);

        Intent localIntent = new Intent(appContext, IfeDataService.class);
        localIntent.putExtra("data", "metadata");
        // BIND_AUTO_CREATE starts the service if it is not running. Both attempts use
        // ifeDataServiceConnection. If both fail, only an error is logged, and requests stay in
        // pendingRequests.
        boolean bindRemByapp = appContext.bindService(remoteIntent, ifeDataServiceConnection, Context.BIND_AUTO_CREATE);
        if (bindRemByapp) {
            Log.v(TAG, "bind to remote service");
        } else {
            boolean bindLocalByapp = appContext.bindService(localIntent, ifeDataServiceConnection, Context.BIND_AUTO_CREATE);
            if (bindLocalByapp) {
                Log.v(TAG, "bind to local service");
            } else {
                Log.e(TAG, "bind error");
            }
        }
    }

    //
    // Parameters
    //

    private Context appContext;

    private int controllerId;

    private IfeServiceConnection ifeServiceConnection;

    private IfeDataServiceConnection ifeDataServiceConnection;

    /**
     * Handler on the main thread, used to notify the {@link #listener} of Live Text News updates.
     */
    private Handler mainHandler;

    public static Handler getMainHandler(NewsController controller) {
        return controller.mainHandler;
    }

    /**
     * setListener writes this on the caller's thread, and the main-thread runnables read it.
     */
    private NewsV1.LiveTextNewsUpdateListener listener;

    /**
     * This enables queued processing of requests and of the responses originating from {@link IfeDataService}.
     */
    private RequestThread requestThread;

    public static RequestThread getRequestThread(NewsController controller) {
        return controller.requestThread;
    }

    //
    // Methods
    //

    /**
     * This gives an identifier for the given news controller instance.
     * 
     * @return The controller's identifier.
     */
    public static int getControllerId(NewsController controller) {
        return controller.controllerId;
    }

    /**
     * This sets the listener that is notified of Live Text News updates.
     * 
     * @param inListener The listener to notify.
     */
    public final void setListener(NewsV1.LiveTextNewsUpdateListener inListener) {
        listener = inListener;
    }

    public static NewsV1.LiveTextNewsUpdateListener getListener(NewsController controller) {
        return controller.listener;
    }

    /**
     * This queues a {@link RequestBase object} to be sent on the {@link #requestThread}.
     * 
     * @param request The {@link RequestBase api request object} to process.
     */
    public final void sendRequest(RequestBase request) {
        // This only queues the request. The remote call is made on the request thread, after any
        // messages queued earlier.
        requestThread.sendMessage(RequestHandler.MessageType.MSG_LTN_SEND_REQUEST, request, null);
    }

    /**
     * This queues the cancellation of a {@link RequestBase object} on the {@link #requestThread}.
     * 
     * @param request The {@link RequestBase object} to cancel.
     */
    public final void cancelRequest(final RequestBase request) {
        // Because cancel goes through the same queue, a cancel issued right after a send runs
        // after that send has stored its requestId.
        requestThread.sendMessage(RequestHandler.MessageType.MSG_LTN_CANCEL_REQUEST, request, null);
    }
}
