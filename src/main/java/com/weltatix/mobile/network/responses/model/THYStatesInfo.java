/*
 * Wraps a list of key-value entries; the getter hands back the stored list itself.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYStatesInfo implements Serializable {
    private ArrayList<THYKeyValue> stateList;

    public ArrayList<THYKeyValue> getStateList() {
        return stateList;
    }
}
