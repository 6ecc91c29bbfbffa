/*
 * Holds a list of city entries and a modified flag; the list can be replaced through its setter,
 * while the flag can only be read.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYWishlistCities implements Serializable {

    private ArrayList<THYWishCities> cityList;
    private boolean modified;

    public ArrayList<THYWishCities> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<THYWishCities> cityList) {
        this.cityList = cityList;
    }

    public boolean isModified() {
        return modified;
    }
}
