/*
 * Keeps a registry of flight data listeners, one FlightDataEventListenerDetails per reference id,
 * each holding a callback and the event ids it follows. Registering an existing id merges the new
 * events into its list. Unregistering removes events and drops the listener once none remain.
 * Lookups by event id or listener id read the same list, and every public method is synchronized
 * on the manager, so calls through these methods do not interleave.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Manages flight data event listeners and their subscribed events.
 */
public class FlightDataEventManager {

    /**
     * The constant TAG.
     */
    private static final String TAG = FlightDataEventManager.class.getCanonicalName();

    private ArrayList<FlightDataEventListenerDetails> listenerDetails;

    public FlightDataEventManager() {
        listenerDetails = new ArrayList<>();
    }

    /**
     * Add flight data listener.
     *
     * @param refId
     * @param toSubscribe
     * @param callback
     */
    public synchronized void addFlightDataEventListener(int refId,
                                                        List<Integer> toSubscribe,
                                                        IFlightDataEventCallback callback) {
        // The list passed in must be an ArrayList, since both paths below cast it to one.
        Log.v(TAG, "Add flightdata manager details: " + refId);
        boolean foundListener = false;
        for (FlightDataEventListenerDetails flightData : listenerDetails) {
            // For a known id only the events are merged; the callback passed now is not used.
            if (flightData.getRefId() == refId) {
                Log.d(TAG, "Listener already exists.Update the event list");
                flightData.subscribeEvents((ArrayList<Integer>) toSubscribe);
                foundListener = true;
            }
        }
        if (!foundListener) {
            FlightDataEventListenerDetails details = new FlightDataEventListenerDetails(
                    refId,
                    callback,
                    toSubscribe);
            if (null != listenerDetails) {
                listenerDetails.add(details);
            }
        }
    }

    /**
     * Only the first entry with this id is changed, and an unknown id leaves the registry
     * untouched. Removing every subscribed event, for example by passing the full list, deletes
     * the listener entry.
     */
    public synchronized void removeFlightDataEventListener(int refId, ArrayList<Integer> toUnsubscribe) {
        if (null != listenerDetails) {
            Iterator<FlightDataEventListenerDetails> listenerDetailsIt =
                    this.listenerDetails.iterator();
            while (listenerDetailsIt.hasNext()) {
                FlightDataEventListenerDetails details = listenerDetailsIt.next();
                if (details != null) {
                    if (details.getRefId() == refId) {
                        details.getSubscribedEvents().removeAll(toUnsubscribe);
                        if (details.getSubscribedEvents().size() == 0) {
                            Log.v(TAG, "Removing FlightData Listener: " + refId);
                            listenerDetailsIt.remove();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Getter method for listenerDetails
     *
     * @return
     */

    public synchronized ArrayList<FlightDataEventListenerDetails> getListenerDetails() {
        // Returns the internal list itself rather than a copy.
        return this.listenerDetails;
    }

    /**
     * Method to get the list of active listener details for an event.
     *
     * @param eventId
     * @return
     */
    public synchronized ArrayList<FlightDataEventListenerDetails> getListenerDetails(int eventId) {

        Log.v(TAG, "Getting details for event: " + eventId);

        // A new list is built on each call. A listener appears once for each time the id occurs in
        // its subscriptions.
        ArrayList<FlightDataEventListenerDetails> details = new ArrayList<>();

        Log.v(TAG, "mListenerDetails: " + listenerDetails);

        /**
         * Fill details
         */
        for (FlightDataEventListenerDetails result : listenerDetails) {
            ArrayList<Integer> subscribedEvents = result.getSubscribedEvents();

            Log.v(TAG, "subscribedEvents: " + subscribedEvents);
            for (int event_id : subscribedEvents) {
                // This loop only logs: each subscribed id is used as an index into
                // FlightDataV2Info.values().
                Log.d(TAG, event_id + " events info: " + FlightDataV2Info.values()[event_id]);
            }
            for (int event_id : subscribedEvents) {
                if (event_id == eventId) {
                    details.add(result);
                }
            }

        }
        return details;
    }


    /**
     * Method to check if flight data listener is registered with the service.
     *
     * @param listenerId
     * @return
     */

    public synchronized boolean isListenerRegistered(int listenerId) {
        // Scans the whole list without stopping early; the result is true if any entry has this
        // id.
        boolean isRegistered = false;
        for (FlightDataEventListenerDetails result : listenerDetails) {
            if (listenerId == result.getRefId()) {
                Log.v(TAG, "flight data listener registered active ");
                isRegistered = true;
            }
        }
        return isRegistered;
    }

    /**
     * Method to get subscribed events for an active listener
     *
     * @param listenerId
     * @return
     */
    public synchronized ArrayList<Integer> getSubscribedEventForListener(int listenerId) {
        // Returns the listener's live event list, or null when no entry has this id.
        if (null != this.listenerDetails) {
            for (FlightDataEventListenerDetails result : listenerDetails) {
                if (null != result) {
                    if (result.getRefId() == listenerId) {
                        return result.getSubscribedEvents();
                    }
                }

            }
        }
        return null;
    }
}
