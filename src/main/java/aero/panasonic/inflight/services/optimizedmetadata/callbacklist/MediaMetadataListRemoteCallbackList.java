/*
 * Keeps at most one remote metadata callback per reference id and delivers results only to the
 * callbacks registered under that id. setCallback registers each callback with the parent list,
 * using the boxed reference id as its cookie, and mirrors it in a map. sendResponse and sendError
 * walk a broadcast snapshot and match each entry's cookie against the id. The map is guarded by
 * its own monitor, and a dead, replaced or cleared callback is removed from both the map and the
 * parent list.
 */
package aero.panasonic.inflight.services.optimizedmetadata.callbacklist;

import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;

public class MediaMetadataListRemoteCallbackList extends RemoteCallbackList<IMetadataCallback> {

    private final static String TAG = MediaMetadataListRemoteCallbackList.class.getSimpleName();
    /**
     * Mirror of the registrations, keyed by reference id; needed to find which binder to
     * unregister when an id is replaced or cleared.
     */
    private final HashMap<Integer, IMetadataCallback> callbacks = new HashMap<>();

    /**
     * Register a callback for given Id
     *
     * @param referenceId
     * @param callback
     */

    public void setCallback(int referenceId, IMetadataCallback callback) {
        Log.v(TAG, "IMetadataCallback.setCallback()");
        synchronized (this.callbacks) {
            IMetadataCallback oldCallback;
            if (callback != null) {
                register(callback, referenceId);
                Log.v(TAG, "Register metadata Callback");
                oldCallback = this.callbacks.put(referenceId, callback);
            }
            else {
                oldCallback = this.callbacks.remove(referenceId);
            }

            // The displaced callback is unregistered only if it is a different object, because
            // re-setting the same callback for an id would otherwise undo the register call just
            // made. Example: setCallback(5, A) then setCallback(5, B) unregisters A, while
            // setCallback(5, A) twice keeps A registered.
            if ((oldCallback != null) && (oldCallback != callback)) {
                unregister(oldCallback);
            }
        }
    }
    @Override
    public void onCallbackDied(IMetadataCallback callback, Object cookie) {
        // The cookie is the reference id boxed by register in setCallback, so it locates the map
        // entry of the dead callback.
        Integer refId = (Integer)cookie;
        synchronized (this.callbacks) {
            this.callbacks.remove(refId);
        }
        unregister(callback);
    }

    @Override
    public void kill() {
        synchronized (this.callbacks) {
            this.callbacks.clear();
            // Killing inside the lock keeps setCallback from registering between the clear and the
            // kill.
            super.kill();
        }
    }

    public void sendResponse(int refId, String requestId, Bundle responseBundle) {
        try {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            // beginBroadcast must be paired with finishBroadcast, hence the finally block even
            // when a callback throws.
            int count = beginBroadcast();
            try {
                Log.v(TAG, "count = " + String.valueOf(count));
                for (int i = 0; i < count; i++) {
                    // The int refId is boxed to an Integer for equals, so it matches the Integer
                    // cookie; callbacks of other ids are skipped.
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            Log.v(TAG, "calling  onMetadataSuccess");
                            IMetadataCallback callback = getBroadcastItem(i);
                            callback.onMetadataSuccess(requestId, responseBundle);
                        } catch (RemoteException re) {
                            Log.exception(re);
                        }

                    }
                }
            } finally {
                finishBroadcast();
            }
        }catch (Exception e){
            Log.exception(e);
        }
    }

    public void sendError(int refId, String requestId, int errorCode) {
        try {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);
            int count = beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            // Errors carry the code only; the message passed is always empty.
                            getBroadcastItem(i).onMetadataError(requestId, errorCode, "");
                        } catch (RemoteException re) {
                            Log.exception(re);
                        }
                    }
                }
            } finally {
                finishBroadcast();
            }
        }catch (Exception e){
            Log.exception(e);
        }
    }

    /**
     * Unregister a callback for given Id
     *
     * @param refId
     */
    public void clearCallbackByReferenceId(int refId) {
        Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);
        synchronized (this.callbacks) {
            // Unknown ids are a no-op.
            IMetadataCallback removedCallback = this.callbacks.remove(refId);
            if (removedCallback != null) {
                unregister(removedCallback);
            }
        }
    }
}
