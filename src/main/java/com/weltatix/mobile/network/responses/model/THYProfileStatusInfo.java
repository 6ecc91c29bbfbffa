/*
 * Read-only profile completeness data: the names of empty fields and a percentage.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYProfileStatusInfo implements Serializable {
    private ArrayList<String> emptyFieldList;
    private float profilePercentage;

    public ArrayList<String> getEmptyFiledList() {
        return emptyFieldList;
    }

    /**
     * The stored float is widened to double, so 0.1f comes back as 0.10000000149011612, not 0.1.
     */
    public double getProfilePercentage() {
        return profilePercentage;
    }
}
