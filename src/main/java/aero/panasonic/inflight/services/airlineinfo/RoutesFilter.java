package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesFilterParcelable;

/**
 * The class is used to filtering the airplane routes information.
 *
 */
public class RoutesFilter {

    /**
     * The language of the requested routes information.
     * It should be formatted according to the ISO 639-1 standard (2 letter Language codes).
     */
    private String language;

    /**
     * The airline flight number of the airplane. IATA Flight code in text form with 5 - 7 characters, which
     * uniquely identifies the airline flight. E.g. LX009.
     */
    private String flightNumber;

    /**
     *
     * This field defines if the ground mode should be used (true/false). Defaults to true.
     */
    private boolean groundMode = true;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * The 3 letter IATA code of the departure airport. E.g. CAI (for Cairo).
     */
    private String departureIataCode;

    public String getDepartureIataCode() {
        return departureIataCode;
    }

    public void setDepartureIataCode(String departureIataCode) {
        this.departureIataCode = departureIataCode;
    }

    /**
     * The 3 letter IATA code of the arrival airport. E.g. CAI (for Cairo).
     */
    private String arrivalIataCode;

    public String getArrivalIataCode() {
        return arrivalIataCode;
    }

    public void setArrivalIataCode(String arrivalIataCode) {
        this.arrivalIataCode = arrivalIataCode;
    }

    /**
     * Ground mode is sent as an int: true becomes 1 and false becomes 0. String fields that were
     * never set go through as null.
     */
    public RoutesFilterParcelable toParcelable() {
        return new RoutesFilterParcelable(language,flightNumber, departureIataCode,arrivalIataCode, groundMode ? 1:0);
    }

    /**
     * Ground mode stays true unless this is called with false, so a fresh filter sends 1.
     */
    public void setGroundMode(boolean groundMode) {
        this.groundMode = groundMode;
    }

}
