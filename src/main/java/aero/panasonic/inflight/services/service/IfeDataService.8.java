package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Service;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.util.HashMap;

/**
 * Every callback list below posts to this static handler when a client dies, so it has to be
 * assigned before any callback is registered.
 */
public class IfeDataService extends Service {
    public static OperationHandler handler;
    private static final String TAG = IfeDataService.class.getSimpleName();

    /**
     * Binder callbacks for the component service, keyed by client reference id. Each callback is
     * registered with its refId as cookie, and broadcasts pick their targets by matching that
     * cookie.
     */
    public final class ComponentCallbackList extends RemoteCallbackList<IComponentCallback> {

        private final String tag = ComponentCallbackList.class.getSimpleName();
        private final HashMap<Integer, IComponentCallback> componentCallbacks = new HashMap<>();

        private ComponentCallbackList() {}

        @Override
        public void onCallbackDied(IComponentCallback callback, Object cookie) {
            // The cookie is the refId boxed when the callback was registered.
            int refId = (int) cookie;

            Log.v(tag, "onCallbackDied() callback hashcode=" + callback.hashCode() + ", refId=" + refId);

            // The map entry is dropped before the list entry, so lookups by refId stop finding the
            // dead callback first.
            synchronized (componentCallbacks) {
                componentCallbacks.remove(refId);
            }

            unregister(callback);

            // Tells the handler which client went away: what selects the handler branch and arg1
            // carries the refId.
            Message message = new Message();
            message.what = 71;
            message.arg1 = refId;
            handler.sendMessage(message);
        }

