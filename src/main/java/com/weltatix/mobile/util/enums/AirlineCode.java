/*
 * Pairs each airline constant with its designator code, which getAirlineCode returns.
 */
package com.weltatix.mobile.util.enums;

/**
 * Airline designator codes.
 */
public enum AirlineCode {
    TURKISH_AIRLINES("TK");

    private final String airlineCode;

    AirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }
}
