package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One client of the system events: its reference id, its callback and the event ids it subscribed (used by
 * SystemEventsManager and SystemEventClient, in the shape of
 * SeatPairingEventListenerDetails).
 */
public class SystemEventListenerDetails {

    private final int refId;

    private ISystemEventCallback callback;

    private final List<Integer> subscribedEvents = new ArrayList<Integer>();

    public SystemEventListenerDetails(int refIdFromClient, ISystemEventCallback callback, List<Integer> events) {
        this.refId = refIdFromClient;
        this.callback = callback;
        if (events != null) {
            for (Integer e : events) {
                if (!subscribedEvents.contains(e)) {
                    subscribedEvents.add(e);
                }
            }
        }
    }

    /** Replaces the callback; only the last one given is kept. */
    public void addCallback(ISystemEventCallback callback) {
        this.callback = callback;
    }

    /** Merges the ids into the subscriptions, skipping any already present. */
    public void subscribeEvents(ArrayList<Integer> events) {
        for (Integer eventId : events) {
            if (!subscribedEvents.contains(eventId)) {
                subscribedEvents.add(eventId);
            }
        }
    }

    public int getRefId() {
        return refId;
    }

    public List<Integer> getSubscribedEvents() {
        return subscribedEvents;
    }

    public ISystemEventCallback getCallback() {
        return callback;
    }
}
