/*
 * Recursive price summary: each node has a type, a passenger fare and child nodes of the same
 * class in componentList.
 */
package com.weltatix.mobile.network.responses.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPriceSummary implements Serializable {
    private ArrayList<THYPriceSummary> componentList;
    private THYPassengerFare passengerFare;
    private String type;

    /**
     * Equality and the hash below use only type. Two nodes with the same type are equal even when
     * their fares or children differ, and TextUtils.equals also treats two null types as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return TextUtils.equals(((THYPriceSummary) obj).getType(), type);
    }

    @Override
    public int hashCode() {
        return type != null ? type.hashCode() : 0;
    }

    public ArrayList<THYPriceSummary> getComponentList() {
        return componentList;
    }

    public THYPassengerFare getPassengerFare() {
        return passengerFare;
    }

    public String getType() {
        return type;
    }
}
