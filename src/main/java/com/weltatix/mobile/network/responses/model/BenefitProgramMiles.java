/*
 * Holds a list of mile amounts read from the mileList key.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenefitProgramMiles {

    /**
     * The field is public as well as exposed by the getter, so callers can replace the list
     * directly.
     */
    @SerializedName("mileList")
    public ArrayList<Integer> mileList;

    public ArrayList<Integer> getMileList() {
        return mileList;
    }
}
