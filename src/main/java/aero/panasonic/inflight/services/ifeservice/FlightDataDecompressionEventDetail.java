package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

/**
 * FlightData Cabin Decompression event.
 */
public class FlightDataDecompressionEventDetail extends EventDetail {
    private static final long serialVersionUID = -4498575848885769122L;

    /**
     * State of Decompression.
     */
    public boolean state;

    /**
     * The event id marks this detail as a decompression event. state stays false until assigned.
     */
    public FlightDataDecompressionEventDetail() {
        myEventId = SystemV1Events.DECOMPRESSION;
    }

    /**
     * Gets state of Decompression
     *
     * @return state of Decompression
     */
    public boolean getState() {
        return state;
    }

}
