package aero.panasonic.inflight.services.connectinggate;

import java.util.Date;

/**
 * The Current Flight object. It contains all the information about the overall current flight
 * for the user.
 */
public class CurrentFlight {
    /**
     * The flight number.
     */
    private String flightNumber = null;
    /**
     * The carrier code.
     */
    private String carrierCode = null;
    /**
     * the arrival gate.
     */
    private String arrivalGate = null;
    /**
     * The baggage claim information.
     */
    private String baggageClaim = null;
    /**
     * The arrival terminal.
     */
    private String arrivalTerminal = null;
    /**
     * The Departure airport.
     */
    private ConnectingGateV1.Airport departureAirport = new ConnectingGateV1.Airport();
    /**
     * The Arrival airport.
     */
    private ConnectingGateV1.Airport arrivalAirport = new ConnectingGateV1.Airport();
    /**
     * The scheduled arrival time.
     */
    private Date scheduledArrivalTime = null;
    /**
     * The estimated arrival time.
     */
    private Date estimatedArrivalTime = null;
    /**
     * The scheduled arrival time in string format.
     */
    private String scheduledArrivalTimeText = null;
    /**
     * The estimated arrival time in string format.
     */
    private String estimatedArrivalTimeText = null;
    /**
     * The arrival status.
     */
    private String arrivalStatus = null;


    /**
     * Gets flight number.
     *
     * @return the flight number
     */
    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * Sets flight number.
     *
     * @param flightNumber the flight number
     */
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * Gets carrier code.
     *
     * @return the carrier code
     */
    public String getCarrierCode() {
        return carrierCode;
    }

    /**
     * Sets carrier code.
     *
     * @param carrierCode the carrier code
     */
    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    /**
     * Gets arrival gate.
     *
     * @return the arrival gate
     */
    public String getArrivalGate() {
        return arrivalGate;
    }

    /**
     * Sets arrival gate.
     *
     * @param arrivalGate the arrival gate
     */
    public void setArrivalGate(String arrivalGate) {
        this.arrivalGate = arrivalGate;
    }

    /**
     * Gets baggage claim.
     *
     * @return the baggage claim
     */
    public String getBaggageClaim() {
        return baggageClaim;
    }

    /**
     * Sets baggage claim.
     *
     * @param baggageClaim the baggage claim
     */
    public void setBaggageClaim(String baggageClaim) {
        this.baggageClaim = baggageClaim;
    }

    /**
     * Gets arrival terminal.
     *
     * @return the arrival terminal
     */
    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    /**
     * Sets arrival terminal.
     *
     * @param arrivalTerminal the arrival terminal
     */
    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    /**
     * Gets departure airport.
     *
     * @return the departure airport
     */
    public ConnectingGateV1.Airport getDepartureAirport() {
        // This is never null unless a caller passes null to the setter, because the field starts
        // as an empty Airport.
        return departureAirport;
    }

    /**
     * Sets departure airport.
     *
     * @param departureAirport the departure airport
     */
    public void setDepartureAirport(ConnectingGateV1.Airport departureAirport) {
        // A null value is accepted, but toString then fails, because it calls toString on both
        // airports.
        this.departureAirport = departureAirport;
    }

    /**
     * Gets arrival airport.
     *
     * @return the arrival airport
     */
    public ConnectingGateV1.Airport getArrivalAirport() {
        return arrivalAirport;
    }

    /**
     * Sets arrival airport.
     *
     * @param arrivalAirport the arrival airport
     */
    public void setArrivalAirport(ConnectingGateV1.Airport arrivalAirport) {
        // A null value is accepted here too, and toString has the same dependency on it.
        this.arrivalAirport = arrivalAirport;
    }

    /**
     * Gets scheduled arrival time.
     *
     * @return the scheduled arrival time
     */
    public ConnectingGateV1.Time getScheduledArrivalTime() {
        // A new Time is built on every call from two separately set fields, so setting date or
        // text on the result does not change this flight. The Date instance itself is shared, not
        // copied.
        return new ConnectingGateV1.Time(scheduledArrivalTime, scheduledArrivalTimeText);
    }

    /**
     * Sets scheduled arrival time.
     *
     * @param scheduledArrivalTime the scheduled arrival time
     */
    public void setScheduledArrivalTime(Date scheduledArrivalTime) {
        // The Date and its text form are set independently, and nothing keeps them consistent with
        // each other.
        this.scheduledArrivalTime = scheduledArrivalTime;
    }

    /**
     * Sets scheduled arrival time text.
     *
     * @param scheduledArrivalTimeText the scheduled arrival time text
     */
    public void setScheduledArrivalTimeText(String scheduledArrivalTimeText) {
        // This text is returned only through getScheduledArrivalTime and is not part of toString.
        this.scheduledArrivalTimeText = scheduledArrivalTimeText;
    }

    /**
     * Gets estimated arrival time.
     *
     * @return the estimated arrival time
     */
    public ConnectingGateV1.Time getEstimatedArrivalTime() {
        // This works like getScheduledArrivalTime: it returns a fresh Time each call that shares
        // the stored Date.
        return new ConnectingGateV1.Time(estimatedArrivalTime, estimatedArrivalTimeText);
    }

    /**
     * Sets estimated arrival time.
     *
     * @param estimatedArrivalTime the estimated arrival time
     */
    public void setEstimatedArrivalTime(Date estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    /**
     * Sets estimated arrival time text.
     *
     * @param estimatedArrivalTimeText the estimated arrival time text
     */
    public void setEstimatedArrivalTimeText(String estimatedArrivalTimeText) {
        // This text is returned only through getEstimatedArrivalTime and is not part of toString.
        this.estimatedArrivalTimeText = estimatedArrivalTimeText;
    }

    /**
     * Gets arrival status.
     *
     * @return the arrival status
     */
    public String getArrivalStatus() {
        return arrivalStatus;
    }

    /**
     * Sets arrival status.
     *
     * @param arrivalStatus the arrival status
     */
    public void setArrivalStatus(String arrivalStatus) {
        this.arrivalStatus = arrivalStatus;
    }


    @Override
    public String toString() {
        // Only the Date forms of the times are printed, not their text forms. Both airports must
        // be non-null at this point.
        return "[ flightNumber: " + flightNumber + ", carrierCode: " + carrierCode + ", arrivalGate: " + arrivalGate
                + ", baggageClaim: " + baggageClaim + ", arrivalTerminal: " + arrivalTerminal + ", departureAirport: "
                + departureAirport.toString() + ", arrivalAirport: " + arrivalAirport.toString() + " , scheduledArrivalTime: " + scheduledArrivalTime
                + " , estimatedArrivalTime: " + estimatedArrivalTime + " , arrivalStatus: " + arrivalStatus + "]";

    }

}
