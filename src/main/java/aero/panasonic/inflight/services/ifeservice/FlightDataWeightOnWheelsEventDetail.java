package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

/**
 * FlightData WOW (Weight on Wheels) event.
 */
public class FlightDataWeightOnWheelsEventDetail extends EventDetail {
    private static final long serialVersionUID = 4498575848885769999L;

    /**
     * State of Weight on Wheels.
     */
    public int state;

    public FlightDataWeightOnWheelsEventDetail() {
        // The event id marks this detail as a weight-on-wheels event. state is 0 until assigned.
        myEventId = SystemV1Events.WEIGHT_ON_WHEELS;
    }

    /**
     * Creates an event detail with the given state.
     *
     * @return flight event
     */
    public static FlightDataWeightOnWheelsEventDetail getFlightDataWeightOnWheelsEventDetail(int weightOnWheels) {
        // The given value is stored unchanged, with no range check.
        FlightDataWeightOnWheelsEventDetail flightDataWeightOnWheelsEventDetail
                = new FlightDataWeightOnWheelsEventDetail();
        flightDataWeightOnWheelsEventDetail.state = weightOnWheels;
        return flightDataWeightOnWheelsEventDetail;
    }

    /**
     * Gets state of Weight On Wheels.
     *
     * @return state of Weight On Wheels
     */
    public int getState() {
        return state;
    }

}
