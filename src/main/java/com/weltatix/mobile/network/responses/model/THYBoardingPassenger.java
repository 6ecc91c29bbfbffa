/*
 * Pairs one surname with that passenger's boarding flights; getFlights returns the stored list
 * itself, not a copy.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBoardingPassenger implements Serializable {

    private String surname;
    private ArrayList<THYBoardingFlight> flights;

    public ArrayList<THYBoardingFlight> getFlights() {
        return flights;
    }

    public String getSurname() {
        return surname;
    }
}
