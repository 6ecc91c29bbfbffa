/*
 * Runs catalog requests against a bound remote data service through one background handler thread.
 * The request builders create requests tied to this controller. sendRequest posts a request to
 * MessageThread, whose MessageHandler calls DataConnection.sendRequest on that thread.
 * DataConnection holds requests in pendingRequests until the service connects, then stores each
 * sent request in activeRequests under the id the service returns. Service callbacks arrive on
 * binder threads, look the request up by id and post success or error back through MessageThread,
 * so onResponse and onError run on the handler thread. release stops the thread, unregisters and
 * unbinds; finalize also calls it.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.catalog.CatalogDataV1.CatalogResponseListener;
import aero.panasonic.inflight.services.catalog.CatalogDataV1.CatalogSearchResponseListener;
import aero.panasonic.inflight.services.catalog.CatalogDataV1.CatalogType;
import aero.panasonic.inflight.services.catalog.CatalogDataV1.CategoryItemResponseListener;
import aero.panasonic.inflight.services.catalog.CatalogDataV1.CategoryResponseListener;
import aero.panasonic.inflight.services.catalog.CatalogDataV1.ImageResponseListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CatalogDataController {

    private static final String TAG = "CatalogDataController";

    /**
     * Application context, kept so that release can unbind without holding on to an activity.
     */
    private Context context;
    /**
     * Set to null by release.
     */
    private MessageThread messageThread;
    private DataConnection dataConnection;
    private CatalogType catalogType;
    /**
     * Taken from hashCode() at construction and passed with every register, send, cancel and
     * unregister call, so the service can tell this controller's requests apart from other
     * instances'.
     */
    private int instanceHash;

    /**
     * A constant's ordinal is sent as Message.what and read back with values()[what], so enqueue
     * and handleMessage both rely on this order.
     */
    public enum MessageType {
        MSG_SEND_REQUEST,
        MSG_NOTIFY_SUCCESS,
        MSG_NOTIFY_ERROR
    }

    /**
     * Runs on the MessageThread looper. Sends outgoing requests and delivers results, so every
     * request send and every response callback happens on that one thread.
     */
    public static final class MessageHandler extends Handler {
        private DataConnection dataConnection;

        public MessageHandler(Looper looper, DataConnection dataConnection) {
            super(looper);
            this.dataConnection = dataConnection;
        }

        @Override
        public final void handleMessage(Message msg) {
            // obj is a request in every message enqueue builds. For notifications it is
            // null-checked here; for a send, DataConnection.sendRequest ignores null itself.
            RequestBase<?, ?> requestBase = (RequestBase<?, ?>) msg.obj;
            Bundle data = msg.getData();
            // Decodes the ordinal, e.g. what 1 becomes MSG_NOTIFY_SUCCESS.
            MessageType messageType = MessageType.values()[msg.what];
            switch (messageType) {
                case MSG_SEND_REQUEST:
                    dataConnection.sendRequest(requestBase);
                    return;
                case MSG_NOTIFY_SUCCESS:
                    if (requestBase != null) {
                        requestBase.onResponse(data);
                    }
                    break;
                case MSG_NOTIFY_ERROR:
                    if (requestBase != null) {
                        requestBase.onError(data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handler thread that owns the MessageHandler. Messages can be enqueued from any thread,
     * including before start() has prepared the looper.
     */
    public static class MessageThread extends HandlerThread {

        private MessageHandler handler;
        private DataConnection dataConnection;
        /*
            Messages sent before the Looper is prepared have no handler yet;
            they are kept in this queue and sent once the handler exists
         */
        private List<Message> pendingMessages;

        public MessageThread(DataConnection dataConnection) {
            super(TAG + "." + MessageThread.class.getSimpleName());
            this.dataConnection = dataConnection;
            pendingMessages = new ArrayList<>();
        }

        public static void dispatch(
                MessageThread messageThread,
                MessageType messageType,
                RequestBase<?, ?> requestBase,
                android.os.Bundle bundle) {
            messageThread.enqueue(messageType, requestBase, bundle);
        }

        public final void notifySuccess(
                RequestBase<?, ?> requestBase,
                android.os.Bundle bundle) {
            if (requestBase == null) {
                return;
            }
            enqueue(MessageType.MSG_NOTIFY_SUCCESS, requestBase, bundle);
        }

        /**
         * Wraps the service's numeric error id in a bundle under KEY_ERROR_CODE, which onError
         * receives.
         */
        public final void notifyError(RequestBase<?, ?> requestBase,
                                      int errorId) {
            if (requestBase == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_ERROR_CODE", errorId);
            enqueue(MessageType.MSG_NOTIFY_ERROR, requestBase, bundle);
        }

        private void enqueue(
                MessageType messageType,
                RequestBase<?, ?> requestBase,
                android.os.Bundle bundle) {
            Message message = new Message();
            message.what = messageType.ordinal();
            message.obj = requestBase;
            if (bundle != null) {
                message.setData(bundle);
            }
            Handler handler;
            // Uses the same lock as onLooperPrepared and reads handler inside it. A message can
            // then never be added to the queue after the flush has emptied it, where it would sit
            // unsent.
            synchronized (pendingMessages) {
                handler = this.handler;
                if (handler == null) {
                    pendingMessages.add(message);
                    return;
                }
            }
            // Sent outside the lock because Handler.sendMessage is thread-safe.
            handler.sendMessage(message);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            // Creating the handler and draining the queue under one lock keeps FIFO order: a
            // concurrent enqueue waits until every older message has been posted.
            synchronized (pendingMessages) {
                handler = new MessageHandler(getLooper(), dataConnection);
                while (!pendingMessages.isEmpty()) {
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }
    }

    /**
     * ServiceConnection for the remote data service. It queues requests while disconnected and
     * matches callbacks to requests by request id.
     */
    public class DataConnection implements ServiceConnection {

        /**
         * Null until onServiceConnected and again after a disconnect; isConnected is just this
         * null check.
         */
        private IDataApi service = null;

        /**
         * Requests made while service is null, guarded by their own lock and flushed once on
         * connection.
         */
        private List<RequestBase<?, ?>> pendingRequests;

        /**
         * Request id to request for every sent request still waiting for a callback. Each entry is
         * removed when its callback arrives.
         */
        private HashMap<String, RequestBase<?, ?>> activeRequests;

        public DataConnection() {
            Log.v(TAG, "IfeDataConnection()");
            pendingRequests = new ArrayList<>();
            activeRequests = new HashMap<>();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.v(TAG, "onServiceDisconnected(" + componentName + ")");
            // Later sendRequest calls go back to queueing in pendingRequests.
            service = null;
        }

        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder iBinder) {
            Log.v(TAG, "onServiceConnected(" + componentName + ", " + iBinder.toString() + ")");
            if (service == null) {
                service = IDataApi.Stub.asInterface(iBinder);
            }
            if (service != null) {
                Log.v(TAG, "Service bound succeed!");
                try {
                    Log.v(TAG, "Shopping service version = " + service.getServiceVersion());
                    // Registers the callback under instanceHash before the queued requests are
                    // flushed, so their responses can be delivered. A RemoteException is only
                    // logged, and the flush still runs.
                    service.registerCatalog(callback, instanceHash);
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, e.toString());
                }
                // Requests made before the connection are sent now
                synchronized (pendingRequests) {
                    // After release messageThread is null, so the queued requests are cleared
                    // without being sent.
                    if (messageThread != null) {
                        for (RequestBase<?, ?> requestBase : pendingRequests) {
                            Log.v(TAG, "send pending request");
                            // Posted through the handler thread instead of being sent here, so
                            // every send runs on MessageThread.
                            MessageThread.dispatch(messageThread, MessageType.MSG_SEND_REQUEST, requestBase, null);
                        }
                    }
                    pendingRequests.clear();
                }
            }
        }

        /**
         * Sends at once if connected, otherwise queues the request until onServiceConnected
         * flushes it.
         */
        public final void sendRequest(RequestBase<?, ?> requestBase) {
            if (requestBase == null) {
                return;
            }
            if (isConnected()) {
                try {
                    // The send and the put share the lock that the callbacks take. A response
                    // arriving early on a binder thread therefore cannot look up the id before it
                    // is stored.
                    synchronized (activeRequests) {
                        String requestId = service.sendCatalogRequest(requestBase.toParcelable(), instanceHash);
                        requestBase.setRequestId(requestId);
                        activeRequests.put(requestId, requestBase);
                    }
                    return;
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, e.toString());
                    // The error goes straight to the request on the current thread; the request is
                    // neither queued nor retried.
                    requestBase.onError(CatalogDataV1.Error.ERROR_CONNECTION_ERROR);
                    return;
                }
            }
            // Checks again under the flush lock. onServiceConnected sets service before it takes
            // this lock. So either the request is added before the flush and sent by it, or the
            // connection is seen here and the recursive call below sends it.
            synchronized (pendingRequests) {
                if (!isConnected()) {
                    pendingRequests.add(requestBase);
                    return;
                }
            }
            sendRequest(requestBase);
        }

        /**
         * Asks the service to cancel when connected, and also drops the request from the queue in
         * case it has not been sent. Either step may do nothing.
         */
        public final void cancelRequest(RequestBase<?, ?> requestBase) {
            Log.v(TAG, "cancelShoppingRequest()");
            // A local copy, so a disconnect that nulls the field between the check and the call
            // cannot cause a NullPointerException.
            IDataApi service = this.service;
            if (service != null) {
                try {
                    service.cancelCatalogRequest(instanceHash, requestBase.getRequestId());
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, "error canceling catalog request");
                }
            }
            synchronized (pendingRequests) {
                pendingRequests.remove(requestBase);
            }
        }

        private boolean isConnected() {
            return service != null;
        }

        /**
         * Does nothing when not connected. A RemoteException is only logged.
         */
        public final void unregister() {
            Log.v(TAG, "unregister()");
            if (service == null) {
                return;
            }
            try {
                service.unregisterCatalog(instanceHash);
            } catch (RemoteException e) {
                Log.exception(e);
                Log.e(TAG, "failed to unregister catalog");
            }
        }

        /**
         * Called by the remote service on binder threads. Neither method calls a listener
         * directly; both hand off to messageThread.
         */
        private ICatalogCallback callback = new ICatalogCallback.Stub() {

            @Override
            public void onCatalogRequestSuccess(String requestId, Bundle responseBundle)
                    throws RemoteException {
                final RequestBase<?, ?> response;
                synchronized (activeRequests) {
                    // Because the entry is removed, a second callback for the same id, or an
                    // unknown id, yields null, which notifySuccess ignores.
                    response = activeRequests.remove(requestId);
                }
                messageThread.notifySuccess(response, responseBundle);
            }

            @Override
            public void onCatalogRequestError(String requestId, int errorId, String errMsg)
                    throws RemoteException {
                Log.e(TAG, "onShoppingRequestError() requestId=" + requestId + ", errorId=" + errorId
                        + ", errorMessage=" + errMsg);
                RequestBase<?, ?> request;
                synchronized (activeRequests) {
                    // Removed the same way as on success; notifyError likewise ignores null.
                    request = activeRequests.remove(requestId);
                }
                messageThread.notifyError(request, errorId);
            }
        };
    }

    /**
     * Binding starts before the thread does. Requests made before the looper exists wait in
     * pendingMessages, and those made before the connection wait in pendingRequests.
     */
    public CatalogDataController(Context context, CatalogType catalogType) {
        this.context = context.getApplicationContext();
        this.catalogType = catalogType;
        instanceHash = hashCode();
        dataConnection = new DataConnection();
        new ServiceUtil(this.context).bindToIfeDataService("catalog", dataConnection);
        messageThread = new MessageThread(dataConnection);
        messageThread.start();
    }

    public final CatalogType getCatalogType() {
        return catalogType;
    }

    /**
     * Only posts the request; the send itself happens on the handler thread.
     */
    public final void sendRequest(RequestBase<?, ?> request) {
        MessageThread.dispatch(messageThread, MessageType.MSG_SEND_REQUEST, request, null);
    }

    /**
     * Each step checks its field and then nulls it. A repeat call, such as the one from finalize,
     * skips the steps already done.
     */
    public final void release() {
        HandlerThread thread = messageThread;
        if (thread != null) {
            thread.quit();
            messageThread = null;
        }
        DataConnection connection = dataConnection;
        if (connection != null) {
            connection.unregister();
            context.unbindService(dataConnection);
            dataConnection = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        release();
    }
    
    /**
     * Builds a catalog request filtered by seat class and language and returns it without sending
     * it. FilterCatalog stores a null argument as an empty string.
     */
    public final RequestCatalog requestCatalogs(String seatClass, String lang, CatalogResponseListener listener) {
        RequestCatalog request = new RequestCatalog(catalogType, this, listener);
        FilterCatalog filter = request.getFilter();
        filter.setSeatClass(seatClass);
        filter.setLanguage(lang);
        return request;
    }
    
    /**
     * Builds an unsent category request for one catalog id and language.
     */
    public final RequestCategory requestCatalogCategories(String catalogId, String lang, CategoryResponseListener listener) {
        RequestCategory request = new RequestCategory(catalogType, this, listener);
        FilterCategory filter = request.getFilter();
        filter.setCatalogId(catalogId);
        filter.setLanguage(lang);
        return request;
    }

    /**
     * Builds an unsent item request selected by category id.
     */
    public final RequestCategoryItem requestCategoryItems(String categoryId, String lang, CategoryItemResponseListener listener) {
        RequestCategoryItem request = new RequestCategoryItem(catalogType, this, listener);
        FilterCategoryItem filter = request.getFilter();
        filter.setCategoryId(categoryId);
        filter.setLanguage(lang);
        return request;
    }

    /**
     * Builds an unsent item request selected by an explicit list of item ids instead of a
     * category.
     */
    public final RequestCategoryItem requestCategoryItems(List<String> categoryItemIds, String lang, CategoryItemResponseListener listener) {
        RequestCategoryItem request = new RequestCategoryItem(catalogType, this, listener);
        FilterCategoryItem filter = request.getFilter();
        filter.setItemIds(categoryItemIds);
        filter.setLanguage(lang);
        return request;
    }

    /**
     * Builds an unsent image request for the given URL.
     */
    public final RequestImage requestImage(String imageUrl, ImageResponseListener listener) {
        RequestImage request = new RequestImage(catalogType, this, listener);
        request.getFilter().setImageUrl(imageUrl);
        return request;
    }

    /**
     * Delegates to DataConnection.cancelRequest, which covers both sent and still-queued requests.
     */
    public final void cancelRequest(RequestBase<?, ?> request) {
        dataConnection.cancelRequest(request);
    }

    /**
     * Copies title, text, price range and currency from the criteria into the filter. The language
     * falls back to "eng" when it is null or empty, e.g. lang "" gives "eng".
     */
    public final RequestCatalogSearch searchCatalog(SearchFieldAttrs searchCriteria,
                                                   CatalogSearchResponseListener listener) {
        RequestCatalogSearch request = new RequestCatalogSearch(catalogType, this, listener);
        request.getFilter().setTitle(searchCriteria.getTitle());
        request.getFilter().setText(searchCriteria.getText());
        request.getFilter().setLowPrice(searchCriteria.getLowPrice());
        request.getFilter().setHighPrice(searchCriteria.getHighPrice());
        request.getFilter().setCurrency(searchCriteria.getCurrency());
        if (searchCriteria.getLang() != null && !searchCriteria.getLang().isEmpty()) {
            request.getFilter().setLang(searchCriteria.getLang());
        } else {
            request.getFilter().setLang("eng");
        }
        return request;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessor for the controller's handler thread; returns null after release.
     */
    public static MessageThread getMessageThread(CatalogDataController controller) {
        return controller.messageThread;
    }

    public static int getInstanceHash(CatalogDataController controller) {
        return controller.instanceHash;
    }
}
