/*
 * Serializable holder that pairs a list of key-value items with the preference category they were
 * chosen for. Getters return the stored references, so an unset field reads as null and the list
 * is shared with whoever set it.
 */
package com.weltatix.mobile.ui.profile.model;

import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType;

import java.io.Serializable;
import java.util.ArrayList;

public class EventPreferencesSelection implements Serializable {

    private ArrayList<THYKeyValue> items;
    private PreferencesType preferencesType;

    public ArrayList<THYKeyValue> getItems() {
        return items;
    }

    public void setItems(ArrayList<THYKeyValue> items) {
        this.items = items;
    }

    public PreferencesType getPreferencesType() {
        return preferencesType;
    }

    public void setPreferencesType(PreferencesType preferencesType) {
        this.preferencesType = preferencesType;
    }
}