        /**
         * Registers the callback under refId and keeps one map entry per refId. Setting the same
         * callback again for a refId keeps it registered; only a different previous one is
         * unregistered.
         */
        public void setCallback(int refId, IComponentCallback callback) {
            Log.v(tag, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);

            synchronized (componentCallbacks) {
                IComponentCallback oldCallback = null;
                if (componentCallbacks != null) {
                    register(callback, refId);
                    Log.v(tag, "Add Component callback");
                    oldCallback = componentCallbacks.put(refId, callback);
                } else {
                    oldCallback = componentCallbacks.remove(refId);
                }
                if (oldCallback != null && oldCallback != callback) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public void kill() {
            Log.v(tag, "kill()");
            synchronized (componentCallbacks) {
                componentCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Cancels all component requests for refId once for each registered entry whose cookie
         * matches. If no callback is registered under refId, nothing is cancelled.
         */
        public void clearCallback(int refId) {
            Log.v(tag, "clearCallbackByReferenceId() refId=" + refId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    // The int refId is autoboxed, so this compares values, not identity.
                    if (getBroadcastCookie(i).equals(refId)) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_COMPONENT);
                    }
                }
                // finishBroadcast has to pair with beginBroadcast. A second beginBroadcast before
                // it throws IllegalStateException.
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Delivers a success result only to callbacks registered under refId. A RemoteException
         * from one client is logged and the loop goes on to the next entry.
         */
        public void sendResponse(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onComponentUploadRequestSuccess(requestId, resultData);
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

        /**
         * Progress reports use the same cookie match as sendResponse.
         */
        public void sendProgressUpdate(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendProgressUpdate() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onComponentUploadRequestProgressChanged(requestId, resultData);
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

        public void sendError(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            // The error code comes from the bundle's "error" int, 0 if the key is
                            // absent. The whole bundle is also passed along.
                            getBroadcastItem(i).onComponentUploadRequestError(requestId, resultData.getInt("error"),resultData);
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

        /**
         * Holds both this list's monitor and the service's. A non-empty requestId cancels that
         * single request, while a null or empty one cancels every component request for refId.
         * Nothing is cancelled when getRequestDispatcher returns null.
         */
        public synchronized void cancelRequest(int refId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(tag, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (getRequestDispatcher(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelRequest(ServiceType.SERVICE_COMPONENT, requestId);
                    } else {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_COMPONENT);
                    }
                }
            }
        }
    }

    /**
     * Catalog-management callbacks keyed by refId, with the same cookie scheme as the component
     * list.
     */
    public final class CatalogCallbackList extends RemoteCallbackList<ICatalogManagementCallback> {
        private final HashMap<Integer, ICatalogManagementCallback> catalogCallbacks = new HashMap<>();

        private CatalogCallbackList() {}

        @Override
        public void onCallbackDied(ICatalogManagementCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (catalogCallbacks) {
                catalogCallbacks.remove(refId);
            }
            unregister(callback);
            Message message = new Message();
            message.what = 151;
            message.arg1 = refId;
            handler.sendMessage(message);
        }

        /**
         * A null callback removes the refId mapping, and whatever was mapped before is then
         * unregistered.
         */
        public void setCallback(int refId, ICatalogManagementCallback callback) {
            synchronized (catalogCallbacks) {
                ICatalogManagementCallback oldCallback = null;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = catalogCallbacks.put(refId, callback);
                } else {
                    oldCallback = catalogCallbacks.remove(refId);
                }
                if (oldCallback != null) {
                    unregister(oldCallback);
                }
            }
        }

        /**
         * Clears the map before the base class unregisters all callbacks.
         */
        @Override
        public void kill() {
            synchronized (catalogCallbacks) {
                catalogCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Sends the success only to callbacks whose cookie equals refId. A failed remote call is
         * logged and skipped.
         */
        public void dispatchSuccess(int refId, String requestId, Bundle resultData) {

            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onCatalogManagementRequestSuccess(requestId,resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Errors are routed the same way as successes, with the bundle passed through unchanged.
         */
        public void dispatchError(int refId, String requestId, Bundle resultData) {

            try {

                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onCatalogManagementRequestError(requestId,resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }

                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }


        }


        /**
         * Cancels every catalog request for each known refId and then empties the map.
         * Registrations in the remote list are left as they are.
         */
        public void notifyAllAndClear() {
            for (int refId : catalogCallbacks.keySet()) {
                getRequestDispatcher(IfeDataService.this);
                ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT);
            }
            catalogCallbacks.clear();
        }

    }

    /**
     * Live text news callbacks keyed by refId, registered with refId as cookie.
     */
    public final class LiveTextNewsCallbackList extends RemoteCallbackList<ILiveTextNewsCallback> {
        private final HashMap<Integer, ILiveTextNewsCallback> liveTextNewsCallbacks = new HashMap<>();

        private LiveTextNewsCallbackList() {}

        /**
         * Drops the dead client from the map and the list, then passes its refId to the handler in
         * arg1.
         */
        @Override
        public void onCallbackDied(ILiveTextNewsCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (liveTextNewsCallbacks) {
                liveTextNewsCallbacks.remove(refId);
            }
            unregister(callback);

            Message message = new Message();
            message.what = 121;
            message.arg1 = refId;
            handler.sendMessage(message);

        }

        /**
         * A null callback clears the refId; otherwise the new callback replaces the mapping and
         * the previous one is unregistered.
         */
        public void setCallback(int refId, ILiveTextNewsCallback callback) {
            synchronized (liveTextNewsCallbacks) {
                ILiveTextNewsCallback oldCallback = null;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = liveTextNewsCallbacks.put(refId, callback);
                } else {
                    oldCallback = liveTextNewsCallbacks.remove(refId);
                }
                if (oldCallback != null) {
                    unregister(oldCallback);
                }
            }
        }

        /**
         * Cancels all live text news requests per refId and then empties the map. The remote list
         * is left untouched.
         */
        public void notifyAllAndClear() {
            for (int refId : liveTextNewsCallbacks.keySet()) {
                getRequestDispatcher(IfeDataService.this);
                ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
            }
            liveTextNewsCallbacks.clear();
        }

        /**
         * The parameter order is (requestId, refId), unlike the other lists. A non-empty requestId
         * cancels one request, and null or empty cancels all for refId. Nothing happens when
         * getRequestDispatcher returns null.
         */
        public void cancelRequest(String requestId, int refId) {
            synchronized (liveTextNewsCallbacks) {
                if (getRequestDispatcher(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelRequest(ServiceType.SERVICE_LIVE_TEXT_NEWS, requestId);
                    } else {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
                    }
                }
            }
        }

        /**
         * Clears the map before the base class unregisters all callbacks.
         */
        @Override
        public void kill() {
            synchronized (liveTextNewsCallbacks) {
                liveTextNewsCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Delivers only to callbacks registered under refId. A RemoteException is logged per
         * client.
         */
        public void dispatchSuccess(int refId, String requestId, Bundle resultData) {

            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onLiveTextNewsRequestSuccess(requestId, resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Same routing as dispatchSuccess, for errors.
         */
        public void dispatchError(int refId, String requestId, Bundle resultData) {

            try {

                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onLiveTextNewsRequestError(requestId, resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {

                Log.exception(e);

            }

        }
    }

    /**
     * Crew session callbacks keyed by refId, registered with refId as cookie.
     */
    public final class CrewSessionCallbackList extends RemoteCallbackList<ICrewSessionCallback> {
        private final HashMap<Integer, ICrewSessionCallback> crewSessionCallbacks = new HashMap<>();
        private final String tag = CrewSessionCallbackList.class.getSimpleName();

        private CrewSessionCallbackList() {}

        /**
         * Removes the dead client from map and list and sends its refId in arg1 to the handler.
         */
        @Override
        public void onCallbackDied(ICrewSessionCallback callback, Object cookie) {
            int refId = (int) cookie;

            Log.v(tag, "onCallbackDied() callback hashcode=" + callback.hashCode() + ", refId=" + refId);

            synchronized (crewSessionCallbacks) {
                crewSessionCallbacks.remove(refId);
            }
            unregister(callback);

            Message message = new Message();
            message.what = 71;
            message.arg1 = refId;
            handler.sendMessage(message);
        }

        /**
         * Re-setting the same callback for a refId keeps it registered; only a different previous
         * one is unregistered.
         */
        public void setCallback(int refId, ICrewSessionCallback callback) {
            Log.v(tag, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized (callback) {
                register(callback, refId);
                Log.v(tag, "Add Catalog callback");
                ICrewSessionCallback oldCallback = crewSessionCallbacks.put(refId, callback);
                if (oldCallback != null && oldCallback != callback) {
                    unregister(oldCallback);
                }
            }
        }

        /**
         * Clears the map before the base class unregisters all callbacks.
         */
        @Override
        public void kill() {
            Log.v(tag, "kill()");
            synchronized (crewSessionCallbacks) {
                crewSessionCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Cancels all session requests for refId once for each registered entry with that cookie.
         * Nothing happens if none matches.
         */
        public void clearCallback(int refId) {
            Log.v(tag, "clearCallbackByReferenceId() refId=" + refId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_SESSION);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Delivers the session result only to callbacks whose cookie equals refId.
         */
        public void sendResponse(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onSessionRequestSuccess(requestId, resultData);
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

        public void sendError(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            // The error code is the bundle's "error" int, 0 if absent, and the
                            // message argument is always an empty string.
                            getBroadcastItem(i).onSessionRequestError(requestId, resultData.getInt("error"),"");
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

        /**
         * Locks this list and the service. A non-empty requestId cancels one session request, and
         * null or empty cancels all for refId. Nothing happens when getRequestDispatcher returns
         * null.
         */
        public synchronized void cancelRequest(int refId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(tag, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (getRequestDispatcher(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelRequest(ServiceType.SERVICE_SESSION, requestId);
                    } else {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_SESSION);
                    }
                }
            }
        }

    }
}
