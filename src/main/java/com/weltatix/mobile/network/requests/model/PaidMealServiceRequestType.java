/*
 * Write-only holder of a passenger index, a flight index, an ssr code and a number, filled through
 * setters after the empty constructor.
 */
package com.weltatix.mobile.network.requests.model;

public class PaidMealServiceRequestType {
    private String passengerIndex;
    private String flightIndex;
    private String ssrCode;
    /**
     * The indexes are strings, while number is an int that stays 0 if setNumber is never called.
     */
    private int number;

    public PaidMealServiceRequestType() {
    }

    public void setPassengerIndex(String passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setFlightIndex(String flightIndex) {
        this.flightIndex = flightIndex;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
