/*
 * Lists the paid-meal menus offered to one passenger on one segment.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPassengerPaidMealCatalog implements Serializable {

    private String passengerRph;
    private String segmentRph;
    private ArrayList<THYPassengerPaidMealMenu> menuList;

    /**
     * The only constructor copies another catalog; menuList is shared by reference, so the copy
     * and the source see the same list and menu objects, and a null argument throws
     * NullPointerException.
     */
    public THYPassengerPaidMealCatalog(THYPassengerPaidMealCatalog other) {
        this.passengerRph = other.getPassengerRph();
        this.segmentRph = other.getSegmentRph();
        this.menuList = other.getMenuList();
    }

    public String getSegmentRph() {
        return segmentRph;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public ArrayList<THYPassengerPaidMealMenu> getMenuList() {
        return menuList;
    }
}
