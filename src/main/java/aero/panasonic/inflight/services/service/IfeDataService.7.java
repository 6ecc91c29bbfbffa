package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Service;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.util.HashMap;

/**
 * Hosts the per-feature RemoteCallbackLists, which key each client callback by an int reference
 * id. That id is both the registration cookie and the key of each list's own map.
 */
public class IfeDataService extends Service {

    private static final String TAG = IfeDataService.class.getSimpleName();

    // Handler that receives the "callback died" notifications
    public static ServiceHandler serviceHandler;

    // Extv metadata callbacks
    private static ExtvMetadataCallbackList extvMetadataList;

    /**
     * A named HandlerThread at default priority. The run override only delegates, so the looper
     * behaves as in a plain HandlerThread.
     */
    public final class ResponseThread extends HandlerThread {

        public ResponseThread() {
            super("ResponseController", Process.THREAD_PRIORITY_DEFAULT);
        }

        @Override
        public final void run() {
            super.run();
        }

    }

       /**
        * Callback used for Extv Metadata
        */
    public final class ExtvMetadataCallbackList extends RemoteCallbackList<IExtvMetadataCallback> {

        private final HashMap<Integer, IExtvMetadataCallback> extvMetadataCallbacks = new HashMap<>();

        private ExtvMetadataCallbackList() {}

        /**
         * The byte argument is ignored. It only gives this class a public constructor next to the
         * private no-argument one.
         */
        public ExtvMetadataCallbackList(byte b) {
            this();
        }

        /**
         * Returns the list's own map rather than a copy. Callers that change or iterate it should
         * hold the map's monitor, as onCallbackDied and kill do.
         */
        public static HashMap getCallbackMap(ExtvMetadataCallbackList list) {
            return list.extvMetadataCallbacks;
        }

