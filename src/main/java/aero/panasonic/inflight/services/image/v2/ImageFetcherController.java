/*
 * Routes image requests from callers to a bound remote data service and routes its answers back.
 * Callers build a request here and submit it with sendRequest. The request is posted to a
 * background HandlerThread, sent through the service binder, and tracked by its remote request id
 * until a success or error callback arrives. That callback posts the result back onto the same
 * thread, where it is delivered to the request. Two buffers cover startup: pendingRequests holds
 * submissions made before the service binds, and the thread's pendingMessages holds messages
 * posted before its handler exists. A canceling flag on each request lets a late send or late
 * result be dropped.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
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
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

class ImageFetcherController {

    private Context mContext;
    private static final String TAG = ImageFetcherController.class.getSimpleName();
    /**
     * Stays null until the request thread's looper is ready, because only the looper-prepared
     * callback creates it.
     */
    private Vector<MetadataSync> metadataSyncs;
    private FlightIdentifierAttrs flightIdentifierAttrs;
    private RequestThread requestThread;
    private MetadataServiceConnection serviceConnection;
    /**
     * Holds requests submitted while no binder is held. Its monitor also makes the bound check in
     * sendRequest and the flush in onServiceConnected exclusive, so each request is either sent at
     * once or caught by the flush.
     */
    private List<Request<?, ?>> pendingRequests = new ArrayList<>();
    private CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Runs on the request thread right after its handler is created. It creates metadataSyncs,
     * releases initLatch once and clears this field.
     */
    private LooperPreparedListener looperListener = new LooperPreparedListener() {
        @Override
        public final void onLooperPrepared() {
            metadataSyncs = new Vector<>();
            initLatch.countDown();
            looperListener = null;
        }
    };

    /**
     * If context is null the method returns before creating anything, so every field stays null
     * and sendRequest only logs an error.
     */
    public ImageFetcherController(Context context) {
        if (context == null) {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }
        mContext = context.getApplicationContext();
        flightIdentifierAttrs = null;
        serviceConnection = new MetadataServiceConnection();
        // The thread is started before the bind, so onServiceConnected always finds a
        // requestThread to enqueue into. Anything enqueued before the looper is ready is held in
        // the thread's pendingMessages.
        requestThread = new RequestThread(serviceConnection, looperListener);
        requestThread.start();
        new ServiceUtil(mContext).bindToIfeDataService("metadata", serviceConnection);
    }

    /**
     * Only builds and configures the request; nothing is queued or sent here.
     */
    public final RequestImage createImageRequest(String imageUri, ImageFetcher.onImageReceivedListener listener) {
        RequestImage request = new RequestImage(this, listener);
        request.setImageUri(imageUri);
        request.setFlightIdentifierAttris(flightIdentifierAttrs);
        return request;
    }

    public final void sendRequest(Request<?, ?> imageRequest) {
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }
        synchronized (pendingRequests) {
            // dataApi is assigned before onServiceConnected takes this same lock to flush. A check
            // that still sees the service unbound therefore adds the request before the flush
            // runs, and a check made after the flush sees it bound.
            if (serviceConnection.isServiceBound()) {
                this.requestThread.enqueueSendRequest(imageRequest);
            } else {
                pendingRequests.add(imageRequest);
            }
        }
    }

    /**
     * While the service is unbound nothing happens, so a request still waiting in pendingRequests
     * stays there.
     */
    public final void cancelRequest(Request<?, ?> imageRequest) {
        Log.v(TAG, "cancel()");
        if (serviceConnection.isServiceBound()) {
            requestThread.enqueueCancel(imageRequest);
        }
    }

    /**
     * Stops the looper and drops every queued message first, then unregisters the remote callback,
     * and only then unbinds from the service.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        if (requestThread != null) {
            requestThread.quit();
            requestThread.clearHandler();
            requestThread = null;
        }
        if (serviceConnection != null) {
            serviceConnection.unregister();
            mContext.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * Runs on the request thread. Sends and cancels call the binder from here, and results from
     * the binder callbacks are delivered to their requests from here.
     */
    public static final class RequestHandler extends Handler {

        public enum MessageId {
            MsgMetadataSendRequest,
            MsgMetadataCancelRequest,
            MsgNotifyMetadataResponse,
            MsgNotifyMetadataError
        }

        private MetadataServiceConnection serviceConnection;

        @Override
        public final void handleMessage(Message message) {
            Log.v(TAG, "handleMessage() " + message.toString());
            Request sourceRequest;
            Bundle bundle;
            // message.what must be a MessageId ordinal, since any other value makes values()[what]
            // throw.
            MessageId msgId = MessageId.values()[message.what];
            Bundle data = message.getData();
            switch (msgId) {
                case MsgMetadataSendRequest:
                    sourceRequest = (Request) message.obj;
                    if (sourceRequest != null) {
                        // The parcelable was packed under this key by enqueueSendRequest when the
                        // request was queued.
                        serviceConnection.sendMetadataRequest(serviceConnection, sourceRequest, (MetadataRequestParcelable) data.getParcelable("MetadataRequestParcelable"));
                        return;
                    }
                    return;

                case MsgMetadataCancelRequest:
                    sourceRequest = (Request) message.obj;
                    if (sourceRequest != null) {
                        serviceConnection.cancelMetadataRequest(serviceConnection, sourceRequest);
                        return;
                    }
                    return;

                case MsgNotifyMetadataResponse:
                    sourceRequest = (Request) message.obj;
                    // The response bundle was wrapped under "RESPONSE" by onMetadataResponse.
                    bundle = (Bundle) data.getParcelable("RESPONSE");
                    if (sourceRequest != null) {
                        sourceRequest.onSuccess(bundle);
                        return;
                    }
                    return;

                case MsgNotifyMetadataError:
                    sourceRequest = (Request) message.obj;
                    if (sourceRequest != null) {
                        // The error travels as an ordinal. For example, ERROR_IMAGE_NOT_FOUND is
                        // stored as 2 and read back as values()[2].
                        ImageFetcher.Error e = ImageFetcher.Error.getMetadataErrorById(data.getInt("ERROR_ID"));
                        sourceRequest.onError(e);
                        return;
                    }
                    return;

                default:
                    return;
            }
        }

        public RequestHandler(Looper looper, MetadataServiceConnection connection) {
            super(looper);
            serviceConnection = connection;
        }
    }

    /**
     * A HandlerThread whose handler is created only in onLooperPrepared, so callers on any thread
     * may post before it exists. The second argument passed to super is the thread priority.
     */
    public static final class RequestThread extends HandlerThread {

        /**
         * Buffers messages posted while handler is null. Its monitor also guards every read and
         * write of handler.
         */
        private List<Message> pendingMessages;
        private RequestHandler handler;
        private MetadataServiceConnection serviceConnection;
        private LooperPreparedListener preparedListener;

        /**
         * Called on a binder thread. A null request means the id was not found in
         * pendingRequestMap. A request marked canceling has its flag reset and its response
         * dropped, so the cancel takes effect only once.
         */
        public final void onMetadataResponse(Request<?, ?> metadataRequest, Bundle responseBundle) {
            Log.v(TAG, "notifyMetadataResponse()");
            if (metadataRequest == null) {
                Log.w(TAG, "metadataRequest == null");
                return;
            }
            if (metadataRequest.isCanceling()) {
                Log.v(TAG, "the request was canceled");
                metadataRequest.setCanceling(false);
                return;
            }
            Message message = new Message();
            message.obj = metadataRequest;
            Bundle bundle = new Bundle();
            bundle.putParcelable("RESPONSE", responseBundle);
            message.setData(bundle);
            message.what = RequestHandler.MessageId.MsgNotifyMetadataResponse.ordinal();
            // The handler is created under this same lock, so the message is either sent straight
            // to the handler or buffered and later replayed in order.
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(message);
                } else {
                    pendingMessages.add(message);
                }
            }
        }

        public final void notifyMetadataError(Request<?, ?> udidRequest, DataError error, String msg) {
            Log.v(TAG, "notifyMetadataError()");
            if (udidRequest == null) {
                return;
            }
            if (udidRequest.isCanceling()) {
                Log.v(TAG, "the request was canceled");
                udidRequest.setCanceling(false);
                return;
            }
            Message message = new Message();
            message.obj = udidRequest;
            Bundle bundle = new Bundle();
            ImageFetcher.Error errorId;
            // Maps the service's error onto the public enum. DATA_ERROR_NO_CONNECTION_ERROR
            // becomes ERROR_IMAGE_NOT_FOUND, and every unlisted value falls back to
            // ERROR_SERVER_ERROR.
            switch (error) {
                case DATA_ERROR_SERVER_ERROR:
                    errorId = ImageFetcher.Error.ERROR_SERVER_ERROR;
                    break;
                case DATA_ERROR_SERVICE_NOT_FOUND:
                    errorId = ImageFetcher.Error.ERROR_SERVICE_NOT_FOUND;
                    break;
                case DATA_ERROR_NO_CONNECTION_ERROR:
                    errorId = ImageFetcher.Error.ERROR_IMAGE_NOT_FOUND;
                    break;
                default:
                    errorId = ImageFetcher.Error.ERROR_SERVER_ERROR;
                    break;
            }
            bundle.putInt("ERROR_ID", errorId.getErrorId());
            bundle.putString("ERROR_MSG", msg);
            message.setData(bundle);
            message.what = RequestHandler.MessageId.MsgNotifyMetadataError.ordinal();
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(message);
                } else {
                    pendingMessages.add(message);
                }
            }
        }

        /**
         * The parcelable is built here, on the caller's thread, so it captures the request's state
         * at the moment it is queued, not when it is sent.
         */
        public final void enqueueSendRequest(Request<?, ?> metadataRequest) {
            Log.v(TAG, "sendRequestToHandler() " + metadataRequest.toString());
            Message message = new Message();
            message.obj = metadataRequest;
            Bundle bundle = new Bundle();
            bundle.putParcelable("MetadataRequestParcelable", metadataRequest.toParcelable());
            message.setData(bundle);
            message.what = RequestHandler.MessageId.MsgMetadataSendRequest.ordinal();
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(message);
                } else {
                    pendingMessages.add(message);
                }
            }
        }

        /**
         * Handles three cases. If a send for this same request object is still queued, it is
         * removed and the service never sees the request. If there is no request id yet (unsent,
         * or already cancelled, which resets the id to ""), the request is only flagged so a later
         * send or result is dropped. Otherwise the request is flagged and a remote cancel is
         * posted.
         */
        public final void enqueueCancel(Request<?, ?> metadataRequest) {
            Log.v(TAG, "sendCancelRequestToHandler() " + metadataRequest.toString());
            Message message = new Message();
            message.obj = metadataRequest;
            message.what = RequestHandler.MessageId.MsgMetadataCancelRequest.ordinal();
            if (handler != null && handler.hasMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal(), message.obj)) {
                Log.v(TAG, "has message() ");
                handler.removeMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal(), message.obj);
            } else if (metadataRequest.getRequestId() == null || metadataRequest.getRequestId().length() <= 0) {
                metadataRequest.setCanceling(true);
                Log.w(TAG, "nothing to cancel");
            } else {
                metadataRequest.setCanceling(true);
                synchronized (pendingMessages) {
                    if (handler != null) {
                        handler.sendMessage(message);
                    } else {
                        pendingMessages.add(message);
                    }
                }
            }
        }

        /**
         * Runs on the new thread before its loop starts. It creates the handler and replays the
         * buffered messages in FIFO order, then tells the controller the thread is ready.
         */
        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), serviceConnection);
                while ((!pendingMessages.isEmpty())) {
                    Message message = pendingMessages.remove(0);
                    handler.sendMessage(message);
                }
            }
            preparedListener.onLooperPrepared();
        }

        /**
         * Removes every queued message of the four kinds before dropping the handler, so nothing
         * still queued is handled during shutdown.
         */
        public final void clearHandler() {
            if (handler != null) {
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyMetadataResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgMetadataCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyMetadataError.ordinal());
                handler = null;
            }
        }

        public RequestThread(MetadataServiceConnection connection, LooperPreparedListener preparedListener) {
            super(TAG + ".HandlerThread", 10);
            pendingMessages = new ArrayList<>();
            serviceConnection = connection;
            this.preparedListener = preparedListener;
        }
    }

    public interface LooperPreparedListener {

        void onLooperPrepared();
    }

    /**
     * An inner class, so it can reach the controller's requestThread, pendingRequests and
     * metadataSyncs.
     */
    public class MetadataServiceConnection implements ServiceConnection {

        private IDataApi dataApi;
        private IMetadataCallback metadataCallback;
        /**
         * Serializes sends, cancels and both binder callbacks. A result that arrives on another
         * binder thread while sendMetadataRequest is still running waits here until its request
         * has been put into pendingRequestMap.
         */
        private Object lock;
        /**
         * Maps each remote request id to its request. An entry is removed when its success or
         * error callback arrives, and the map is emptied by unregister.
         */
        private ConcurrentHashMap<String, Request<?, ?>> pendingRequestMap;

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.v(TAG, "onServiceDisconnected(" + componentName + ")");
            dataApi = null;
            // Each registered sync is told about the disconnect, and then the list is emptied.
            for (MetadataSync metadataSync : metadataSyncs) {
                metadataSync.onServiceDisconnected();
            }
            metadataSyncs.clear();
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.v(TAG, "onServiceConnected(" + componentName + ", " + iBinder.toString() + ")");
            // An existing binder interface is kept; a new one is created only when none is held.
            if (dataApi == null) {
                dataApi = IDataApi.Stub.asInterface(iBinder);
            }
            if (dataApi != null) {
                Log.v(TAG, "Service bound succeed!");
                try {
                    Log.v(TAG, "Metadata service version = " + dataApi.getServiceVersion());
                    // The callback's hashCode serves as the client key here and again in send,
                    // cancel and unregister, so the same callback object must be used for all of
                    // them.
                    dataApi.registerMetadataImage(metadataCallback, metadataCallback.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
                // Moves requests that were submitted before binding onto the request thread, in
                // submission order.
                synchronized (pendingRequests) {
                    for (Request imageRequest : pendingRequests) {
                        requestThread.enqueueSendRequest(imageRequest);
                    }
                    pendingRequests.clear();
                }
            }
        }

        public final boolean isServiceBound() {
            return dataApi != null;
        }

        public final void unregister() {
            Log.v(TAG, "unregister()");
            try {
                if (dataApi != null) {
                    dataApi.unregisterMetadata(metadataCallback.hashCode());
                }
                if (pendingRequestMap != null) {
                    pendingRequestMap.clear();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on the request thread. The request is dropped without notice if the parcelable is
         * null or the service is unbound. A canceling flag is consumed here, before the request
         * ever reaches the service.
         */
        public final void sendMetadataRequest(MetadataServiceConnection connection, Request request, MetadataRequestParcelable metadataParcelable) {
            synchronized (lock) {
                Log.v(TAG, "sendImageRequest() " + String.valueOf(metadataParcelable));
                if (metadataParcelable != null && dataApi != null) {
                    try {
                        if (request.isCanceling()) {
                            request.setCanceling(false);
                            return;
                        }
                        String s = dataApi.sendMetadataRequest(metadataParcelable, metadataCallback.hashCode(), false);
                        request.setRequestId(s);
                        pendingRequestMap.put(s, request);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.v(TAG, e.toString());
                        // A failed binder call is reported as ERROR_SERVICE_NOT_FOUND, going back
                        // through the handler like any other error.
                        requestThread.notifyMetadataError(request, DataError.DATA_ERROR_SERVICE_NOT_FOUND, e.toString());
                    }
                }
            }
        }

        /**
         * After a successful cancel the request id becomes "". A second enqueueCancel then finds
         * no id and only sets the flag.
         */
        public final void cancelMetadataRequest(MetadataServiceConnection connection, Request request) {
            synchronized (lock) {
                Log.v(TAG, "cancelMedataRequest()");
                if (dataApi != null) {
                    try {
                        Log.v("MetadataController", (new StringBuilder("Calling cancelMedataRequest: id = ")).append(request.getRequestId()).toString());
                        dataApi.cancelRequest(metadataCallback.hashCode(), request.getRequestId());
                        request.setRequestId("");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.v(TAG, e.toString());
                    }
                }
            }
        }

        private MetadataServiceConnection() {

            pendingRequestMap = new ConcurrentHashMap<>();
            lock = new Object();
            dataApi = null;
            // The callbacks run on binder threads. Removing the id from the map means each id is
            // delivered at most once; an unknown id yields null, which both notify methods ignore.
            metadataCallback = new IMetadataCallback.Stub() {

                @Override
                public void onMetadataSuccess(String requestId, Bundle bundle) throws RemoteException {

                    synchronized (lock) {
                        Log.v(TAG, "onMetadataSuccess()");
                        requestThread.onMetadataResponse(pendingRequestMap.remove(requestId), bundle);
                    }
                }

                @Override
                public void onMetadataError(String requestId, int errorId, String errorMsg) throws RemoteException {

                    synchronized (lock) {
                        Log.v(TAG, "onMetadataError()");
                        requestThread.notifyMetadataError(pendingRequestMap.remove(requestId), DataError.getDataErrorById(errorId), errorMsg);
                    }
                }
            };
        }
    }

    /**
     * Lets a client run work on a Handler it supplies and be told when the data service
     * disconnects.
     */
    public static abstract class MetadataSync {

        private Handler handler;

        /**
         * Runs r on the handler given at construction, not on the caller's thread.
         */
        public void post(Runnable r) {
            handler.post(r);
        }

        public abstract void onServiceDisconnected();

        public MetadataSync(ImageFetcherController controller, Handler handler) {
            this.handler = handler;
            new WeakReference<>(controller);
        }
    }


}
