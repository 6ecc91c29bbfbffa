/*
 * Wraps a list of assistance items and returns the stored list, possibly null.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYAssistanceInfo implements Serializable {
    private ArrayList<THYAssistanceItem> list;

    public ArrayList<THYAssistanceItem> getList() {
        return list;
    }
}
