package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Service;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class IfeDataService extends Service {

    private static final String TAG = IfeDataService.class.getSimpleName();
    /**
     * This is shared by all callback lists and is used to report client deaths.
     */
    public static ServiceHandler handler;

    /**
     * Holds ConnectingGateCallback clients keyed by reference id. The map keeps the latest
     * callback for each id, and RemoteCallbackList holds the same callbacks with the id as cookie
     * for death tracking and broadcasts.
     */
    public final class ConnectingGateCallbackList extends RemoteCallbackList<IConnectingGateCallback> {
        private final HashMap<Integer, IConnectingGateCallback> callbacks = new HashMap<Integer, IConnectingGateCallback>();

        private ConnectingGateCallbackList() {}

        /**
         * The marker value is ignored. This constructor only exposes the private one.
         */
        public ConnectingGateCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(ConnectingGateCallbackList list) {
            // This returns the live map, not a copy. Callers that iterate it or change it should
            // hold its monitor, as the methods of this class do.
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(IConnectingGateCallback callback, Object cookie) {
            // Cookies are always Integer here, because registerCallback is the only place that
            // passes one to register.
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The static handler must be assigned before any client can die, since this runs on a
            // binder thread when a death notice arrives. arg1 carries the reference id of the dead
            // client.
            message.what = 111;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, IConnectingGateCallback callback) {
            Log.d(TAG, "IPayPerViewCallback.setCallback()");
            synchronized (callbacks) {
                IConnectingGateCallback oldCallback;
                if (callback != null) {
                    // The reference id becomes the cookie. Death notices and broadcast filtering
                    // rely on it.
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register connectingGateCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    // A null callback clears the id, and the callback previously held for it is
                    // unregistered below.
                    oldCallback = callbacks.remove(id);
                }
                // The identity check matters when a client registers the same callback object
                // again under the same id. RemoteCallbackList keys its entries by the callback's
                // binder, so unregistering the old reference would also drop the registration made
                // just above.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            // Clearing the map and killing the list under one lock keeps registerCallback from
            // adding an entry in between.
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                // beginBroadcast throws IllegalStateException if a broadcast is already open on
                // this list. The deliver and clear methods are not synchronized, so calls that
                // overlap end in the catch below.
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IConnectingGateCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The cookie is the Integer stored at registration. The int argument is
                    // autoboxed, so an Integer cookie of 7 equals a referenceId of 7. Every
                    // callback registered under that id receives the result, and none do if no
                    // cookie matches.
                    if (broadcastCookie.equals(referenceId)) {
                        // A RemoteException from one client is caught here so the remaining
                        // matching clients are still served.
                        try {
                            broadcastItem.onConnectingGateRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IConnectingGateCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // Bundle.getInt returns 0 when the "error" key is absent. A null
                            // bundle throws NullPointerException, which the outer catch logs.
                            broadcastItem.onConnectingGateRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    // Pending requests are cancelled once for every callback registered under this
                    // id. The callbacks themselves stay registered.
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * This takes the list's monitor first and then the service's. Code that locks both must
         * keep this order.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    // A null or empty requestId cancels every pending connecting-gate request of
                    // this reference id. Otherwise only the named request is cancelled. Nothing is
                    // cancelled when no request manager is available.
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_CONNECTING_GATE, requestId);
                    }
                }
            }
        }
    }

    /**
     * Same structure as ConnectingGateCallbackList, for crew order clients.
     */
    public final class CrewOrderCallbackList extends RemoteCallbackList<ICrewOrderCallback> {
        private final HashMap<Integer, ICrewOrderCallback> callbacks = new HashMap<Integer, ICrewOrderCallback>();

        private CrewOrderCallbackList() {}

        public CrewOrderCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(CrewOrderCallbackList list) {
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(ICrewOrderCallback callback, Object cookie) {
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The handler must be assigned before any client dies. arg1 carries the dead client's
            // reference id.
            message.what = 171;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, ICrewOrderCallback callback) {
            Log.d(TAG, "ICrewOrderCallback.setCallback()");
            synchronized (callbacks) {
                ICrewOrderCallback oldCallback;
                if (callback != null) {
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register crewOrderCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    oldCallback = callbacks.remove(id);
                }
                // Skips unregistering when the old and new callback are the same object, because
                // RemoteCallbackList keys by binder and would remove the registration just made.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    ICrewOrderCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The int argument is autoboxed and compared with the Integer cookie. Only
                    // callbacks registered under this id are called.
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            broadcastItem.onCrewOrderRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    ICrewOrderCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // A missing "error" key yields 0, and a null bundle is caught below.
                            broadcastItem.onCrewOrderRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CREW_ORDER);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Locks the list first and then the service, an order that must be kept. A null or empty
         * requestId cancels all crew order requests of this reference id.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CREW_ORDER);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_CREW_ORDER, requestId);
                    }
                }
            }
        }
    }

    /**
     * Same structure as ConnectingGateCallbackList, for EPG clients.
     */
    public final class EpgCallbackList extends RemoteCallbackList<IEPGCallback> {
        private final HashMap<Integer, IEPGCallback> callbacks = new HashMap<Integer, IEPGCallback>();

        private EpgCallbackList() {}

        public EpgCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(EpgCallbackList list) {
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(IEPGCallback callback, Object cookie) {
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The handler must be assigned before any client dies. arg1 carries the dead client's
            // reference id.
            message.what = 181;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, IEPGCallback callback) {
            Log.d(TAG, "IEPGCallback.setCallback()");
            synchronized (callbacks) {
                IEPGCallback oldCallback;
                if (callback != null) {
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register epgCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    oldCallback = callbacks.remove(id);
                }
                // Skips unregistering when the old and new callback are the same object, because
                // RemoteCallbackList keys by binder and would remove the registration just made.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IEPGCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The int argument is autoboxed and compared with the Integer cookie. Only
                    // callbacks registered under this id are called.
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            broadcastItem.onEPGRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IEPGCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // A missing "error" key yields 0.
                            broadcastItem.onEPGRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_EPG);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }

        /**
         * Locks the list first and then the service, an order that must be kept. A null or empty
         * requestId cancels all EPG requests of this reference id.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_EPG);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_EPG, requestId);
                    }
                }
            }
        }
    }

    /**
     * Same structure as ConnectingGateCallbackList, for routes info clients.
     */
    public final class RoutesInfoCallbackList extends RemoteCallbackList<IRoutesInfoCallback> {
        private final HashMap<Integer, IRoutesInfoCallback> callbacks = new HashMap<Integer, IRoutesInfoCallback>();

        private RoutesInfoCallbackList() {}

        public RoutesInfoCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(RoutesInfoCallbackList list) {
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(IRoutesInfoCallback callback, Object cookie) {
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The handler must be assigned before any client dies. arg1 carries the dead client's
            // reference id.
            message.what = 181;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, IRoutesInfoCallback callback) {
            Log.d(TAG, "IRoutesInfoCallback.setCallback()");
            synchronized (callbacks) {
                IRoutesInfoCallback oldCallback;
                if (callback != null) {
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register routesCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    oldCallback = callbacks.remove(id);
                }
                // Skips unregistering when the old and new callback are the same object, because
                // RemoteCallbackList keys by binder and would remove the registration just made.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IRoutesInfoCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The int argument is autoboxed and compared with the Integer cookie. Only
                    // callbacks registered under this id are called.
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            broadcastItem.onRoutesInfoRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IRoutesInfoCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // A missing "error" key yields 0.
                            broadcastItem.onRoutesInfoRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_ROUTES_INFO);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }

        /**
         * Locks the list first and then the service, an order that must be kept. A null or empty
         * requestId cancels all routes info requests of this reference id.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_ROUTES_INFO);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_ROUTES_INFO, requestId);
                    }
                }
            }
        }
    }
}
