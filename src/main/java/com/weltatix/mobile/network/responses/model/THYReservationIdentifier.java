/*
 * Pairs a reservation code with a surname as one Serializable value. Both are set in the
 * constructor and can be replaced later through setters, with no validation or null checks.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYReservationIdentifier implements Serializable {

    private String pnrNumber;
    private String surname;

    public THYReservationIdentifier(String pnrNumber, String surname) {
        this.pnrNumber = pnrNumber;
        this.surname = surname;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
