/*
 * Carries one passenger's id, name and surname, two integer allowances, a measure type string and
 * a list of items; every field is only read here.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYSsrPassenger implements Serializable {

    /**
     * These are primitive ints, so an absent value reads as 0 rather than null, and a real zero
     * cannot be told apart from a missing one.
     */
    private int allowedPiece;
    private int allowedWeight;

    private String measureType;
    private String passengerId;
    private String passengerName;
    private String passengerSurname;
    private List<THYSsrItem> ssrItemList;

    public int getAllowedPiece() {
        return allowedPiece;
    }

    public int getAllowedWeight() {
        return allowedWeight;
    }

    public String getMeasureType() {
        return measureType;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerSurname() {
        return passengerSurname;
    }

    public List<THYSsrItem> getSsrItemList() {
        return ssrItemList;
    }
}
