/*
 * Serializable wrapper around a list of THYKeyValue entries bound from the benefitProgramList key;
 * the getter returns the list itself, not a copy.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BenefitProgramList implements Serializable {

    @SerializedName("benefitProgramList")
    private ArrayList<THYKeyValue> benefitProgramList;

    public ArrayList<THYKeyValue> getBenefitProgramList() {
        return benefitProgramList;
    }
}
