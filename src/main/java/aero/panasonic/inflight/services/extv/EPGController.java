/*
 * Routes program-guide queries from the caller to a bound data service and routes the answers back
 * to per-request listeners. Each public query method builds a request object and calls its
 * executeAsync. sendRequest either hands a request to RequestThread or parks it in pendingRequests
 * until IfeDataServiceConnection connects and replays it. RequestHandler, on the background
 * looper, makes the remote call, and requestMap remembers each request under its service-assigned
 * id so the binder callbacks can find it again and report success or error. A second connection,
 * IfeRemoteServiceConnection, listens for update and reconnection events and posts them to
 * dataUpdateListener on the handler made in the constructor.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EPGController {

    /**
     * Also used as the prefix of the request thread's name and as the log tag of the nested static
     * classes.
     */
    private static final String TAG = EPGController.class.getSimpleName();

    /** Request HandlerThread object **/
    private RequestThread requestThread;

    /** Interface object for EPG data update */
    private ProgramGuideV1.DataUpdateListener dataUpdateListener;
    /**
     * Identity hash of this controller, passed with each remote register, send, cancel and
     * unregister call in this class so the services can tell controllers apart.
     */
    private int controllerId;
    /**
     * Id of the thread that built the controller; the constructor sets it to -1 just before
     * comparing it with the current thread.
     */
    private long threadId;
    /**
     * Bound to the constructing thread's looper; notifyDataUpdate posts listener calls through it,
     * so those calls run on that thread.
     */
    private Handler handler;
    private Context context;
    private IfeRemoteServiceConnection ifeRemoteServiceConnection;
    private IfeDataServiceConnection dataServiceConnection;
    /**
     * Requests made while the data service is not bound; onServiceConnected replays them in
     * insertion order and then clears the list.
     */
    private ArrayList<RequestBase> pendingRequests;
    /**
     * Maps the id returned by the data service to its request, because the success and error
     * callbacks carry only that id; every read and write synchronizes on the map itself.
     */
    private Map<String, RequestBase> requestMap;

    /**
     * EPGController constructor
     *
     * @param ctx instance of the application context.
     */
    public EPGController(Context ctx) {
        //store the application context
        context = ctx.getApplicationContext();
        controllerId = this.hashCode();

        // Both connections are inner instances and must exist before the thread, which keeps a
        // reference to the data connection.
        dataServiceConnection = new IfeDataServiceConnection();
        ifeRemoteServiceConnection = new IfeRemoteServiceConnection();

        // Started at once, but its handler only exists after the looper is prepared, so messages
        // sent earlier are buffered inside the thread.
        requestThread = new RequestThread(dataServiceConnection,this);
        requestThread.start();

        // Created before the binds below, because the connect callback iterates this list and
        // pendingRequests would otherwise be null there.
        pendingRequests = new ArrayList<RequestBase>();
        requestMap = new HashMap<String, RequestBase>();

        threadId = -1;

        // Java thread ids are positive, so after the -1 assignment this branch runs; Handler()
        // binds to the current thread's Looper and throws if that thread has none, so the
        // controller must be built on a looper thread such as the main thread.
        if (Thread.currentThread().getId() != threadId) {
            handler = new Handler();
            threadId = Thread.currentThread().getId();
        }

        final ServiceUtil su = new ServiceUtil(context);
        // Binding is asynchronous; both connections stay disconnected until their
        // onServiceConnected callbacks arrive, which is why the controller starts by queuing
        // requests.
        su.bindToIfeService(ifeRemoteServiceConnection, 73);

        su.bindToIfeDataService("catalog", dataServiceConnection);
    }

    /**
     * Sends a request to the IFE Data Service, or queues it until the service is connected.
     *
     * @param request
     *            The request.
     */
    public final void sendRequest(RequestBase request) {
        // Only null after finalize has released the thread; the request is then dropped with just
        // a log line.
        if (null == requestThread) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // Connected means the data service's binder interface is held; otherwise the request waits
        // for the connect callback, and adding the same request twice would send it twice.
        if (dataServiceConnection.isConnected()) {
            requestThread.sendRequest(request);
        } else {
            pendingRequests.add(request);
        }
    }

    public final void cancelRequest(RequestBase request) {
        if (null == requestThread) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // While disconnected the request is taken out of pendingRequests, so it is not sent on
        // connect.
        if (dataServiceConnection.isConnected()) {
            // Going through the request thread puts the cancel behind any send of the same request
            // already queued there, since the handler runs messages in order.
            requestThread.sendCancelRequest(request);
        } else {
            pendingRequests.remove(request);
        }
    }
    /**
     * setting dataupdatelister
     *
     * @param dataUpdateListener
     */
    public final void setDataUpdateListener(ProgramGuideV1.DataUpdateListener dataUpdateListener) {
        // Only one listener is kept; a later call replaces the earlier one, and null stops further
        // update posts.
        this.dataUpdateListener = dataUpdateListener;
    }

    /**
     * This call initiates retrieval of <Channels> of EPG Data.
     *
     * @param channelListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     */
    public final void getChannels(final ProgramGuideV1.ChannelListener channelListener) {
        // Each call makes a fresh request object, so concurrent calls do not share state.
        ChannelRequest request = new ChannelRequest(this,channelListener);
        request.executeAsync();
    }

    /**
     * This call initiates retrieval of <Programs> of EPG Data.
     *
     * @param filter
     *            a filter
     * @param programListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     */
    public final void getPrograms(ProgramFilter filter, final ProgramGuideV1.ProgramListener programListener) {
        GetProgramsRequest request = new GetProgramsRequest(this,programListener);
        // The filter must be set before executeAsync so it is part of the request when it is sent.
        request.setFilter(filter);
        request.executeAsync();
    }

    /**
     * This call initiates retrieval of <Categories> of EPG Data.
     *
     * @param categoryListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     */
    public final void getCategories(ProgramGuideV1.CategoryListener categoryListener) {
        CategoryRequest request = new CategoryRequest(this, categoryListener);
        request.executeAsync();
    }

    /**
     * This call initiates a search of <Programs> of EPG Data with the SearchFilter.
     *
     * @param searchFilter
     *            a search filter
     * @param searchListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     */
    public final void searchProgramsByFields(SearchFilter searchFilter, final ProgramGuideV1.SearchListener searchListener) {
        SearchProgramsRequest request = new SearchProgramsRequest(this,searchListener);
        request.setFilter(searchFilter);
        request.executeAsync();
    }

    /**
     * This is a helper method to get Programs that are playing now. It requests
     * Programs with a {@link ProgramFilter} whose rangeDuration is zero.
     *
     * @param programListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     * @see ProgramFilter
     * @see #getPrograms(ProgramFilter, ProgramGuideV1.ProgramListener)
     */
    public final void getProgramsPlayingNow(final ProgramGuideV1.ProgramListener programListener) {
        //Creating a program filter with rangeDuration as zero.
        ProgramFilter filter = new ProgramFilter();
        filter.setRangeDuration(0);
        GetProgramsRequest request = new GetProgramsRequest(this,programListener);
        request.setFilter(filter);
        request.executeAsync();
    }

    /**
     * This is a helper method to get Programs from a given time. It requests
     * Programs with a {@link ProgramFilter} whose rangeStartTime is the given time.
     *
     * @param aTime
     *            the start time that future Programs is wanted
     * @param programListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     * @see ProgramFilter
     */
    public final void getProgramsFrom(Date aTime, final ProgramGuideV1.ProgramListener programListener) {
        GetProgramsRequest request = new GetProgramsRequest(this,programListener);
        ProgramFilter filter = new ProgramFilter();
        // Only the start time is set; the other range fields keep ProgramFilter's defaults.
        filter.setRangeStartTime(aTime);
        request.setFilter(filter);
        request.executeAsync();
    }

    /**
     * This call initiates retrieval of <Programs> of EPG Data according to
     * filter.
     *
     * @param searchFilter
     *            a search filter
     * @param searchListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     * @see SearchFilter
     */
    public final void searchPrograms(SearchFilter searchFilter, final ProgramGuideV1.SearchListener searchListener) {
        // Builds exactly the same request as searchProgramsByFields.
        SearchProgramsRequest request = new SearchProgramsRequest(this,searchListener);
        request.setFilter(searchFilter);
        request.executeAsync();
    }

    /**
     * Sends one image request for each of the given {@link Images}.
     *
     * @param images
     *            Images objects
     * @param imageListener
     *            a callback listener that will be invoked when the result are
     *            ready.
     */
    public final void getImages(List<Images> images, ProgramGuideV1.ImageListener imageListener) {
        GetImagesRequest request;
        // One request per image, all sharing the same listener; for three images three requests go
        // out, an empty list sends none, and a null list throws.
        for (Images img : images) {
            request = new GetImagesRequest(this, imageListener);
            request.setFilter(new ImageFilter(img));
            request.executeAsync();
        }
    }

    /**
     * onStop
     *
     * release to the EPG service.
     *
     */
    @Override
    public void finalize() throws Throwable {
        // Runs only when the controller is garbage collected, so cleanup is tied to collection,
        // not to an explicit call.
        Log.v(TAG, "onStop()");
        if (dataServiceConnection != null) {
            // unregister the data update listener.
            dataServiceConnection.unregister();
            // Unbinding comes after unregister, because unregister needs the still-held dataApi to
            // reach the service.
            context.unbindService(dataServiceConnection);
        }

        if (null != requestThread) {
            // quit stops the looper; release then drops any send, cancel, response or error
            // messages still queued and clears the handler.
            requestThread.quit();
            requestThread.release();
            requestThread = null;
        }

        dataServiceConnection = null;
        context = null;
        handler = null;
        super.finalize();
    }

    /**
     * Looks the id up directly as a program-guide error; used for error messages that carry the
     * IS_PAYMENT_ERROR flag.
     */
    public static ProgramGuideV1.Error getEpgError(int errrorId) {
        return ProgramGuideV1.Error.getEPGErrorById(errrorId);
    }

    // Convert IfeDataService error code to ProgramGuide error code.
    public static ProgramGuideV1.Error convertDataError(int errorId) {
        ProgramGuideV1.Error error;

        // Network, timeout and server errors all collapse to ERROR_SERVER_ERROR; for example
        // DATA_ERROR_TIMEOUT yields ERROR_SERVER_ERROR, and any id not listed falls to the default
        // UNKNOWN_ERROR.
        switch (DataError.getDataErrorById(errorId)) {
            case DATA_ERROR_SERVER_ERROR:
                error = ProgramGuideV1.Error.ERROR_SERVER_ERROR;
                break;

            case DATA_ERROR_SERVICE_NOT_FOUND:
                error = ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND;
                break;

            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                error = ProgramGuideV1.Error.ERROR_REQUIRED_FIELD_MISSING;
                break;

            case DATA_ERROR_UNKNOWN_ERROR:
                error = ProgramGuideV1.Error.UNKNOWN_ERROR;
                break;

            case DATA_ERROR_NETWORK_ERROR:
                error = ProgramGuideV1.Error.ERROR_SERVER_ERROR;
                break;

            case DATA_ERROR_TIMEOUT:
                error = ProgramGuideV1.Error.ERROR_SERVER_ERROR;
                break;

            default:
                error = ProgramGuideV1.Error.UNKNOWN_ERROR;
                break;
        }

        return error;
    }

    // notify data update
    public static void notifyDataUpdate(final EPGController controller) {
        // If no handler or no listener is set, the update is dropped rather than queued, so a
        // listener set later does not see earlier updates.
        if (null != controller.handler && null != controller.dataUpdateListener) {
            controller.handler.post(new Runnable() {
                public void run() {
                    // The listener field is read when the runnable runs on the handler's thread,
                    // not when it is posted.
                    controller.dataUpdateListener.onDataUpdate();
                }
            });
        }
    }

    /**
     * Ife system status call back.
     *
     */
    public class IfeRemoteServiceConnection implements ServiceConnection {
        private final String tag = IfeRemoteServiceConnection.class.getSimpleName();
        private IIfeServiceApi ifeServiceApi;

        /**
         * IfeRemoteServiceConnection constructor
         */
        private IfeRemoteServiceConnection() {
            ifeServiceApi = null;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceConnected(" + className + ")");

            // Converts the raw binder into the service interface used for the two registrations
            // below.
            ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);

            if (ifeServiceApi != null) {
                Log.v(tag, "bind to IfeService succeed");
                try {
                    // Both registrations share one try, so a RemoteException from the first skips
                    // the second.
                    ifeServiceApi.registerEPGController(controllerId, epgEventCallback);
                    ifeServiceApi.registerIfeSystemEvent(controllerId, ifeEventCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag,
                            "IfeRemoteServiceConnection.onServiceConnected() subscribe Connecting gate changed Event error!");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceDisconnected(" + className + ")");
            // The callbacks are not registered again until a new connect callback arrives.
            ifeServiceApi = null;
        }

        // epg data update listener.
        private IEPGEventCallback epgEventCallback = new IEPGEventCallback.Stub() {

            // callback, on epg data update.
            public void onEPGEventUpdate(int eventType, String msg) throws RemoteException {
                Log.v(tag, "onEPGEventUpdate()" + msg);
                // Every EPG event, whatever its eventType, becomes one data-update notification.
                notifyDataUpdate(getEpgController());
            }

            // callback, on epg connection reset.
            public void onConnectionReset() throws RemoteException {
                // Only logged; reconnection handling comes through the system-event callback
                // below.
                Log.v(tag, "onConnectionReset()");
            }
        };

        /**
         * IFE service connection call back.
         */
        private final IIfeServiceEventCallback.Stub ifeEventCallback = new IIfeServiceEventCallback.Stub() {

            @Override
            public void onIfeServiceEvent(final int eventId, String message)
                    throws RemoteException {

            }

            @Override
            public void onConnectionStateChange(final int status, String msg) throws RemoteException {
                Log.v(tag, "onConnectionStateChange() status=" + status
                        + ", msg="+ msg);

                // The status is used as an ordinal of IfeServiceEvent, so a value outside that
                // range throws ArrayIndexOutOfBoundsException; only RECONNECTION triggers any
                // action.
                switch (IfeService.IfeServiceEvent.values()[status])
                {
                    case RECONNECTION:
                        // A reconnection is reported to the listener as a data update.
                        onConnectionReset(IfeRemoteServiceConnection.this);
                        break;
                    default:
                        break;
                }
            }

        };

        /**
         * Lets the anonymous stubs reach the enclosing controller explicitly.
         */
        private EPGController getEpgController() {
            return EPGController.this;
        }

        // notify data update on connection reset
        public void onConnectionReset(IfeRemoteServiceConnection ifeRemoteServiceConnection) {
            Log.d(ifeRemoteServiceConnection.tag, "IfeServiceConnection.onConnectionReset() for EPG");
            notifyDataUpdate(ifeRemoteServiceConnection.getEpgController());
        }

    }

    /**
     * RequestThread Object
     */
    public final static class RequestThread extends HandlerThread {
        /**
         * Null until onLooperPrepared runs on the new thread, and again after release.
         */
        private RequestHandler requestHandler;
        private IfeDataServiceConnection dataServiceConnection;
        /**
         * Holds messages sent before the handler exists; it is also the lock that guards creating
         * requestHandler and the null check in the send methods.
         */
        private List<Message> messageQueue;

        /**
         *
         * RequestThread
         *
         */
        public RequestThread(IfeDataServiceConnection aDataServiceConnection,EPGController controller) {
            // Runs the request handler at background priority so remote calls stay off the
            // caller's thread.
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);

            dataServiceConnection = aDataServiceConnection;
            messageQueue = new ArrayList<Message>();

            // A null connection is only logged; the thread is still built and later sends would
            // fail in the handler.
            if (dataServiceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        // Creates the handler and sends the messages queued before the looper was ready.
        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            // Holding the lock while creating and draining means a concurrent sender either lands
            // in the buffer before draining or sends after it, so no message overtakes a buffered
            // one.
            synchronized (messageQueue) {
                requestHandler = new RequestHandler(getLooper(), dataServiceConnection);
                Log.v(TAG, "onLooperPrepared().. " + requestHandler + ": MessageQueue size: "
                        + messageQueue.size());
                while (!messageQueue.isEmpty()) {
                    // Removing from the head keeps the original send order; for messages A then B,
                    // A is delivered first.
                    requestHandler.sendMessage(messageQueue.remove(0));
                }
            }
        }

        /**
         *
         * release
         */
        public final void release() {
            if (null != requestHandler) {
                // Each message id is cleared, then the handler reference is dropped so later send
                // and cancel calls buffer instead.
                requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                requestHandler = null;
            }
        }

        /**
         *
         * sendEPGRequest
         *
         * @param aRequest
         *            - RequestBase object
         */
        final public void sendRequest(RequestBase aRequest) {
            Log.v(TAG, "sendEPGRequest() " + aRequest.toString());

            // Build the message
            Message msg = new Message();
            // The request travels as msg.obj; the data Bundle attached below is empty.
            msg.obj = aRequest;
            Bundle data = new Bundle();

            // Take action depending on the request type
            RequestType type = aRequest.getRequestType();
            // Only the five EPG request types are forwarded; any other type is dropped silently
            // with no error callback.
            switch (type) {
                case REQUEST_EPG_GET_CHANNELS:
                case REQUEST_EPG_GET_PROGRAMS:
                case REQUEST_EPG_GET_CATEGORIES:
                case REQUEST_EPG_SEARCH_PROGRAMS:
                case REQUEST_EPG_GET_IMAGES:
                    msg.setData(data);
                    msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();

                    synchronized (messageQueue) {
                        // Checked under the same lock that onLooperPrepared holds, so the choice
                        // between direct send and buffering is consistent.
                        if (null != requestHandler) {
                            Log.v(TAG, "sendEPGRequest() to handler" + aRequest.getRequestType());
                            requestHandler.sendMessage(msg);
                        } else {
                            messageQueue.add(msg);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         *
         * cancelEPGRequest
         *
         * @param aRequest
         *            - RequestBase object
         */
        final public void sendCancelRequest(RequestBase aRequest) {
            Log.v(TAG, "sendEPGCancelRequest() " + aRequest.toString());

            // Build the message
            Message msg = new Message();
            msg.obj = aRequest;
            Bundle data = new Bundle();

            // Take action depending on the request type
            RequestType type = aRequest.getRequestType();
            // Same five types as sendRequest; a cancel for any other type is dropped.
            switch (type) {
                case REQUEST_EPG_GET_CHANNELS:
                case REQUEST_EPG_GET_PROGRAMS:
                case REQUEST_EPG_GET_CATEGORIES:
                case REQUEST_EPG_SEARCH_PROGRAMS:
                case REQUEST_EPG_GET_IMAGES:
                    msg.setData(data);
                    msg.what = RequestHandler.MessageId.MsgCancelRequest.ordinal();

                    synchronized (messageQueue) {
                        if (null != requestHandler) {
                            Log.v(TAG, "sendEPGCancelRequest() to handler" + aRequest.getRequestType());
                            requestHandler.sendMessage(msg);
                        } else {
                            messageQueue.add(msg);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * notifyResponse
         *
         * @param aRequest
         *            - RequestBase object
         * @param aResponse
         *            - response value
         */
        final public void notifyResponse(RequestBase aRequest, Bundle aResponse) {
            Log.v(TAG, "notifyResponse()");

            // Null when takeRequest found no request for the id, for example an id already
            // answered, so the response is discarded.
            if (aRequest == null) {
                Log.v(TAG, "Request is null");
                return;
            }

            // Build the message
            Message msg = new Message();
            msg.obj = aRequest;
            Bundle data = new Bundle();
            // The response is nested under RESPONSE; RequestHandler unpacks it with the same key.
            data.putParcelable("RESPONSE", aResponse);
            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();

            // Sending to the handler moves the listener call from the binder thread onto the
            // request thread.
            requestHandler.sendMessage(msg);
        }

        /**
         * notifyError
         *
         * @param aRequest
         *            - RequestBase object
         * @param errorId
         *            errorId
         * @param errorMsg
         *            errorMsg
         */
        public final void notifyError(RequestBase aRequest, int errorId, String errorMsg) {
            Log.v(TAG, "notifyError(): " + errorMsg);

            // As in notifyResponse, an error for an unknown id is dropped.
            if (aRequest == null) {
                return;
            }

            // Build the message
            Message msg = new Message();
            msg.obj = aRequest;
            Bundle data = new Bundle();
            // RequestHandler reads ERROR_ID from this Bundle to choose the error it reports.
            data.putInt("ERROR_ID", errorId);
            data.putString("ERROR_MSG", errorMsg);
            data.putBoolean("IS_CREW_ORDER_ERROR", false);
            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            requestHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on RequestThread's looper, so remote sends, cancels and request callbacks all happen on
     * that one background thread, one at a time.
     */
    public final static class RequestHandler extends Handler {
        private IfeDataServiceConnection dataServiceConnection;

        public enum MessageId {
            /**
             * msg.what carries the ordinal, so this order defines the numeric ids used by every
             * sender and by release.
             */
            MsgSendRequest, MsgNotifyResponse, MsgNotifyError, MsgCancelRequest
        }

        public RequestHandler(Looper looper, IfeDataServiceConnection ifeDataServiceConnection) {
            super(looper);
            dataServiceConnection = ifeDataServiceConnection;
        }

        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());

            // Get some values
            MessageId id = MessageId.values()[msg.what];
            Bundle data = msg.getData();
            RequestBase request = (RequestBase) msg.obj;

            switch (id) {

                case MsgSendRequest:
                    // The remote call runs on the background thread, not on the caller's.
                    dataServiceConnection.sendRequest(request);
                    break;

                case MsgNotifyResponse:
                    Bundle result = data.getParcelable("RESPONSE");

                    if (null != request) {
                        // A Bundle without RESPONSE yields null here, which is passed on to the
                        // request.
                        request.onEPGDataReceived(result);
                    }
                    break;

                case MsgNotifyError:
                    if (null != request) {
                        int error = data.getInt("ERROR_ID");
                        // getBoolean returns false for an absent key, so messages without
                        // IS_PAYMENT_ERROR go through convertDataError.
                        if (data.getBoolean("IS_PAYMENT_ERROR")) {
                            request.onEPGError(getEpgError(error));
                        } else {
                            request.onEPGError(convertDataError(error));
                        }

                    }
                    break;

                case MsgCancelRequest:
                    // Uses the id the service returned when the request was sent.
                    dataServiceConnection.cancelRequest(request);
                    break;
            }
        }
    }

    /**
     * This class represents the service connection to the IFE data
     * service.
     */
    public class IfeDataServiceConnection implements ServiceConnection {

        // data service API
        private IDataApi dataApi;
        /**
         * Reference to the enclosing controller, set in the constructor.
         */
        public final EPGController epgController;

        private final String tag = IfeDataServiceConnection.class.getSimpleName();

        /**
         *
         * IfeDataServiceConnection constructor
         */
        private IfeDataServiceConnection() {
            dataApi = null;
            epgController = EPGController.this;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(tag, "onServiceConnected(" + className + ")");

            // Get the service pointer
            if (service != null) {
                // A null binder leaves dataApi unchanged, so isConnected keeps its earlier value.
                dataApi = IDataApi.Stub.asInterface(service);
            }

            // Register the EPGCallback
            if (null != dataApi) {
                Log.v(tag, "Service bound succeed!" + pendingRequests);

                try {
                        // The callback is registered before the queue is replayed so results of
                        // replayed requests have somewhere to arrive.
                        dataApi.registerEPG(epgCallback, controllerId);

                        // Each parked request goes through the request thread in the order it was
                        // queued.
                        for (RequestBase request : pendingRequests) {
                            requestThread.sendRequest(request);
                        }

                        // Skipped if registerEPG throws, so the parked requests stay in the list.
                        pendingRequests.clear();
                    }
                catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, "aidl call error!");
                }

                Log.v(tag, "register callback succeed!");
            }
        }

        /**
         *
         * isConnected
         */
        public final boolean isConnected() {
            // True only while the binder interface is held; it does not tell whether registration
            // succeeded.
            return (dataApi != null);
        }

        /**
         *
         * unregister
         */
        public final void unregister() {
            Log.v(tag, "unregister()");
            if (dataApi != null) {
                try {
                    // Without a held interface nothing is sent, and the registration is left as it
                    // is.
                    dataApi.unregisterEPG(controllerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, e.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(tag, "onServiceDisconnected(" + className + ")");
            // After this, new requests are parked in pendingRequests until the next connect
            // callback replays them.
            dataApi = null;
        }

        /**
         *
         * sendEPGRequest
         *
         * @param request
         *            - RequestBase object
         */
        public final void sendRequest(RequestBase request) {
            // A null request, or one sent while disconnected, is ignored without any result or
            // error callback.
            if (null != request && isConnected()) {
                Log.v(tag, "sendEPGRequest..");
                try {
                    // The lock spans the remote call, so a callback for this id that arrives early
                    // blocks in takeRequest until the request is stored and is not lost.
                    synchronized (requestMap) {
                        String id = dataApi.sendEPGRequest(request.toParcelable(), controllerId);
                        request.setRequestId(id);
                        requestMap.put(id, request);
                    }
                } catch (Exception e) {
                    Log.e(tag, "Error in sendEPGRequest.." + e.getMessage());
                    e.printStackTrace();
                    // Any failure, remote or local, is reported straight to the request as
                    // UNKNOWN_ERROR on the request thread.
                    request.onEPGError(ProgramGuideV1.Error.UNKNOWN_ERROR);
                }
            }
        }

        /**
         *
         * cancelEPGRequest
         *
         * @param request
         *            - RequestBase object
         */
        public final void cancelRequest(RequestBase request) {
            if (null != request && isConnected()) {
                Log.v(tag, "cancelEPGRequest..");
                try {
                    // Errors are only logged; the caller gets no signal that the cancel failed.
                    dataApi.cancelEPGRequest(controllerId, request.getRequestId());
                } catch (Exception e) {
                    Log.e(tag, "Error in cancelEPGRequest.." + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        private RequestBase takeRequest(String requestId) {
            synchronized (requestMap) {
                // Removing the entry means each id is answered once; an unknown or repeated id
                // returns null.
                return requestMap.remove(requestId);
            }
        }

        // epg callback
        private IEPGCallback epgCallback = new IEPGCallback.Stub() {

            public void onEPGRequestSuccess(String requestId, Bundle resultAsBundle) throws RemoteException {
                Log.v(tag, "onEPGRequestSuccess: " + resultAsBundle);

                if (requestThread != null) {
                    // Called on a binder thread; notifyResponse hands the result to the request
                    // thread, and nothing is delivered once finalize has cleared requestThread.
                    requestThread.notifyResponse(takeRequest(requestId), resultAsBundle);
                }
            }

            public void onEPGRequestError(String requestId, int errorId, String errorMsg) throws RemoteException {
                Log.d(tag, "onEPGRequestError: " + errorMsg);

                if (requestThread != null) {
                    // Same hand-off as the success path, carrying the service's error id and
                    // message.
                    requestThread.notifyError(takeRequest(requestId), errorId, errorMsg);
                }
            }
        };
    }

}
