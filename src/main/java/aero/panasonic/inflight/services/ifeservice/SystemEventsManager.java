/*
 * Keeps the registry of system event subscribers, one entry per reference id, each with its
 * callback and the event ids it wants. Adding merges ids into an existing entry, and removing
 * strips ids and drops the entry only once none remain. getListenerDetails(int) gives the entries
 * to notify for an event. Methods synchronize on the manager, but the lists they return are live.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class SystemEventsManager {

    private static final String TAG = SystemEventsManager.class.getName();
    private ArrayList<SystemEventListenerDetails> mListenerDetails = new ArrayList<SystemEventListenerDetails>();

    /**
     * When merging into an existing entry, elements is cast to ArrayList, so it must be one. A new
     * entry receives elements through its constructor. An existing entry keeps its original
     * callback.
     */
    synchronized public void addSystemEventListener (int refId,List<Integer> elements, ISystemEventCallback callback) {
        Log.v(TAG, "Add system manager details: " +refId);

        SystemEventListenerDetails listenerDetails;
        boolean isFound = false;
        if(null != mListenerDetails)
        {
            for(SystemEventListenerDetails details : mListenerDetails)
            {
                if(details.getRefId() == refId){
                    isFound = true;
                    Log.d(TAG, "Listener already exists.Update the event list");
                    details.subscribeEvents((ArrayList<Integer>)elements);
                }

            }

            if(!isFound)
            {
                listenerDetails = new SystemEventListenerDetails(refId, callback,elements);
                mListenerDetails.add(listenerDetails);
            }
        }

    }

    /**
     * Example: for an entry subscribed to [1, 2], removing [1] leaves [2] and keeps the entry;
     * removing [2] afterwards empties the list, and the entry is dropped. Only the first entry
     * with refId is affected.
     */
    synchronized public void removeSystemEventListener (int refId,ArrayList<Integer> eventIds)
    {
        int index = 0;
        int listenerIndexToRemove = -1;
        if(mListenerDetails != null)
        {
            for(SystemEventListenerDetails details : mListenerDetails)
            {
                if(details == null)
                    continue;

                if(details.getRefId() == refId)
                {
                    details.getSubscribedEvents().removeAll(eventIds);
                    if(details.getSubscribedEvents().size() == 0)
                        listenerIndexToRemove = index;
                    break;
                }
                index++;
            }
            // Removal waits until after the loop, because removing from the list inside a for-each
            // would make its iterator throw ConcurrentModificationException.
            if(listenerIndexToRemove >= 0)
                mListenerDetails.remove(listenerIndexToRemove);

        }
    }

    synchronized public ArrayList<SystemEventListenerDetails> getListenerDetails ()
    {
        return mListenerDetails;
    }

    /**
     * An entry is added once per occurrence of eventId in its subscribed list, and the list must
     * really be an ArrayList for the cast below.
     */
    synchronized public ArrayList<SystemEventListenerDetails> getListenerDetails (int eventId)
    {
        Log.v(TAG, "Getting details for event: "+eventId);
        ArrayList<SystemEventListenerDetails> listenerDetails = new ArrayList<SystemEventListenerDetails>();
        Log.v(TAG, "mListenerDetails: "+mListenerDetails);
        for(SystemEventListenerDetails details : mListenerDetails)
        {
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
     * Scans all entries; true if any of them has refId.
     */
    synchronized public boolean isListenerRegistered(int refId)
    {
        boolean isFoundlistenerRegistered = false;
        for(SystemEventListenerDetails listenerDetails : mListenerDetails)
        {
            if (refId == listenerDetails.getRefId()) {
                isFoundlistenerRegistered = true;
                Log.v(TAG, "listener registered active ");
            }
        }
        return isFoundlistenerRegistered;
    }
}
