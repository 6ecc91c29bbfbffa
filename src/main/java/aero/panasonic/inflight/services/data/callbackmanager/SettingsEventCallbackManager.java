package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.listener.settings.SettingsEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This class manages Settings Event callbacks At server side and invokes
 * callbacks if events received from client application at server side
 */

public class SettingsEventCallbackManager extends RemoteCallbackList<ISettingsEventCallback> {

    private static final String TAG = SettingsEventCallbackManager.class.getSimpleName();

    /*
     * Map refId -> ISettingsEventCallback
     */
    private Map<Integer, ISettingsEventCallback> callbacks;

    /**
     * The base RemoteCallbackList tracks client binders; this map adds a lookup from refId to
     * callback so events can be sent per client.
     */
    public SettingsEventCallbackManager() {
        super();
        this.callbacks = new HashMap<Integer, ISettingsEventCallback>();
    }

    /**
     * Subscribe for the settings event at server side
     * @param refId
     * @param callback
     */
    public void subscribe(int refId, ISettingsEventCallback callback) {
        // The logged count is the number of callbacks before this one is added.
        Log.v(TAG, "subscribe() refId = " + refId + ", count: " + callbacks.size());
        // The map holds one callback per refId, so subscribing again with the same refId replaces
        // the earlier entry.
        callbacks.put(refId, callback);
        // The refId is passed as the cookie so onCallbackDied can find and drop the matching map
        // entry.
        register(callback, refId);
    }

    /**
     * Removes the listener from the list of callbacks
     * @param refId
     */
    public void unsubscribe(int refId) {
        Log.v(TAG, "unsubscribe() refId = " + refId);
        ISettingsEventCallback removed = callbacks.remove(refId);
        if (removed != null) {
            unregister(removed);
        }
    }

    /**
     * Triggers the capsense state changed this method invokes on every
     * registered callback
     * @param capsenseState
     */
    public final void triggerCapsenseStateChangedEvents(boolean capsenseState) {
        Log.v(TAG, "triggerCapsenseStateChangedEvents() " + capsenseState);
        // Every callback in the map gets the event; HashMap order means clients are notified in no
        // defined order.
        for (Integer cb : new ArrayList<Integer>(callbacks.keySet())) {
            ISettingsEventCallback callback = callbacks.get(cb);
            try {
                callback.onCapsenseStateChanged(capsenseState);
            } catch (RemoteException e) {
                // A RemoteException means the client process can no longer be reached, so its
                // refId is dropped from the map and unregistered.
                e.printStackTrace();
                removeCallback(cb);
            }
        }
    }

    /**
     * Triggers the seat rating settings changed this method invokes on every
     * registered callback
     */
    public final void triggerSeatRatingChangedEvents() {
        Log.v(TAG, "triggerSeatRatingChangedEvents() ");
        for (Integer cb : new ArrayList<Integer>(callbacks.keySet())) {
            ISettingsEventCallback callback = callbacks.get(cb);
            try {
                callback.onSeatRatingSettingChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(cb);
            }
        }
    }

    /**
     * Triggers the accessibility mode changed this method invokes on every
     * registered callback
     */
    public final void triggerAccessibilityModeChangedEvents() {
        Log.v(TAG, "triggerAccessibilityModeChangedEvents() ");
        for (Integer cb : new ArrayList<Integer>(callbacks.keySet())) {
            ISettingsEventCallback callback = callbacks.get(cb);
            try {
                callback.onAccessibilityModeChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(cb);
            }
        }
    }

    /**
     * Triggers the Fallback status changed this method invokes on every
     * registered callback
     */
    public final void triggerFallbackStatusChangedEvents() {
        Log.v(TAG, "triggerFallbackStatusChangedEvents() ");
        for (Integer cb : new ArrayList<Integer>(callbacks.keySet())) {
            ISettingsEventCallback callback = callbacks.get(cb);
            try {
                callback.onFallbackStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(cb);
            }
        }
    }

    /**
     * Triggers the Redundancy status changed this method invokes on every
     * registered callback
     */
    public final void triggerRedundancyStatusChangedEvents() {
        Log.v(TAG, "triggerRedundancyStatusChangedEvents() ");
        for (Integer cb : new ArrayList<Integer>(callbacks.keySet())) {
            ISettingsEventCallback callback = callbacks.get(cb);
            try {
                callback.onRedundancyStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(cb);
            }
        }
    }

    /**
     * Triggers the streamers status changed this method invokes on every
     * registered callback
     */
    public final void triggerStreamersStatusChangedEvents() {
        Log.v(TAG, "triggerStreamersStatusChangedEvents() ");
        for (Integer cb : new ArrayList<Integer>(callbacks.keySet())) {
            ISettingsEventCallback callback = callbacks.get(cb);
            try {
                callback.onStreamersStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(cb);
            }
        }
    }

    /**
     * Triggers the vls fallback status changed this method invokes on every
     * registered callback
     */
    public final void triggerVlsFallbackStatusChangedEvents() {
        Log.v(TAG, "triggerVlsFallbackStatusChangedEvents() ");
        for (Integer cb : new ArrayList<Integer>(callbacks.keySet())) {
            ISettingsEventCallback callback = callbacks.get(cb);
            try {
                callback.onVlsFallbackStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(cb);
            }
        }
    }

    /**
     * Removes callback for specific refId
     * @param refId
     */
    private void removeCallback(int refId) {
        // The log label reads "clear()" although only the one refId is removed.
        Log.i(TAG, "clear() " + refId);
        unregister(callbacks.remove(refId));
    }

    @Override
    public void onCallbackDied(ISettingsEventCallback callback, Object cookie) {
        // The cookie is the refId given to register() in subscribe, so it unboxes to the int key
        // of the map.
        super.onCallbackDied(callback, cookie);
        removeCallback((int) cookie);
    }

    @Override
    public void kill() {
        // super.kill() unregisters every binder; clearing the map as well keeps it in step, so no
        // later trigger reaches a callback from before the kill.
        super.kill();
        this.callbacks.clear();
    }

    /**
     * Bridges events from the settings data layer to all subscribed clients; errors are ignored
     * and not forwarded.
     */
    private final SettingsEventListener listener = new SettingsEventListener() {
        @Override
        public void onError(String error) {
        }

        @Override
        public void onRedundancyStatusChanged() {
            triggerRedundancyStatusChangedEvents();
        }

        @Override
        public void onVlsFallbackStatusChanged() {
            triggerVlsFallbackStatusChangedEvents();
        }

        @Override
        public void onStreamersStatusChanged() {
            triggerStreamersStatusChangedEvents();
        }

        @Override
        public void onSeatRatingSettingChanged() {
            triggerSeatRatingChangedEvents();
        }

        @Override
        public void onFallbackStatusChanged() {
            triggerFallbackStatusChangedEvents();
        }

        @Override
        public void onAccessibilityModeChanged() {
            triggerAccessibilityModeChangedEvents();
        }

        @Override
        public void onCapsenseStateChanged(boolean capsense) {
            triggerCapsenseStateChangedEvents(capsense);
        }
    };

    /**
     * The same listener instance is returned on every call.
     */
    public SettingsEventListener getSettingsEventListener() {
        return listener;
    }
}
