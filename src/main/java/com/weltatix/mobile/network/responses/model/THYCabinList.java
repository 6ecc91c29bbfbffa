/*
 * Groups the THYCabinFareList entries for one cabin type together with a cabin unit string. All
 * three values can only be read, through getters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCabinList implements Serializable {
    private String cabinType;
    private String cabinUnit;
    private  ArrayList<THYCabinFareList> cabinFareList;

    public ArrayList<THYCabinFareList> getCabinFareList() {
        return cabinFareList;
    }

    public String getCabinType() {
        return cabinType;
    }

    public String getCabinUnit() {
        return cabinUnit;
    }
}
