/*
 * Holds the details of one connecting flight as a mutable bean: carrier, operator, flight number,
 * arrival and departure airports, departure terminal, gate, status and two departure times. Each
 * time is kept as a Date plus a separate display text, and the time getters join each pair into a
 * ConnectingGateV1.Time. toString renders a bracketed one-line summary.
 */
package aero.panasonic.inflight.services.connectinggate;

import java.util.Date;

public class ConnectingFlight {
    /**
     * Public key strings, one for each of several fields; nothing in this class reads them.
     */
    public static final String CARRIER_CODE = "carrier_code";
    public static final String OPERATOR = "operator";
    public static final String FLIGHT_NUMBER = "flight_number";
    public static final String ARRIVAL_AIRPORT = "arrival_airport";
    public static final String DEPARTURE_AIRPORT = "departure_airport";
    public static final String DEPARTURE_TERMINAL = "departure_terminal";
    public static final String SCHEDULED_DEPARTURE_TIME = "scheduled_departure_time";
    public static final String ESTIMATED_DEPARTURE_TIME = "estimated_departure_time";
    public static final String SCHEDULED_DEPARTURE_TIME_TEXT = "scheduled_departure_time_text";
    public static final String ESTIMATED_DEPARTURE_TIME_TEXT = "estimated_departure_time_text";
    public static final String DEPARTURE_STATUS = "departure_status";

    private String carrierCode = null;
    private String operator = null;
    private String flightNumber = null;
    /**
     * Airports start as empty Airport objects rather than null, so their getters return an object
     * until a setter is given null.
     */
    private ConnectingGateV1.Airport arrivalAirport = new ConnectingGateV1.Airport();
    private ConnectingGateV1.Airport departureAirport = new ConnectingGateV1.Airport();
    private String departureTerminal = null;
    private String departureGate = null;
    /**
     * Each departure time is split into a Date and a text field that are set independently, and
     * either may stay null.
     */
    private Date scheduledDepartureTime = null;
    private Date estimatedDepartureTime = null;
    private String scheduledDepartureTimeText = null;
    private String estimatedDepartureTimeText = null;
    private String departureStatus = null;

    public ConnectingFlight() {
        super();
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String number) {
        flightNumber = number;
    }

    public ConnectingGateV1.Airport getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(ConnectingGateV1.Airport airport) {
        arrivalAirport = airport;
    }

    public ConnectingGateV1.Airport getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(ConnectingGateV1.Airport airport) {
        departureAirport = airport;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public void setDepartureTerminal(String terminal) {
        departureTerminal = terminal;
    }

    public String getDepartureGate() {
        return departureGate;
    }

    public void setDepartureGate(String gate) {
        departureGate = gate;
    }

    /**
     * Builds a new Time on every call from the current Date and text, so both halves should be set
     * through their own setters before reading.
     */
    public ConnectingGateV1.Time getScheduledDepartureTime() {
        return new ConnectingGateV1.Time(scheduledDepartureTime, scheduledDepartureTimeText);
    }

    /**
     * Sets only the Date half; the text half comes from setScheduledDepartureTimeText, and the two
     * are never checked against each other.
     */
    public void setScheduledDepartureTime(Date time) {
        scheduledDepartureTime = time;
    }

    public void setScheduledDepartureTimeText(String time) {
        scheduledDepartureTimeText = time;
    }

    /**
     * Pairs the estimated Date and text in the same way as the scheduled time.
     */
    public ConnectingGateV1.Time getEstimatedDepartureTime() {
        return new ConnectingGateV1.Time(estimatedDepartureTime, estimatedDepartureTimeText);
    }

    public void setEstimatedDepartureTime(Date time) {
        estimatedDepartureTime = time;
    }

    public void setEstimatedDepartureTimeText(String time) {
        estimatedDepartureTimeText = time;
    }

    public String getDepartureStatus() {
        return departureStatus;
    }

    public void setDepartureStatus(String status) {
        departureStatus = status;
    }

    @Override
    public String toString() {
        // Airports are shown by city; a missing airport is shown empty
        StringBuilder flightString = new StringBuilder()
                .append("[flightNumber: ").append(flightNumber)
                .append(", carrierCode: ").append(carrierCode)
                .append(", Operator: ").append(operator)
                .append(", arrival airport: ").append(arrivalAirport == null ? "" : arrivalAirport.getCity())
                .append(", departure airport: ").append(departureAirport == null ? "" : departureAirport.getCity());

        // Null fields are appended as the word null, and the times print through Date.toString,
        // while their text forms are left out; for example, a flight with only flightNumber "123"
        // set begins "[flightNumber: 123, carrierCode: null".
        flightString.append(", departure Terminal: ").append(departureTerminal)
                .append(", departure gate: ").append(departureGate)
                .append(" , scheduledDepartureTime: ").append(scheduledDepartureTime)
                .append(" , estimatedDepartureTime: ").append(estimatedDepartureTime)
                .append(" , departure status: ").append(departureStatus)
                .append("]");
        return flightString.toString();
    }
}
