/*
 * Identifies a flight by airline code and flight number, with an optional unformatted number.
 * getFlightNumber left-pads the stored number with zeros to four characters. toString,
 * getFullCode, equals and hashCode all use that padded form, so numbers "12" and "0012" compare
 * equal. getFormattedFlightCode works differently: it prefers the unformatted number, or else
 * strips leading zeros.
 */
package com.weltatix.mobile.network.responses.model;

import android.text.TextUtils;

import java.io.Serializable;

public class THYFlightCode implements Serializable {

    private String airlineCode;
    private String flightNumber;
    private String unformattedFlightNumber;
    private THYOtherAirline otherAirline;

    public THYOtherAirline getOtherAirline() {
        return otherAirline;
    }

    public void setOtherAirline(THYOtherAirline otherAirline) {
        this.otherAirline = otherAirline;
    }


    /**
     * Leaves unformattedFlightNumber null, so getFormattedFlightCode strips zeros from
     * flightNumber instead.
     */
    public THYFlightCode(String airlineCode, String flightNumber) {
        this.airlineCode = airlineCode;
        this.flightNumber = flightNumber;
    }

    public THYFlightCode(String airlineCode, String flightNumber,
        String unformattedFlightNumber) {
        this.airlineCode = airlineCode;
        this.flightNumber = flightNumber;
        this.unformattedFlightNumber = unformattedFlightNumber;
    }

    /**
     * Uses the padded number: airline code "ZZ" with number "5" gives "ZZ0005".
     */
    @Override
    public String toString() {
        return airlineCode + getFlightNumber();
    }

    public String getFormattedFlightCode() {
        // TextUtils.isEmpty treats null and empty the same, so either one falls through to the
        // stripped number.
        if (!TextUtils.isEmpty(this.unformattedFlightNumber)) {
            return airlineCode + unformattedFlightNumber;
        }

        // Strips every leading zero: "0012" gives "12", while "0000" becomes an empty string,
        // leaving just the airline code.
        return airlineCode + this.flightNumber.replaceAll("^0+", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // THYFlightCode.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        THYFlightCode that = (THYFlightCode) o;

        // unformattedFlightNumber is unset when built with the two-argument constructor
        return this.getAirlineCode().equals(that.getAirlineCode()) && this.getFlightNumber()
            .equals(that.getFlightNumber()) && TextUtils
            .equals(this.unformattedFlightNumber, that.unformattedFlightNumber);
    }

    @Override
    public int hashCode() {
        // Uses the padded number, as equals does, so equal codes hash alike. A null field is
        // formatted as the text "null" rather than throwing.
        return String.format("%s%s%s", this.airlineCode,
            this.flightNumber == null ? null : getFlightNumber(),
            this.unformattedFlightNumber).hashCode();
    }


    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getFlightNumber() {
        String zeroPad = "";

        // Numbers of four or more characters come back unchanged, and "7" gives "0007". A null
        // flightNumber throws NullPointerException on length().
        for (int i = 0; i < (4 - flightNumber.length()); i++) {
            zeroPad += "0";
        }

        return zeroPad + flightNumber;
    }

    /**
     * Same as toString with a space added: "ZZ 0005".
     */
    public String getFullCode() {
        return getAirlineCode() + " " + getFlightNumber();
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getUnformattedFlightNumber() {
        return unformattedFlightNumber;
    }

    public void setUnformattedFlightNumber(String unformattedFlightNumber) {
        this.unformattedFlightNumber = unformattedFlightNumber;
    }
}
