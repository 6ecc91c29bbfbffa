/*
 * Keeps a registry of seat pairing event subscribers, one entry per reference id, each holding a
 * callback and the list of event ids it wants. Adding merges new event ids into an existing entry.
 * unsubscribe strips ids but keeps the entry, while removeSeatPairingEventListener and
 * unregisterSeatPairingEventListener drop it. Lookups by event id give the entries to notify. All
 * methods synchronize on the manager instance, but the getters hand out live lists, so callers who
 * read them later are outside that lock.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatPairingEventManager {

    private static final String TAG = SeatPairingEventManager.class.getName();
    /**
     * Filled only through addSeatPairingEventListener, which merges into a matching entry instead
     * of appending, so it holds at most one entry per refId.
     */
    private ArrayList<SeatPairingEventListenerDetails> mListenerDetails = new ArrayList<SeatPairingEventListenerDetails>();

    /**
     * elements is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException. When refId is already present the stored callback stays as it was; the
     * new callback is used only for a first registration.
     */
    synchronized public void addSeatPairingEventListener (int refId, List<Integer> elements, ISeatEventCallback callback) {
        Log.v(TAG, "Add SeatPairing manager details: " +refId);
        SeatPairingEventListenerDetails listenerDetails;
        boolean isFound = false;
        if(null != mListenerDetails)
        {
            for(SeatPairingEventListenerDetails details : mListenerDetails)
            {
                // The loop does not break, so every entry with this refId gets the new events.
                if(details.getRefId()== refId){
                    Log.d(TAG, "Listener already exists.Update the event list");
                    details.subscribeEvents((ArrayList<Integer>)elements);
                    isFound = true;
                }
            }
            if(!isFound)
            {
                listenerDetails = new SeatPairingEventListenerDetails(refId, callback);
                listenerDetails.subscribeEvents((ArrayList<Integer>)elements);
                mListenerDetails.add(listenerDetails);
            }

        }
    }

    synchronized public void removeSeatPairingEventListener (int refId,ArrayList<Integer> eventIds)
    {
        if(mListenerDetails != null)
        {
            SeatPairingEventListenerDetails details;
            Iterator<SeatPairingEventListenerDetails> it = mListenerDetails.iterator();

            while(it.hasNext())
            {
                details = it.next();
                if(details == null)
                    continue;

                if(details.getRefId() == refId)
                {
                    Log.v(TAG, "Removing SeatPairing Listener: "+refId);
                    // The whole entry is removed right after the ids are stripped, so a listener
                    // subscribed to [1, 2] that passes [1] is still dropped entirely. Only the
                    // first matching entry is touched.
                    details.getSubscribedEvents().removeAll(eventIds);
                    it.remove();
                    break;
                }
            }
        }
    }

    synchronized public void unsubscribe(final int refId,final ArrayList<Integer> eventIds) {
        if(mListenerDetails != null) {
            SeatPairingEventListenerDetails details;
            Iterator<SeatPairingEventListenerDetails> it = mListenerDetails.iterator();
            while(it.hasNext()){
                details = it.next();
                if(details == null)
                    continue;
                if(details.getRefId() == refId) {
                    Log.v(TAG, "Removing SeatPairing Listener: "+refId);
                    // Unlike removeSeatPairingEventListener, the entry is kept even if its event
                    // list ends up empty. It then matches no event in getListenerDetails(int), but
                    // isListenerRegistered still reports it.
                    details.getSubscribedEvents().removeAll(eventIds);
                    break;
                }
            }
        }
    }

    synchronized public void unregisterSeatPairingEventListener (int refId)
    {
        Log.v(TAG, "Remove seatpairing manager details: " +refId);
        if(mListenerDetails != null)
        {
            SeatPairingEventListenerDetails details;

            Iterator<SeatPairingEventListenerDetails> it = mListenerDetails.iterator();

            while(it.hasNext())
            {
                details = it.next();
                if(details == null)
                    continue;

                if(details.getRefId() == refId)
                {
                    Log.v(TAG, "Removing SeatPairing Listener: "+refId);
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Returns the field itself, so callers iterate or change it without holding the manager's
     * lock.
     */
    synchronized public ArrayList<SeatPairingEventListenerDetails> getListenerDetails ()
    {
        return mListenerDetails;
    }

    /**
     * Builds a new list of the entries whose subscribed events contain eventId. An entry is added
     * once for each occurrence of eventId in its list, so a repeated id yields a repeated entry.
     * Entries are assumed non-null here, unlike in the removal methods.
     */
    synchronized public ArrayList<SeatPairingEventListenerDetails> getListenerDetails (int eventId)
    {
        Log.v(TAG, "Getting details for event: "+eventId);
        ArrayList<SeatPairingEventListenerDetails> listenerDetails = new ArrayList<SeatPairingEventListenerDetails>();
        Log.v(TAG, "mListenerDetails: "+mListenerDetails);
        for(SeatPairingEventListenerDetails details : mListenerDetails)
        {
            // The subscribed list must really be an ArrayList for this cast to succeed.
            ArrayList<Integer> subscribedEvents = (ArrayList)details.getSubscribedEvents();
            Log.v(TAG, "subscribedEvents: "+ subscribedEvents);
            for(int subscribedEvent : subscribedEvents)
            {
                if(subscribedEvent == eventId)
                    listenerDetails.add(details);
            }
        }
        return listenerDetails;
    }

    /**
     * Returns the entry's own list, so changes made by the caller alter the subscription. null
     * means no entry has this refId.
     */
    synchronized public List<Integer> getSubscribedEventForListener (int refId)
    {
        if(mListenerDetails != null)
        {
            for(SeatPairingEventListenerDetails details : mListenerDetails)
            {
                if(details == null)
                    continue;

                if(details.getRefId() == refId)
                {
                    return details.getSubscribedEvents();
                }
            }
        }
        return null;
    }

    /**
     * Scans every entry instead of stopping at the first match; the result is true if any entry
     * carries refId.
     */
    synchronized public boolean isListenerRegistered(int refId)
    {
        boolean isFoundlistenerRegistered = false;
        for(SeatPairingEventListenerDetails listenerDetails : mListenerDetails)
        {
            if (refId == listenerDetails.getRefId()) {
                isFoundlistenerRegistered = true;
                Log.v(TAG, "flight data listener registered active ");
            }
        }
        return isFoundlistenerRegistered;
    }
}
