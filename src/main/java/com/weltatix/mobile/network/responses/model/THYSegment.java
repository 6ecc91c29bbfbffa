/*
 * One flight segment, implementing FlightDetailSegment so screens can read departure and arrival
 * airport, city, date, terminal and flight details in a single shape. Most interface getters reach
 * into the nested departure or arrival information and return an empty string when a link along
 * the path is null. The date and time getters instead return null in that case. Segment flags such
 * as code-share, APIS, SPA and seat-map visibility are plain fields filled from the response. A
 * small set of setters lets code build a segment by hand from departure, arrival, flight code,
 * stand-by time and operator.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class THYSegment implements Serializable, FlightDetailSegment {

    private THYDepartureInformation departureInformation;
    private THYArrivalInformation arrivalInformation;
    private THYFlightCode flightCode;
    private THYFlightCode operatingAirlineFlightCode;
    private String standByTime;
    private THYPort stopOver;
    private String stopOverTime;
    private boolean hasTechnicalStops;
    private boolean isSeatPurchasingCompleted;
    private String aircraftModel;
    private String flightDuration;
    private String cabinClassCode;
    private String operatingAirline;
    private String operatingAirlineCode;
    /**
     * Boxed Integer, so it is null when the response omits it; unboxing that value into an int
     * throws NullPointerException.
     */
    private Integer index;
    private Integer reservationIndex;
    /**
     * Boxed Boolean that stays null when absent, so a caller must check for null before using it
     * as a primitive condition.
     */
    private Boolean showInIRRCancelFlight;
    private Boolean showInIRRChangeFlight;
    private String prevention;
    private String preventionMessage;

    /**
     * Defaults to true, so a segment whose response leaves this field out still allows the seat
     * map.
     */
    private Boolean showSeatMap = true;

    /**
     * The annotation binds the wire key spelled exactly as given to this field; the key's
     * capitalisation differs from the Java name, so the two must be kept in step.
     */
    @SerializedName("aPISFlight")
    private boolean apisFlight;

    @SerializedName("SPAFlight")
    private boolean spaFlight;

    private boolean codeShare = false;

    @SerializedName("aJETFlight")
    private boolean ajetFlight;

    @Override
    public String getFlightDuration() {
        return flightDuration;
    }

    @Override
    public boolean hasTechnicalStops() {
        return hasTechnicalStops;
    }

    public Boolean getShowInIRRCancelFlight() {
        return showInIRRCancelFlight;
    }

    public Boolean getShowInIRRChangeFlight() {
        return showInIRRChangeFlight;
    }

    public String getPrevention() {
        return prevention;
    }

    public String getPreventionMessage() {
        return preventionMessage;
    }

    public boolean isCodeShare() {
        return codeShare;
    }

    /**
     * Only the airport and its code are checked, so the name is concatenated even when null; a
     * code "ABC" with name "Alpha" gives "ABC-Alpha", and with a null name it gives "ABC-null".
     */
    @Override
    public String getArrivalAirport() {
        // Airport code and name, e.g. "CODE-Name"
        if (arrivalInformation != null) {
            if (arrivalInformation.getAirport() != null && arrivalInformation.getAirport().getCode() != null) {
                return arrivalInformation.getAirport().getCode() + "-" +
                        arrivalInformation.getAirport().getName();
            }
        }
        return "";
    }

    @Override
    public String getArrivalAirportCode() {

        // Returns an empty string when there is no arrival information; otherwise it returns
        // whatever the nested getAirportCode gives.
        return arrivalInformation != null ? arrivalInformation.getAirportCode() : "";
    }

    @Override
    public String getArrivalAirportName() {

        if (arrivalInformation != null) {
            if (arrivalInformation.getAirport() != null && arrivalInformation.getAirport().getName() != null) {
                return arrivalInformation.getAirport().getName();
            }
        }
        return "";
    }

    @Override
    public String getArrivalCity() {
        // City and country name, e.g. "City,Country"
        if (arrivalInformation != null) {
            // All five links in the chain must be non-null, otherwise the result is an empty
            // string. A city "Paris" in country "France" gives "Paris,France", with no space after
            // the comma.
            if (arrivalInformation.getAirport() != null
                    && arrivalInformation.getAirport().getCity() != null
                    && arrivalInformation.getAirport().getCity().getCityName() != null
                    && arrivalInformation.getAirport().getCity().getCountry() != null
                    && arrivalInformation.getAirport().getCity().getCountry().getName() != null) {
                return arrivalInformation.getAirport().getCity().getCityName()
                        + ","
                        + arrivalInformation.getAirport().getCity().getCountry().getName();
            }
        }
        return "";
    }

    @Override
    public Date getArrivalDate() {
        // Unlike the string getters, this returns null rather than an empty value when arrival
        // information is missing.
        return arrivalInformation != null ? arrivalInformation.getArrivalDate() : null;
    }

    @Override
    public Integer getFlightDayDifference() {

        // Passes the departure date first and the arrival date second, so the argument order
        // decides the sign of the result; either date is null when its information block is
        // missing.
        return DateUtil.getDiffDays(getDepartureDate(), getArrivalDate());
    }

    @Override
    public String getAircraftModel() {
        return aircraftModel;
    }

    @Override
    public String getCabinType() {
        // Returns null regardless of cabinClassCode; the class code is read through
        // getCabinClassCode instead.
        return null;
    }

    @Override
    public String getDepartureAirport() {
        // Airport code and name, e.g. "CODE-Name"
        if (departureInformation != null) {
            // Mirrors getArrivalAirport: only the code is checked, so a null name appears as
            // "null" after the hyphen.
            if (departureInformation.getAirport() != null && departureInformation.getAirport().getCode() != null) {
                return departureInformation.getAirport().getCode() + "-" +
                        departureInformation.getAirport().getName();
            }
        }
        return "";
    }

    @Override
    public String getDepartureAirportCode() {

        return departureInformation != null ? departureInformation.getAirportCode() : "";
    }

    @Override
    public String getDepartureAirportName() {

        if (departureInformation != null) {
            if (departureInformation.getAirport() != null && departureInformation.getAirport().getName() != null) {
                return departureInformation.getAirport().getName();
            }
        }
        return "";
    }

    @Override
    public String getDepartureCity() {
        // City and country name, e.g. "City,Country"
        if (departureInformation != null) {
            // Checks the same five links as getArrivalCity, in a slightly different order, and
            // builds the same "City,Country" form.
            if (departureInformation.getAirport() != null
                    && departureInformation.getAirport().getCity() != null
                    && departureInformation.getAirport().getCity().getCountry() != null
                    && departureInformation.getAirport().getCity().getCityName() != null
                    && departureInformation.getAirport().getCity().getCountry().getName() != null) {
                return departureInformation.getAirport().getCity().getCityName()
                        + ","
                        + departureInformation.getAirport().getCity().getCountry().getName();
            }
        }
        return "";
    }

    @Override
    public Date getDepartureDate() {
        return departureInformation != null ? departureInformation.getDepartureDate() : null;
    }

    @Override
    public THYFlightCode getFlightCode() {
        return flightCode;
    }

    @Override
    public String getFlightNumber() {
        // Returns an empty string when flightCode is null instead of passing the null on.
        return flightCode != null ? flightCode.getFlightNumber() : "";
    }

    @Override
    public String getOperatedBy() {
        // Reads operatingAirline, the same field that setOperatedBy writes.
        return operatingAirline;
    }

    @Override
    public String getStandByTime() {
        return standByTime;
    }

    @Override
    public THYPort getStopOver() {
        return stopOver;
    }

    @Override
    public String getStopOverTime() {
        return stopOverTime;
    }

    @Override
    public String getDepartureTerminal() {
        return departureInformation != null ? departureInformation.getDepartureTerminal() : "";
    }

    @Override
    public String getArrivalTerminal() {
        return arrivalInformation != null ? arrivalInformation.getArrivalTerminal() : "";
    }

    public THYArrivalInformation getArrivalInformation() {
        return arrivalInformation;
    }

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public THYDepartureInformation getDepartureInformation() {
        return departureInformation;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getReservationIndex() {
        return reservationIndex;
    }

    public boolean isSpaFlight() {
        return spaFlight;
    }

    public boolean isSeatPurchasingCompleted() {
        return isSeatPurchasingCompleted;
    }

    /**
     * Returns null when departure information is missing, unlike the terminal getter, which
     * returns an empty string.
     */
    public String getDepartureTime() {
        return departureInformation != null ? departureInformation.getDepartureTime() : null;
    }

    public String getArrivalTime() {
        return arrivalInformation != null ? arrivalInformation.getArrivalTime() : null;
    }

    @Override
    public String getRph() {
        // Returns null for every segment; this class holds no rph value.
        return null;
    }

    public void setDepartureInformation(THYDepartureInformation departureInformation) {
        this.departureInformation = departureInformation;
    }

    public void setArrivalInformation(THYArrivalInformation arrivalInformation) {
        this.arrivalInformation = arrivalInformation;
    }

    public void setFlightCode(THYFlightCode flightCode) {
        this.flightCode = flightCode;
    }

    public void setStandByTime(String standByTime) {
        this.standByTime = standByTime;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatingAirline = operatedBy;
    }

    public Boolean getShowSeatMap() {
        return showSeatMap;
    }

    public boolean isAmericaContinentFlight() {
        return americaContinentFlight;
    }

    /**
     * Declared after the method that reads it; Java allows a field to be used before its
     * declaration in the class body.
     */
    private boolean americaContinentFlight;
}
