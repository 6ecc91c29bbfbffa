/*
 * Brokers weather requests between the app and two bound services. The constructor starts a
 * background HandlerThread and binds to the IFE service for update events. It also binds to the
 * data service, trying a remote component before the local one. Send and cancel calls become
 * messages on that thread, whose RequestHandler drives the data-service connection; requests made
 * before it connects are parked and replayed on connect. Replies arrive on binder threads, are
 * matched back to their request by tag, and are queued on the same thread, which hands them to the
 * request for parsing and delivery on its handler.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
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

class WeatherController
{

    private final static String LOG_TAG = "WeatherController";

    //context
    private Context appContext;

    /**
     * Hash code of this controller, passed with each data- and IFE-service call so the services
     * can tell this client's callbacks and requests apart.
     */
    private int id;
    /**
     * Posts update notifications to the main thread; WeatherUpdateCallback reaches it through
     * getMainHandler.
     */
    private Handler mainHandler;
    private RequestThread requestThread;

    //callback update
    private WeatherV1.WeatherUpdateListener updateListener;

    //IfeServiceConnection
    private IfeServiceConnection ifeServiceConnection;

    //IfeDataServiceConnection
    private IfeDataServiceConnection ifeDataServiceConnection;


    public WeatherController(Context context)
    {
        // The bindings are made on the application context rather than on the caller's context.
        this.appContext = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.id = this.hashCode();
        this.ifeServiceConnection = new IfeServiceConnection();
        // Both connections are built before the thread, because RequestThread needs the data
        // connection to create its handler.
        this.ifeDataServiceConnection = new IfeDataServiceConnection();

        //start new thread to handle request
        this.requestThread = new RequestThread(this.ifeDataServiceConnection);
        // Started before any binding, so the thread exists when the data service connects and
        // replays parked requests through getRequestThread.
        this.requestThread.start();

        //bind to ife-service as a subscriber to be notified of live text news updates
        ServiceUtil serviceUtil = new ServiceUtil(this.appContext);
        serviceUtil.bindToIfeService(this.ifeServiceConnection, 73);


        //try to bind ife-data-service as remote service first, then as local service
        Intent remoteIntent = new Intent();
        remoteIntent.putExtra("data", "metadata");
        remoteIntent.setComponent(new ComponentName("aero.panasonic.inflight.app.seatback", "aero.panasonic.inflight.services.service.IfeDataService"));

        Intent intent = new Intent(this.appContext, IfeDataService.class);
        intent.putExtra("data", "metadata");

        // bindService returns false when the component cannot be bound, which falls back to the
        // in-process IfeDataService; both attempts use the same connection object.
        if(this.appContext.bindService(remoteIntent, this.ifeDataServiceConnection, Context.BIND_AUTO_CREATE))
            Log.v(LOG_TAG, "bind to remote service");
        else if (this.appContext.bindService(intent, this.ifeDataServiceConnection, Context.BIND_AUTO_CREATE))
            Log.v(LOG_TAG, "bind to local service");
        else
            Log.e(LOG_TAG, "bind error");
    }


    //<editor-fold desc="IfeDataServiceConnection">

    public class IfeDataServiceConnection implements ServiceConnection
    {
        private IDataApi dataApi;
        //requests waiting for the data service to connect
        private List<RequestBase> pendingRequests;
        /**
         * Maps the tag the service returns for each sent request back to that request, so a
         * callback that carries only the tag can find it; entries leave on reply or cancel.
         */
        private ConcurrentHashMap<String, RequestBase> requestsById;

        private IfeDataServiceConnection()
        {
            this.dataApi = null;
            // Synchronized because sendRequest appends on the request thread while
            // onServiceConnected replays on the main thread.
            this.pendingRequests = Collections.synchronizedList(new ArrayList<RequestBase>());
            this.requestsById = new ConcurrentHashMap<String, RequestBase>();
        }

        //<editor-fold desc="callback listener">

        private final ILiveTextNewsCallback.Stub liveTextNewsCallback =
                new ILiveTextNewsCallback.Stub()
                {
                    @Override
                    public void onLiveTextNewsRequestSuccess(String requestId, Bundle data) throws RemoteException
                    {
                        // Runs on a binder thread; the request is looked up here, but parsing and
                        // dispatch are moved to the request thread.
                        WeatherController.RequestThread requestThread = getRequestThread(WeatherController.this);
                        RequestBase request;
                        synchronized (requestsById) {
                            // Locking the map makes this wait for a concurrent sendRequest to
                            // finish storing the tag, so a reply racing its own send still finds
                            // the request; an unknown tag gives null, which the handler ignores.
                            request = requestsById.remove(requestId);
                        }
                        requestThread.enqueue(WeatherController.RequestHandler.MessageType.MSG_WEATHER_NOTIFY_RESPONSE, request, data);
                    }

                    @Override
                    public void onLiveTextNewsRequestError(String requestId, Bundle data) throws RemoteException
                    {
                        WeatherController.RequestThread requestThread = getRequestThread(WeatherController.this);
                        RequestBase request;
                        synchronized (requestsById) {
                            request = requestsById.remove(requestId);
                        }
                        // Same path as success, but the error bundle ends in a BundleErrorRunnable
                        // on the request's handler.
                        requestThread.enqueue(WeatherController.RequestHandler.MessageType.MSG_WEATHER_NOTIFY_ERROR, request, data);
                    }
                };

        //</editor-fold>


        //<editor-fold desc="methods">

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service)
        {
            Log.v(LOG_TAG, "onServiceConnected() " + componentName);
            // A null interface leaves the callback unregistered and the requests parked.
            this.dataApi = IDataApi.Stub.asInterface(service);
            if (this.dataApi != null)
            {
                Log.v(LOG_TAG, "connect to IfeDataService succeed");

                try
                {
                    // Registered before the replay, so replies to the replayed requests have a
                    // callback to reach.
                    this.dataApi.registerLiveTextNewsCallback(this.liveTextNewsCallback, id);

                    // The list is held while it is replayed and cleared, so a request that
                    // sendRequest parks meanwhile neither breaks the loop nor is cleared unsent.
                    synchronized (this.pendingRequests) {
                        if (getRequestThread(WeatherController.this) != null) {


                            // The replay only queues SEND messages; the remote sends happen later
                            // on the request thread, where dataApi is now set, so sendRequest no
                            // longer parks them.
                            for (RequestBase pendingRequest : this.pendingRequests)
                                getRequestThread(WeatherController.this).enqueue(WeatherController.RequestHandler.MessageType.MSG_WEATHER_SEND_REQUEST, pendingRequest, null);
                        }

                        // Cleared inside the same lock as the loop, once every parked request has
                        // been queued.
                        this.pendingRequests.clear();
                    }
                }
                catch (RemoteException rex)
                {
                    rex.printStackTrace();
                    Log.v(LOG_TAG, "register Live Text News callback error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            // Only logs; dataApi keeps its last value, so later requests are not parked.
            Log.v(LOG_TAG, "onServiceDisconnected() " + componentName);
        }

        public void sendRequest(RequestBase request)
        {
            // Runs on the request thread. Until the data service connects, requests are parked
            // here and resent from onServiceConnected.
            if (this.dataApi != null && request != null)
            {
                try
                {
                    Log.v(LOG_TAG, "send request");
                    synchronized (this.requestsById) {
                        // The send and the store share one lock, so the tag is in the map before a
                        // reply callback can try to remove it.
                        request.requestTag = this.dataApi.sendLiveTextNewsRequest(request.toParcelable(), id);
                        this.requestsById.put(request.requestTag, request);
                    }
                }
                catch(RemoteException rex)
                {
                    rex.printStackTrace();
                    Log.e(LOG_TAG, "remote call error");
                }
            }
else {
                    Log.v(LOG_TAG, "add to pending");
                    this.pendingRequests.add(request);

            }
        }

        public void cancelRequest(RequestBase request)
        {
            // Does nothing before the data service connects.
            if (this.dataApi != null && request != null)
            {
                try
                {
                    this.dataApi.cancelLiveTextNewsRequest(request.requestTag, id);
                    // Once the tag is removed, a reply that still arrives for it maps to null and
                    // is dropped by the handler.
                    this.requestsById.remove(request.requestTag);

                }
                catch(RemoteException rex)
                {
                    rex.printStackTrace();
                    Log.e(LOG_TAG, "remote call error");
                }
            }
        }

        //</editor-fold>
    }

    //</editor-fold>


    //<editor-fold desc="IfeServiceConnection">

    public class IfeServiceConnection implements ServiceConnection
    {

        private IIfeServiceApi ifeServiceApi;
        /**
         * One stub per connection, handed to the IFE service on subscribe; it reaches this
         * controller through getController.
         */
        private final ILiveTextNewsUpdateCallback.Stub updateCallback = new WeatherUpdateCallback(this);

        //<editor-fold desc="getters and setters">
        public WeatherController getController()
        {
            return WeatherController.this;
        }
        //</editor-fold>

        //<editor-fold desc="methods">
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service)
        {
            Log.v(LOG_TAG, "onServiceConnected() " + componentName);
            this.ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (this.ifeServiceApi != null)
            {

                Log.v(LOG_TAG, "connect to IfeService succeed");

                try
                {
                    //subscribe to live text news update event
                    this.ifeServiceApi.subscribeLiveTextNewsUpdateEvent(id, this.updateCallback);
                }
                catch(RemoteException rex)
                {
                    rex.printStackTrace();
                    Log.e(LOG_TAG, "subscribe Live Text News Update event error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            Log.v(LOG_TAG, "onServiceDisconnected() " + componentName);
        }

        //</editor-fold>
    }
    //</editor-fold>


    //<editor-fold desc="RequestThread">
    public static final class RequestThread extends HandlerThread
    {
        /**
         * Holds messages enqueued before the looper exists; they are drained in order once the
         * handler is created.
         */
        private List<Message> pendingMessages;
        /**
         * Volatile because it is written on the request thread and read by enqueue on callers'
         * threads.
         */
        private volatile WeatherController.RequestHandler requestHandler;
        private IfeDataServiceConnection ifeDataServiceConnection;


        //<editor-fold desc="constructor">
        public RequestThread(IfeDataServiceConnection ifeDataServiceConnection)
        {
            // Background priority, so request work does not compete with the UI thread.
            super(LOG_TAG + "." + HandlerThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            this.ifeDataServiceConnection = ifeDataServiceConnection;
            this.pendingMessages = new ArrayList<>();
        }
        //</editor-fold>

        //<editor-fold desc="methods">
        @Override
        public final void onLooperPrepared()
        {
            super.onLooperPrepared();
            // The handler is set and the buffer drained under the buffer's lock, so a message
            // enqueued meanwhile from another thread is neither lost nor added to it mid-drain.
            synchronized (this.pendingMessages) {
                // The handler can only be made here, on the new thread, because the looper does
                // not exist until the thread runs.
                this.requestHandler = new WeatherController.RequestHandler(this.getLooper(),
                        this.ifeDataServiceConnection);

                while(!this.pendingMessages.isEmpty())
                    this.requestHandler.sendMessage(this.pendingMessages.remove(0));
            }
        }

        public void enqueue(final WeatherController.RequestHandler.MessageType messageType,
                            RequestBase request, Bundle data)
        {
            //enqueue message
            Message message = Message.obtain();
            // The enum ordinal travels as what and is turned back with values() in handleMessage,
            // so both ends rely on one enum order.
            message.what = messageType.ordinal();
            message.obj = request;

            // Only replies carry a bundle; send and cancel pass null.
            if(data != null)
                message.setData(data);

            synchronized (this.pendingMessages) {
                // Until onLooperPrepared has run, the handler is null and the message waits in the
                // buffer.
                if (this.requestHandler == null)
                    this.pendingMessages.add(message);
                else
                    this.requestHandler.sendMessage(message);
            }
        }


        //</editor-fold>
    }
    //</editor-fold>


    //<editor-fold desc="RequestHandler">
    public static final class RequestHandler extends Handler
    {
        //<editor-fold desc="constructor">
        public enum MessageType
        {
            MSG_WEATHER_SEND_REQUEST,
            MSG_WEATHER_CANCEL_REQUEST,
            MSG_WEATHER_NOTIFY_RESPONSE,
            MSG_WEATHER_NOTIFY_ERROR
        }

        private WeatherController.IfeDataServiceConnection ifeDataServiceConnection;

        public RequestHandler(Looper looper,
                              WeatherController.IfeDataServiceConnection ifeDataServiceConnection)
        {
            super(looper);
            this.ifeDataServiceConnection = ifeDataServiceConnection;
        }
        //</editor-fold>

        //<editor-fold desc="methods">
        @Override
        public final void handleMessage(Message msg)
        {
            RequestBase request = (RequestBase)msg.obj;
            Bundle data = msg.getData();
            MessageType messageType = MessageType.values()[msg.what];

            // A null request is ignored for every type, for example a reply whose tag was not in
            // requestsById.
            if(request != null)
            {
                switch(messageType)
                {
                    case MSG_WEATHER_SEND_REQUEST:
                        // All remote sends and cancels run on this single thread, one at a time.
                        this.ifeDataServiceConnection.sendRequest(request);
                        break;
                    case MSG_WEATHER_CANCEL_REQUEST:
                        this.ifeDataServiceConnection.cancelRequest(request);
                        break;
                    case MSG_WEATHER_NOTIFY_RESPONSE:
                        if(data != null)
                            request.notifyResponse(data);
                        break;
                    case MSG_WEATHER_NOTIFY_ERROR:
                        if(data != null)
                        {
                            // Error bundles are not parsed here. BundleErrorRunnable carries them
                            // to the request's handler, and nothing is posted if that handler is
                            // null.
                            BundleErrorRunnable errorRunnable = new BundleErrorRunnable(request, data);
                            Handler handler = request.handler;
                            if (handler != null)
                                handler.post(errorRunnable);
                        }
                        break;
                }
            }
        }
        //</editor-fold>
    }
    //</editor-fold>


    //<editor-fold desc="getters and setters">
    static public String getTag()
    {
        return LOG_TAG;
    }

    /**
     * These static accessors let package classes such as WeatherUpdateCallback read a controller's
     * state through a reference to it.
     */
    static public int getId(WeatherController controller)
    {
        return controller.id;
    }

    static public Handler getMainHandler(WeatherController controller)
    {
        return controller.mainHandler;
    }

    static public RequestThread getRequestThread(WeatherController controller)
    {
        return controller.requestThread;
    }

    static public WeatherV1.WeatherUpdateListener getUpdateListener(WeatherController controller)
    {
        // Read by WeatherUpdateRunnable when it runs, so the event goes to whichever listener is
        // current then.
        return controller.updateListener;
    }

    //</editor-fold>


    //<editor-fold desc="methods">
    public final void cancelWeatherRequest(RequestBase request)
{
    // Cancels use the same queue as sends, so a cancel enqueued after a send runs after it and can
    // find its tag.
    this.requestThread.enqueue(RequestHandler.MessageType.MSG_WEATHER_CANCEL_REQUEST, request, null);
}

    public final void setUpdateListener(WeatherV1.WeatherUpdateListener updateListener)
    {
        // Read on the main thread when an update arrives; null stops delivery.
        this.updateListener = updateListener;
    }

    public final void sendWeatherRequest(RequestBase request)
    {
        // Only queues the request; the remote call happens on the request thread, or after connect
        // if the service is not yet bound.
        this.requestThread.enqueue(RequestHandler.MessageType.MSG_WEATHER_SEND_REQUEST, request, null);
    }

    //</editor-fold>
}
