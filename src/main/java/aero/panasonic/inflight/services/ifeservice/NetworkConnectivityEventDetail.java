package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

/**
 * This class is part of the set of classes
 * that manage the publish-subscribe mechanism of events
 */
public class NetworkConnectivityEventDetail extends EventDetail {

    /**
     * Used for serialization
     */
    private static final long serialVersionUID = 5689056635479273090L;
    /**
     * Defaults to false until set.
     */
    public boolean state = false;

    {
        // This instance initializer gives every instance the network availability event id before
        // any constructor body runs.
        myEventId = SystemV1Events.LOCAL_NETWORK_AVAILABILITY;
    }

    public boolean getState() {
        return state;
    }

}
