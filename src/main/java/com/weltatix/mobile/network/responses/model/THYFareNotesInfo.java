/*
 * Holds the list of fare notes together with one integer for the summed total miles across that
 * list. The list can be replaced, but the sum is read-only.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class THYFareNotesInfo implements Serializable {

    private ArrayList<THYFareNotesResponse> fareNotesResList;

    /**
     * The explicit serialized name equals the field name. Because of it, renaming the field would
     * not change the JSON key.
     */
    @SerializedName("sumOfAllTotalMilesAmountInList")
    private int sumOfAllTotalMilesAmountInList;

    public ArrayList<THYFareNotesResponse> getFareNotesResList() {
        return fareNotesResList;
    }

    /**
     * Replaces the list reference without touching sumOfAllTotalMilesAmountInList, so the two can
     * drift apart.
     */
    public void setFareNotesResList(ArrayList<THYFareNotesResponse> fareNotesResList) {
        this.fareNotesResList = fareNotesResList;
    }

    public int getSumOfAllTotalMilesAmountInList() {
        return sumOfAllTotalMilesAmountInList;
    }


}