        @Override
        public void onCallbackDied(IExtvMetadataCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (extvMetadataCallbacks) {
                extvMetadataCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            msg.what = 106;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }
        /**
         * One reference id keeps one callback. If a different callback already held the id, it is
         * unregistered after the new one is registered. Re-adding the same instance keeps it
         * registered because of the identity check.
         */
        public void addCallback(int refId, IExtvMetadataCallback callback) {
            Log.d(TAG, "AnalyticsCallbackList.setCallback()");
            synchronized (callback) {
                /*
                 * Register Callbacks for events
                 */
                this.register(callback, refId);
                Log.v(TAG, "Register extvMetadataCallback");
                IExtvMetadataCallback currentCallback = extvMetadataCallbacks.put(refId, callback);
                if (currentCallback != null && currentCallback != callback) {
                    this.unregister(currentCallback);
                }
            }
        }

        @Override
        public void kill() {
            // The map is cleared and the list killed under the same lock, so onCallbackDied cannot
            // remove from the map while it is half torn down.
            synchronized (extvMetadataCallbacks) {
                extvMetadataCallbacks.clear();
                super.kill();
            }
        }
               /**
        * Send response to client
        */
        public void sendSuccess(final int refId,final String requestId,final Bundle dataBundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try{
                // beginBroadcast throws IllegalStateException if another broadcast on this list is
                // still open, for example a concurrent send from another thread. That response is
                // then only logged.
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    // refId is autoboxed to Integer, so equals matches the Integer cookie stored
                    // at registration.
                    if (getBroadcastCookie(i).equals(refId)) {
                        // RemoteException is caught per callback so that one dead client does not
                        // stop delivery to the rest of the snapshot.
                        try {
                            IExtvMetadataCallback extvMetadataCallback = getBroadcastItem(i);
                            extvMetadataCallback.onExtvMetadataSuccess(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        /**
         * Send error response to client
         */
        public void sendError(int refId,final String requestId,final Bundle dataBundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                // A null dataBundle raises NullPointerException here, which the outer catch only
                // logs.
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IExtvMetadataCallback extvMetadataCallback = getBroadcastItem(i);
                            // Bundle.getInt returns 0 when the "error" key is absent. The message
                            // argument is always an empty string.
                            extvMetadataCallback.onExtvMetadataError(requestId,dataBundle.
                                    getInt("error"),"" );
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        /**
         * Cancel the queued requests of every callback registered with the reference id
         */
        public void clearCallback(int referenceId){
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try{
                int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(referenceId)) {
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_EXTV_METADATA);
                    }
                }
                finishBroadcast();
            }catch(IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Cancel request based on request id generated by respect service.
         */
        public synchronized void cancelRequest (int referenceId, String requestId)throws
                RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" +
                        requestId);

                if(IfeDataService.getRequestQueueManager(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        // Remove and cancel the request in the queue
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequest(ServiceType.SERVICE_EXTV_METADATA, requestId);
                    } else {
                        // Remove and cancel all the requests in the queue based on reference id
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_EXTV_METADATA);
                    }
                }
            }
        }
    }

    /**
     * Callback used for ExConnect
     */
       public final class ExConnectCallbackList extends RemoteCallbackList<IExConnectCallback> {


        private final HashMap<Integer, IExConnectCallback> exConnectCallbacks = new HashMap<>();

        /**
         * Same shape as ExtvMetadataCallbackList, with its own death code and the
         * SERVICE_EXCONNECT queue type.
         */
        private ExConnectCallbackList() {}

        public ExConnectCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(ExConnectCallbackList list) {
            return list.exConnectCallbacks;
        }

        @Override
        public void onCallbackDied(IExConnectCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (exConnectCallbacks) {
                exConnectCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            // Message code the service handler uses for a dead ExConnect client. arg1 carries the
            // reference id.
            msg.what = 201;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }

        public void addCallback(int refId,IExConnectCallback callback) {
            synchronized (callback) {
                this.register(callback, refId);

                // Any previous callback for the id is unregistered with no identity check. Passing
                // the instance that is already registered therefore unregisters it again, while
                // the map keeps it.
                IExConnectCallback currentCallback = exConnectCallbacks.put(refId, callback);
                if (currentCallback != null) {
                    this.unregister(currentCallback);
                }
            }
        }

        /**
         * Cancels queued requests for every known reference id, then empties the map. The
         * RemoteCallbackList registrations are not touched. The map is iterated without its lock.
         */
        public void clearAll() {
            for (int refId : exConnectCallbacks.keySet()) {
                IfeDataService.getRequestQueueManager(IfeDataService.this);
                RequestQueueManager.cancelRequests(refId, ServiceType.SERVICE_EXCONNECT);
            }
            exConnectCallbacks.clear();
        }

        /**
         * The argument order is (requestId, referenceId), the reverse of the Extv and pay-per-view
         * cancelRequest. The null-or-empty requestId rule is the same.
         */
        public void cancelRequest(String requestId, int referenceId) {
            synchronized (exConnectCallbacks) {
                if(IfeDataService.getRequestQueueManager(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        // Remove and cancel the request in the queue
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequest(ServiceType.SERVICE_EXCONNECT, requestId);
                    } else {
                        // Remove and cancel all the requests in the queue based on reference id
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_EXCONNECT);
                    }
                }
            }
        }

        @Override
        public void kill() {
            // Unlike the Extv list, super.kill() runs after the map lock is released.
            synchronized (exConnectCallbacks) {
                exConnectCallbacks.clear();
            }
            super.kill();
        }

        public void sendSuccess(int refId, String requestId, Bundle dataBundle) {
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IExConnectCallback exConnectCallback = getBroadcastItem(i);
                            exConnectCallback.onExConnectSuccess(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, "remote call error");
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        public void sendError( int refId,String requestId, Bundle dataBundle) {
            try {
            final int n = beginBroadcast();
            for (int i = 0; i < n; i++) {
                if (getBroadcastCookie(i).equals(refId)) {
                    try {
                        IExConnectCallback exConnectCallback = getBroadcastItem(i);
                        exConnectCallback.onExConnectError(requestId, dataBundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
                }
            finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

    }

    /**
     * Callback used for passenger data
     */
       public final class PassengerDataCallbackList extends RemoteCallbackList<IPassengerDataCallback> {
           /**
            * Same shape as ExConnectCallbackList, using SERVICE_PASSENGER_DATA and death code 211.
            */
           private final HashMap<Integer, IPassengerDataCallback> passengerDataCallbacks = new HashMap<>();

        private PassengerDataCallbackList() {}

        public PassengerDataCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(PassengerDataCallbackList list) {
            return list.passengerDataCallbacks;
        }

        @Override
        public void onCallbackDied(IPassengerDataCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (passengerDataCallbacks) {
                passengerDataCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            msg.what = 211;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }

        public void addCallback( int refId,IPassengerDataCallback callback) {
            synchronized (callback) {
                this.register(callback, refId);
                // No identity check, as in ExConnectCallbackList. Re-adding the registered
                // instance leaves it unregistered but still mapped.
                IPassengerDataCallback currentCallback = passengerDataCallbacks.put(refId, callback);
                if (currentCallback != null) {
                    this.unregister(currentCallback);
                }
            }
        }

        /**
         * Leaves the RemoteCallbackList registrations in place. Only queued requests and the map
         * are cleared.
         */
        public void clearAll() {
            for (int refId : passengerDataCallbacks.keySet()) {
                IfeDataService.getRequestQueueManager(IfeDataService.this);
                RequestQueueManager.cancelRequests(refId, ServiceType.SERVICE_PASSENGER_DATA);
            }
            passengerDataCallbacks.clear();
        }

        @Override
        public void kill() {
            synchronized (passengerDataCallbacks) {
                passengerDataCallbacks.clear();
            }
            super.kill();
        }

        public void sendSuccess(int refId,String requestId, Bundle dataBundle) {
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPassengerDataCallback callback = getBroadcastItem(i);
                            callback.onPassengerDataSuccess(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, "remote call error");
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        public void sendError( int refId,String requestId, Bundle dataBundle) {
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPassengerDataCallback callback = getBroadcastItem(i);
                            callback.onPassengerDataError(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, "remote call error");
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }
    }

    /**
     * Static nested class. It can reach only static service state, such as serviceHandler and TAG.
     */
    public static final class AdvertisingCallbackList extends RemoteCallbackList<IAdvertisingCallback> {

        private final HashMap<Integer, IAdvertisingCallback> advertisingCallbacks = new HashMap<>();

        private AdvertisingCallbackList() {}

        public AdvertisingCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(AdvertisingCallbackList list) {
            return list.advertisingCallbacks;
        }

        @Override
        public void onCallbackDied(IAdvertisingCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (advertisingCallbacks) {
                advertisingCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            // The pay-per-view list sends the same code, so the handler can tell these two deaths
            // apart only by arg1.
            msg.what = 111;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }
        /**
         * A null callback means deregistration. The id's map entry is removed and its previous
         * callback is unregistered. A non-null callback replaces any different one held by the id.
         * Unlike the Extv list, the lock here is the map rather than the callback.
         */
        public void addCallback(int refId, IAdvertisingCallback callback) {
            Log.d(TAG, "IAdvertisingCallback.setCallback()");
            synchronized (advertisingCallbacks) {
                /*
                 * Register Callbacks for events
                 */
                IAdvertisingCallback currentCallback;
                if (callback != null) {
                    this.register(callback, refId);
                    Log.v(TAG, "Register advertisingCallback");
                    currentCallback = advertisingCallbacks.put(refId, callback);
                } else {
                    currentCallback = advertisingCallbacks.remove(refId);
                }
                if (currentCallback != null && currentCallback != callback) {
                    this.unregister(currentCallback);
                }
            }

        }

        @Override
        public void kill() {
            synchronized (advertisingCallbacks) {
                advertisingCallbacks.clear();
                super.kill();
            }

        }
    }

    public final class PayPerViewCallbackList extends RemoteCallbackList<IPayPerViewCallback> {

        private final HashMap<Integer, IPayPerViewCallback> payPerViewCallbacks = new HashMap<>();

        private PayPerViewCallbackList() {}

        public PayPerViewCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(PayPerViewCallbackList list) {
            return list.payPerViewCallbacks;
        }

        @Override
        public void onCallbackDied(IPayPerViewCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (payPerViewCallbacks) {
                payPerViewCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            // Same what value as AdvertisingCallbackList. The handler receives both kinds of death
            // under one code.
            msg.what = 111;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }
        /**
         * Same rules as AdvertisingCallbackList.addCallback: null deregisters the id, and a
         * different callback replaces the previous one.
         */
        public void addCallback(int refId, IPayPerViewCallback callback) {
            Log.d(TAG, "IPayPerViewCallback.setCallback()");
            synchronized (payPerViewCallbacks) {
                /*
                 * Register Callbacks for events
                 */
                IPayPerViewCallback currentCallback;
                if (callback != null) {
                    this.register(callback, refId);
                    Log.v(TAG, "Register advertisingCallback");
                    currentCallback = payPerViewCallbacks.put(refId, callback);
                } else {
                    currentCallback = payPerViewCallbacks.remove(refId);
                }
                if (currentCallback != null && currentCallback != callback) {
                    this.unregister(currentCallback);
                }
            }
        }
        @Override
        public void kill() {
            synchronized (payPerViewCallbacks) {
                payPerViewCallbacks.clear();
                super.kill();
            }
        }

        public void sendSuccess(final int refId,final String requestId, final Bundle dataBundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPayPerViewCallback payPerViewCallback = getBroadcastItem(i);
                            payPerViewCallback.onPayPerViewRequestSuccess(requestId,dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }
        public void sendError(int refId,final String requestId, final Bundle dataBundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                /*
                 * Respond existing callback
                 */
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPayPerViewCallback payPerViewCallback = getBroadcastItem(i);
                            // A missing "error" key yields 0, and the message argument is always
                            // empty. A null dataBundle is caught by the outer catch and only
                            // logged.
                            payPerViewCallback.onPayPerViewRequestError(requestId,dataBundle.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        /**
         * Cancels SERVICE_PAYMENT_CLIENT requests once for each broadcast entry whose cookie
         * equals clientRefId. No callback is unregistered.
         */
        public void clearCallback(int clientRefId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + clientRefId);
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(clientRefId)) {
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(clientRefId, ServiceType.SERVICE_PAYMENT_CLIENT);

                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }

        }

        /**
         * Same rules and lock order as ExtvMetadataCallbackList.cancelRequest: a non-empty
         * requestId cancels one request, and anything else cancels all requests for referenceId.
         */
        public synchronized void cancelRequest( int referenceId, String requestId)
                throws RemoteException{
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" +requestId);
                if (IfeDataService.getRequestQueueManager(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        // Remove and cancel the request in the queue
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequest(ServiceType.SERVICE_PAYMENT_CLIENT, requestId);
                    } else {
                        // Remove and cancel all the requests in the queue based on reference id
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_PAYMENT_CLIENT);
                    }

                }
            }

        }
    }
    
}
