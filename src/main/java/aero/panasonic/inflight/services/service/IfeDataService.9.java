package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.util.Collection;
import java.util.HashMap;

public class IfeDataService extends Service {

    public static ServiceHandler serviceHandler = null;

    public final class CatalogCallbacks extends RemoteCallbackList<ICatalogCallback> {

        private final String TAG = CatalogCallbacks.class.getSimpleName();
        private final HashMap<Integer, ICatalogCallback> callbacks = new HashMap<>();

        private CatalogCallbacks() {}

        @Override
        public final void onCallbackDied(ICatalogCallback callback, Object refId) {
            final Integer callbackRefId = (Integer) refId;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + callback.hashCode() +
                    ", refId=" + callbackRefId);

            synchronized (callbacks) {
                callbacks.remove(callbackRefId);
            }

            // The map entry is dropped before unregistering, so a dead client never stays mapped
            // to its ref id.
            this.unregister(callback);

            Message removeCallbackMessage = new Message();
            removeCallbackMessage.what = 71;
            removeCallbackMessage.arg1 = callbackRefId;
            // serviceHandler must already be set when any client process dies, because the ref id
            // goes to it in arg1 on the handler's looper.
            serviceHandler.sendMessage(removeCallbackMessage);
        }

        public final void setCallback(final int refId, final ICatalogCallback callback) {

            Log.v(TAG, "setCallback(): refId=" + refId +
                    ", callback hashcode=" + callback);

            synchronized (callback) {

                // The ref id is stored as the cookie; the broadcast loops below match on it.
                this.register(callback, refId);
                Log.v(TAG, "Add Catalog callback");

                // register callback and remove the old one if we had one
                ICatalogCallback oldCallback = callbacks.put(refId, callback);
                // check if we already have a callback registered with this ref ID
                if (oldCallback != null && oldCallback != callback) {
                    // Only one callback is kept per ref id. A different callback under the same id
                    // replaces the old one, so later broadcasts reach only the newest. Registering
                    // the same callback again leaves it registered.
                    this.unregister(oldCallback); // remove old callback
                }
            }
        }

        public final void clearAllCallbacks() {
            Collection<Integer> keys = callbacks.keySet();
            for (int key : keys) {
                clearCallbackByReferenceId(key);
            }
            callbacks.clear();
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (callbacks) {
                callbacks.clear();
            }
            // After super.kill() the list drops all callbacks and refuses new registrations.
            super.kill();
        }

        public final void clearCallbackByReferenceId(int refId) {

            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);

            try {
                // Every beginBroadcast needs its finishBroadcast. Starting one while another is
                // open throws IllegalStateException.
                int numberOfBroadcasts = this.beginBroadcast();
                for (int i = 0; i < numberOfBroadcasts; i++) {
                    Object callbackRefId = this.getBroadcastCookie(i);
                    // The int is boxed to an Integer, so only cookies holding that same value
                    // match. A null cookie throws NullPointerException, which is caught below.
                    if (callbackRefId.equals(refId)) {
                        getBundleFactory(IfeDataService.this).buildDataBundle(refId, ServiceType.SERVICE_CATALOG);
                    }
                }
                this.finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void sendResponse(int refId, String requestId, Bundle response) {

            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            try {
                int numberOfBroadcasts = this.beginBroadcast();
                for (int i = 0; i < numberOfBroadcasts; i++) {
                    Object callbackRefId = this.getBroadcastCookie(i);
                    if (callbackRefId.equals(refId)) {
                        try {
                            this.getBroadcastItem(i).onCatalogRequestSuccess(requestId, response);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                this.finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void sendError(int refId, String requestId, Bundle response) {

            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            try {
                int numberOfBroadcasts = this.beginBroadcast();
                for (int i = 0; i < numberOfBroadcasts; i++) {
                    Object callbackRefId = this.getBroadcastCookie(i);
                    if (callbackRefId.equals(refId)) {
                        try {
                            this.getBroadcastItem(i)
                                    .onCatalogRequestError(requestId, response.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                this.finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final synchronized void cancelRequest(int refId, String requestId)
                throws RemoteException {

            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);

                if (getBundleFactory(IfeDataService.this) != null) {
                    // A null or empty request id falls through to the branch for the whole ref id.
                    if (requestId != null && !requestId.isEmpty()) {
                        getBundleFactory(IfeDataService.this).isUiRunning(ServiceType.SERVICE_CATALOG, requestId);
                    } else {
                        // no request id: cancel everything for this ref id
                        getBundleFactory(IfeDataService.this).buildDataBundle(refId, ServiceType.SERVICE_CATALOG);
                    }
                }
            }
        }

    }

    public final class ServiceHandler extends Handler {

        /**
         * Messages sent to this handler run on the given looper's thread.
         */
        public ServiceHandler(Looper looper) {
            super(looper);
        }

    }

}
