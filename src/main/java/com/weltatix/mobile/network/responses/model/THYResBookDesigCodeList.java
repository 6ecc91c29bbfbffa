/*
 * Pairs a recoId with a nested list of string lists, both read through getters with no setters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ResBookDesigCodeList class
 */

public class THYResBookDesigCodeList implements Serializable {

    private String recoId;
    /**
     * Each inner list holds its own strings, and the getter returns this same nested reference
     * rather than a copy.
     */
    private ArrayList<ArrayList<String>> resBookDesigCodeList;

    public THYResBookDesigCodeList() {
    }

    public String getRecoId() {
        return recoId;
    }

    public ArrayList<ArrayList<String>> getResBookDesigCodeList() {
        return resBookDesigCodeList;
    }
}
