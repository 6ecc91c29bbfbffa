package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.listener.SystemEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class manages System Event callbacks At server side and invokes callbacks
 * if events received from client application at server side
 */

public class SystemEventCallbackManager extends RemoteCallbackList<ISystemEventCallback> {

    private static final String TAG = SystemEventCallbackManager.class.getSimpleName();

    /*
     * Map refId -> ISystemEventCallback
     */
    private Map<Integer, ISystemEventCallback> callbacks;

    /*
     * Map event key (SystemV1Events ordinal) to the set of subscribed refIds
     */
    private Map<Integer, Set<Integer>> eventSubscribers;

    public SystemEventCallbackManager() {
        super();
        this.callbacks = new HashMap<Integer, ISystemEventCallback>();
        this.eventSubscribers = new HashMap<Integer, Set<Integer>>();

    }

    /**
     * Method to add system event callbacks to the eventSubscribers Map object
     * @param refId
     * @param events
     * @param callback
     */
    public void subscribe(int refId, List<Integer> events, ISystemEventCallback callback) {
        // A null events list throws here, before any subscription state is changed.
        Log.v(TAG, "subscribe() refId = " + refId + ", events = " + events.toString());
        for (Integer event : events) {
            // A subscriber set is created on the first subscription to an event; unsubscribe
            // removes sets that become empty.
            if (!eventSubscribers.containsKey(event)) {
                eventSubscribers.put(event, new HashSet<Integer>());
            }
            eventSubscribers.get(event).add(refId);
        }
        callbacks.put(refId, callback);
        // The refId is the cookie that onCallbackDied uses to clear this client from every event
        // set.
        register(callback, refId);
    }

    /**
     * Method to remove system event callbacks from the eventSubscribers Map
     * object
     * @param refId
     * @param events
     * @param callback
     */
    public void unsubscribe(int refId, List<Integer> events, ISystemEventCallback callback) {
        Log.v(TAG, "unsubscribe() refId = " + refId + ", events = " + events.toString());
        for (Integer event : events) {
            // Events the refId never subscribed to are skipped.
            if (eventSubscribers.containsKey(event)) {
                eventSubscribers.get(event).remove(refId);
                if (eventSubscribers.get(event).isEmpty()) {
                    eventSubscribers.remove(event);
                }
            }
        }

        /* If no events subscribe by current callback */
        removeCallbackIfUnused(refId);

        // The client is told the unsubscribe finished even if it is still registered for other
        // events; a null callback skips this, and a failed delivery is only logged.
        if (null != callback) {
            try {
                callback.onUnsubscribeDone();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callback stays registered while its refId is in any event's set. For example, with PA
     * and DECOMPRESSION subscribed, unsubscribing PA keeps it, and unsubscribing DECOMPRESSION
     * then removes it.
     */
    private void removeCallbackIfUnused(int refId) {
        for (Set<Integer> eventSubscriberSet : eventSubscribers.values()) {
            if (eventSubscriberSet.contains(refId)) {
                return;
            }
        }
        ISystemEventCallback removed = callbacks.remove(refId);
        if (null != removed) {
            unregister(removed);
        }
    }

    /**
     * This method triggers the PA event this will invoked for every registered
     * callback
     * @param status
     */
    public final void triggerPaEvent(int status) {
        Log.v(TAG, "triggerPaEvent() " + status);
        // Event keys are SystemV1Events ordinals, the same integers clients pass to subscribe, so
        // reordering the enum changes which events clients receive.
        if ((eventSubscribers.containsKey(SystemV1Events.PA.ordinal()))
                && (null != eventSubscribers.get(SystemV1Events.PA.ordinal()))) {
            for (Integer cg : new HashSet<Integer>(eventSubscribers.get(SystemV1Events.PA.ordinal()))) {
                ISystemEventCallback eventCb = callbacks.get(cg);
                try {
                    eventCb.onPaStatusChanged(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    removeCallback(cg);
                }
            }
        }
    }

    /**
     * This method triggers the Decompression changed event this will invoked
     * for every registered callback
     * @param isDecompressed
     */
    public final void triggerDecompressionChangedEvent(boolean isDecompressed) {
        Log.v(TAG, "triggerDecompressionChangedEvent() " + isDecompressed);
        if ((eventSubscribers.containsKey(SystemV1Events.DECOMPRESSION.ordinal()))
                && (null != eventSubscribers.get(SystemV1Events.DECOMPRESSION.ordinal()))) {
            for (Integer cg : new HashSet<Integer>(eventSubscribers.get(SystemV1Events.DECOMPRESSION.ordinal()))) {
                ISystemEventCallback eventCb = callbacks.get(cg);
                try {
                    eventCb.onDecompressionStatusChanged(isDecompressed);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    removeCallback(cg);
                }
            }
        }
    }

    /**
     * Removes callback for specific refId
     * @param refId
     */
    private void removeCallback(int refId) {
        Log.i(TAG, "clear() " + refId);
        unregister(callbacks.remove(refId));
        // The refId is removed from every event set so triggers never look it up again; sets left
        // empty here are not removed.
        for (Set<Integer> eventRefIds : eventSubscribers.values()) {
            eventRefIds.remove(refId);
        }
    }

    @Override
    public void onCallbackDied(ISystemEventCallback callback, Object cookie) {
        super.onCallbackDied(callback, cookie);
        removeCallback((int) cookie);
    }

    @Override
    public void kill() {
        super.kill();
        this.callbacks.clear();
        // Subscriber sets are cleared too, so no refId outlives kill().
        this.eventSubscribers.clear();
    }

    /**
     * Bridges system data events to subscribed clients; errors are ignored and not forwarded.
     */
    private final SystemEventListener listener = new SystemEventListener() {
        @Override
        public void onError(String error) {
        }

        @Override
        public void onPaStatusChanged(int paStatus) {
            triggerPaEvent(paStatus);
        }

        @Override
        public void onDecompressionStatusChanged(boolean isDecompressed) {
            triggerDecompressionChangedEvent(isDecompressed);
        }
    };

    public SystemEventListener getSystemEventListener() {
        return listener;
    }
}
