package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

/**
 * FlightData PA (Passenger Address) event.
 */
public class FlightDataPAEventDetail extends EventDetail {
    /**
     * The constant STATE_OFF.
     */
    public static final int STATE_OFF = 0x00000000;
    /**
     * The constant STATE_AUDIO.
     */
    public static final int STATE_AUDIO = 0x00000001;
    /**
     * The constant STATE_VIDEO.
     */
    public static final int STATE_VIDEO = 0x00000002;
    /**
     * The constant STATE_VIDEO_ANNOUNCEMENT.
     */
    public static final int STATE_VIDEO_ANNOUNCEMENT = 0x00000004;
    /**
     * The constant STATE_OTHER.
     */
    public static final int STATE_OTHER = 0x00000008;

    /**
     * Each non-off state is its own bit: 1, 2, 4 and 8, with 0 meaning off.
     */
    private static final long serialVersionUID = 4300217957887218048L;
    /**
     * Status of the Passenger Address
     */
    public int state;
    /**
     * Status of the Zonal passenger address
     */
    private String zonalPAState;

    public FlightDataPAEventDetail() {
        // The event id marks this detail as a PA event. state is STATE_OFF until assigned.
        myEventId = SystemV1Events.PA;
    }

    /**
     * Creates an event detail with the given state.
     *
     * @param pA
     * @return flight data PA event detail
     */
    public static FlightDataPAEventDetail getFlightDataPAEventDetail(int pA) {
        // Only state is set. zonalPAState stays null until setZonalPAState is called.
        FlightDataPAEventDetail flightDataPAEventDetail
                = new FlightDataPAEventDetail();
        // The value is stored as given, with no check against the STATE_ constants.
        flightDataPAEventDetail.state = pA;
        return flightDataPAEventDetail;
    }

    /**
     * Gets Status of Passenger Address
     *
     * @return Status of Passenger Address
     */
    public int getState() {
        return state;
    }

    /**
     * To get zonal pa stat event detail
     *
     * @return the Status of the Zonal passenger address
     */
    public String getZonalPAState() {
        return this.zonalPAState;
    }

    /**
     * Set zonal pa state event detail
     *
     * @param zonalPAState the Status of the Zonal passenger address
     */
    public void setZonalPAState(String zonalPAState) {
        this.zonalPAState = zonalPAState;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
