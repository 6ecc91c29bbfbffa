/*
 * Wraps one list of key-value detail entries, read through getDetailsList, with no setter or
 * constructor argument for it.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYProgramDetailInfo implements Serializable {
    private ArrayList<THYKeyValue> ffpProgramsDetailsList;

    public THYProgramDetailInfo() {
    }

    public ArrayList<THYKeyValue> getDetailsList() {
        return ffpProgramsDetailsList;
    }
}
