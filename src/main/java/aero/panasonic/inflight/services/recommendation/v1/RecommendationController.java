/*
 * Sends recommendation requests from the public get methods through a background HandlerThread to
 * an IFE data service connection, and sends responses and errors back to each request. Each get
 * method checks its content type (and, for similar media, its media ids). On failure it reports
 * ERROR_BAD_REQUEST through the request; otherwise it fills in the request and calls executeAsync,
 * which comes back to executeRequest. Requests made while the connection is down wait in
 * pendingRequests until serviceConnected sends them in order. RequestThread holds messages until
 * its looper is ready, then RequestHandler acts on each by MessageId: sends go to the connection,
 * while responses and errors go to the request's onSuccess or onError.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaEnsembleRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaRecommendationRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaSimilarRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaTrendingRequestAttribute;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

class RecommendationController implements DataConnectionCallback, IRecommendationController{

    /**
     * Shared with the static nested classes through getTag(), since they cannot reach the outer
     * instance.
     */
    private static final String TAG = RecommendationController.class.getSimpleName();
    /**
     * Built with this controller as its DataConnectionCallback, which ties connection events to
     * serviceConnected, notifyResponse and notifyError below.
     */
    private DataConnectionInterface connection;
    /**
     * Requests made before the connection reports connected, kept in arrival order;
     * serviceConnected drains them, and cancel drops them without telling their listeners.
     */
    private ArrayList<RequestBase> pendingRequests = new ArrayList<>();
    private RequestThread handlerThread;

    public RecommendationController(Context ctx) {
        ctx.getApplicationContext();

        connection = new IfeDataServiceConnectionWrapper(ctx, this);

        // The thread starts at once, but its handler exists only after onLooperPrepared runs, so
        // RequestThread buffers any send that arrives before then.
        handlerThread = new RequestThread(connection);
        handlerThread.start();
    }

    @Override
    public void executeRequest(RequestBase request) {

        if (handlerThread == null && request != null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // Requests are buffered at two levels: here by connection state, and inside RequestThread
        // by looper readiness.
        if (connection.isConnected()) {
            Log.v(TAG, "Service is connected");
            handlerThread.sendRequest(request);
        } else {
            Log.v(TAG, "Service is not connected");
            pendingRequests.add(request);
        }

    }

    @Override
    public void cancel() {

        if (handlerThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // Only requests that have not been sent yet are discarded here; requests already sent are
        // cancelled through the connection, and only while it is connected.
        if (pendingRequests != null) {
            pendingRequests.clear();
        }
        if (connection.isConnected()) {
            connection.cancel();
        }
    }

    @Override
    public void getSimilarMedia(String contentType, List<String> mediaIds, MediaSimilarRequestAttribute attributes, Recommendation.OnMediaRecommendationReceivedListener listner) {

        SimilarMediaRequest request = new SimilarMediaRequest(this, listner);
        // A null or empty contentType or mediaIds fails before anything is sent, e.g. mediaIds =
        // [] posts ERROR_BAD_REQUEST to the listener. Null attributes are allowed, and
        // toParcelable then builds the minimal parcelable.
        if (null == contentType || contentType.isEmpty()
                || mediaIds == null || mediaIds.isEmpty()) {
            request.notifyError(Recommendation.Error.ERROR_BAD_REQUEST);
        } else {
            request.setContentType(contentType);
            request.setMediaIds(mediaIds);
            request.setAttribute(attributes);
            request.executeAsync();
        }
    }

    @Override
    public void getRecommendations(String contentType, MediaRecommendationRequestAttribute attributes, Recommendation.OnMediaRecommendationReceivedListener listner) {

        RecommendationsRequest request = new RecommendationsRequest(this, listner);

        // The same check as the other get methods: only the content type is required, and
        // attributes may be null.
        if (null == contentType || contentType.isEmpty()) {
            request.notifyError(Recommendation.Error.ERROR_BAD_REQUEST);
        } else {
            request.setContentType(contentType);
            request.setAttribute(attributes);
            request.executeAsync();
        }
    }

    @Override
    public void getTrendingMedia(String contentType, MediaTrendingRequestAttribute attributes, Recommendation.OnMediaRecommendationReceivedListener listner) {
        TrendingMediaRequest request = new TrendingMediaRequest(this, listner);
        if (null == contentType || contentType.isEmpty()) {
            request.notifyError(Recommendation.Error.ERROR_BAD_REQUEST);
        } else {
            request.setContentType(contentType);
            request.setAttribute(attributes);

            request.executeAsync();
        }
    }

    @Override
    public void getEnsembleMedia(String contentType, MediaEnsembleRequestAttribute attribute, Recommendation.OnMediaRecommendationReceivedListener listener) {
        MediaEnsembleRequest request = new MediaEnsembleRequest(this, listener);
        if (null == contentType || contentType.isEmpty()) {
            request.notifyError(Recommendation.Error.ERROR_BAD_REQUEST);
        } else {
            request.setContentType(contentType);
            request.setAttribute(attribute);

            request.executeAsync();
        }
    }

    @Override
    public void notifyResponse(RequestBase request, Bundle response){

        // Moves the response onto the request thread, where RequestHandler passes it to
        // request.onSuccess for parsing.
        handlerThread.postResponse(request, response);
    }

    @Override
    public void notifyError(RequestBase request, int errorCode){

        // The raw error code goes through the request thread to request.onError, which maps it to
        // a Recommendation.Error.
        handlerThread.postError(request, errorCode);
    }

    @Override
    public void serviceConnected() {
        Log.v(TAG, "Service Connected");

        if (pendingRequests != null && pendingRequests.size() > 0) {
            Log.v(TAG, "Executing pending requests");

            // Removing from index 0 sends requests in the order they were made, e.g. [A, B] goes
            // out as A then B.
            while (!pendingRequests.isEmpty()) {
                RequestBase getinternalModemsRequest = pendingRequests.remove(0);
                handlerThread.sendRequest(getinternalModemsRequest);
            }

        }
    }

    @Override
    public void finalize() throws Throwable {
        Log.v(TAG, "finalize()");
        super.finalize();

        Log.v(TAG, "onStop()");

        // Both fields are set to null after cleanup, so a repeated call skips them.
        if (connection != null) {
            connection.cleanup();
            connection = null;
        }
        if (handlerThread != null) {
            handlerThread.cleanup();
            handlerThread = null;
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Being a static class, it keeps only the connection and holds no reference to the controller.
     */
    public static final class RequestHandler extends Handler {
        private DataConnectionInterface connection;

        public RequestHandler(Looper looper, DataConnectionInterface connection) {
            super(looper);
            this.connection = connection;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(getTag(), "handleMessage() " + msg.toString());
            // msg.what carries a MessageId ordinal written by RequestThread, so the two must use
            // the same enum; a value outside its range throws ArrayIndexOutOfBoundsException.
            final MessageId id = MessageId.values()[msg.what];
            Bundle data = msg.getData();
            RequestBase request = (RequestBase) msg.obj;

            switch (id) {
                case MsgSendRequest:
                    Log.v(getTag(), "Send request: " + connection);
                    connection.sendRecommendationRequest(request);
                    break;

                case MsgCancelRequest:
                    connection.cancelRequest(request);
                    break;

                case MsgNotifyResponse:
                    // The "RESPONSE" key matches the one postResponse writes.
                    Bundle response = data.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onSuccess(response);
                    }
                    break;

                case MsgNotifyError:
                    if (request != null) {
                        // The "ERROR_ID" key matches the one postError writes; the int is an
                        // HTTP-style code such as 404.
                        int errorId = data.getInt("ERROR_ID");
                        request.onError(errorId);
                    }
                    break;
            }
        }

        /**
         * The ordinals of these constants are the Message.what codes; senders and handleMessage
         * both go through ordinal() and values().
         */
        public enum MessageId {
            MsgSendRequest,
            MsgNotifyResponse,
            MsgNotifyError,
            MsgCancelRequest
        }
    }

    public static final class RequestThread extends HandlerThread {
        private RequestHandler handler;
        private DataConnectionInterface connection;
        /**
         * Holds messages sent before the handler exists. It also serves as the lock that orders
         * handler creation against sendRequest.
         */
        private List<Message> pendingMessages;

        /**
         * Constructs a {@link HandlerThread} to enqueue and execute the recommendation requests.
         *
         * @param dataServiceConnection the connection that sends the requests
         */
        public RequestThread(DataConnectionInterface dataServiceConnection) {
            // Runs at background priority so request work stays off the client's thread.
            super(getTag() + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);

            this.connection = dataServiceConnection;
            pendingMessages = new ArrayList<>();
            if (connection == null) {
                Log.e(getTag(), "dataServiceConnection is null!");
            }
        }

        @Override
        public final void onLooperPrepared() {

            super.onLooperPrepared();

            // Creating the handler and draining the list under the same lock that sendRequest uses
            // means each message either lands in the list before the drain or goes straight to the
            // new handler, so none is left behind.
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), connection);

                Log.v(getTag(), "onLooperPrepared().. " + this.handler + ": MessageQueue size: " + pendingMessages.size());
                while (!pendingMessages.isEmpty()) {
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        public final void cleanup() {
            if (handler != null) {
                // Removes queued messages of all four MessageId codes, then drops the handler, so
                // later sends are kept in pendingMessages.
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());

                handler = null;
            }
        }

        public final void sendRequest(RequestBase request) {
            Log.v(getTag(), "sendRequest() " + request.getRequestType());

            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();

            // Only these four request types are sent; any other type falls to default and is
            // dropped without notifying its listener.
            switch (request.getRequestType()) {
                case REQUEST_SIMILAR_MEDIA:
                case REQUEST_RECOMMENDATIONS:
                case REQUEST_ENSEMBLES:
                case REQUEST_TRENDING_MEDIA:

                    Log.v(getTag(), "sendRequest() " + handler);
                    // The bundle is empty; RequestHandler reads only msg.obj for a send.
                    msg.setData(data);
                    msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
                    synchronized (pendingMessages) {
                        if (handler != null) {
                            Log.v(getTag(), "sendRequest() to handler" + request.getRequestType());
                            handler.sendMessage(msg);
                        } else {
                            pendingMessages.add(msg);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        public final void postResponse(RequestBase request, Bundle response) {
            Log.v(getTag(), "notifyResponse()");
            // A null request is logged and dropped, since there is no listener to reach.
            if (request == null) {
                Log.v(getTag(), "Request is null");
            } else {
                Message msg = new Message();
                msg.obj = request;
                Bundle notifyData = new Bundle();
                notifyData.putParcelable("RESPONSE", response);
                msg.setData(notifyData);
                msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
                handler.sendMessage(msg);
            }
        }

        public final void postError(RequestBase request, int errorId) {
            Log.v(getTag(), "notifyError(): " + errorId);
            // A null request is ignored without a log entry.
            if (request == null) {
                return;
            }
            Message msg = new Message();
            msg.obj = request;
            Bundle data = new Bundle();
            data.putInt("ERROR_ID", errorId);
            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            handler.sendMessage(msg);
        }
    }
}
