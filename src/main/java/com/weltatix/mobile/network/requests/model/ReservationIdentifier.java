/*
 * Serializable pair of a pnr number and a surname, fixed by the constructor, with no accessors.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

public class ReservationIdentifier implements Serializable {
    private String pnrNumber;
    private String surname;

    public ReservationIdentifier(String pnr, String surname) {
        this.pnrNumber = pnr;
        this.surname = surname;
    }
}
