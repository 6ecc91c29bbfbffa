/*
 * Pairs a list of passenger types with a domestic flag. No constructor or setter writes either
 * field, so they read as null and false until something fills them by reflection or serialization.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPassengerTypeInfo implements Serializable {
    public ArrayList<THYPassengerType> getPassengerTypeList() {
        return this.passengerTypeList;
    }

    public boolean isDomestic() {
        return this.domestic;
    }

    private boolean domestic;
    private ArrayList<THYPassengerType> passengerTypeList;
}
