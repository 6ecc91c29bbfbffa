/*
 * Wraps a list of THYCountryPhone entries; the getter returns the stored list itself.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBookingCountryInfo implements Serializable {
    private ArrayList<THYCountryPhone> countryList;

    public ArrayList<THYCountryPhone> getCountryList() {
        return countryList;
    }
}
