/*
 * Holds a program's code and name with a list of key-value detail entries; only the list can be
 * replaced, through its setter, while code and name are read-only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * FFP program details class
 */

public class THYProgramDetail implements Serializable {

    private String code;
    private String name;
    /**
     * Null until filled in or set; the getter returns this same list, so a caller's changes to it
     * show up here.
     */
    private ArrayList<THYKeyValue> ffpProgramDetailList;

    public THYProgramDetail() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public ArrayList<THYKeyValue> getProgramDetailList() {
        return ffpProgramDetailList;
    }

    public void setProgramDetailList(ArrayList<THYKeyValue> ffpProgramDetailList) {
        this.ffpProgramDetailList = ffpProgramDetailList;
    }
}
