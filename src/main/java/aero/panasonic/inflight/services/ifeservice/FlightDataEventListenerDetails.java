/*
 * Pairs a listener reference id with its callback and the list of event ids it wants.
 * subscribeEvents merges new ids without duplicates, and the manager reads and trims the list
 * directly.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;

import java.util.ArrayList;
import java.util.List;

public class FlightDataEventListenerDetails {

    private ArrayList<Integer> subscribedEvents;
    private IFlightDataEventCallback callback;
    private int refId;

    public FlightDataEventListenerDetails(int refId,
                                          IFlightDataEventCallback callback,
                                          List<Integer> eventIds) {
        this.refId = refId;
        this.callback = callback;
        // The caller's list is stored, not copied, and must be an ArrayList or the cast fails.
        // Later subscribes and removals change that same list.
        subscribedEvents = (ArrayList<Integer>) eventIds;
    }


    public void addCallback(IFlightDataEventCallback callback) {
        this.callback = callback;
    }

    public void subscribeEvents(ArrayList<Integer> toSubscribe) {
        for (Integer eventId : toSubscribe) {
            if (!subscribedEvents.contains(eventId)) {
                subscribedEvents.add(eventId);
            }
        }
    }

    public int getRefId() {
        return this.refId;
    }

    public ArrayList<Integer> getSubscribedEvents() {
        return subscribedEvents;
    }

    public IFlightDataEventCallback getCallback() {
        return this.callback;
    }

}
