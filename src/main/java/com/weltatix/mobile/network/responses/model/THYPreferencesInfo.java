/*
 * Mutable holder of login preferences, meal preference and seat preference, plus a modified flag
 * that only callers set. Several accessors are named differently from their fields:
 * getLoginPreferences and setLoginPreferences work on loginPreferenceList, and getSeatPreferences
 * and setSeatPreferences work on seatPreference. Any mapping by field name must therefore use the
 * field names.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPreferencesInfo implements Serializable {
    private ArrayList<THYKeyValueBool> loginPreferenceList;
    private THYKeyValue mealPreference;
    private boolean modified;
    private THYKeyValue seatPreference;

    public ArrayList<THYKeyValueBool> getLoginPreferences() {
        return this.loginPreferenceList;
    }

    public void setLoginPreferences(ArrayList<THYKeyValueBool> loginPreferences) {
        this.loginPreferenceList = loginPreferences;
    }

    public THYKeyValue getMealPreference() {
        return this.mealPreference;
    }

    public void setMealPreference(THYKeyValue mealPreference) {
        this.mealPreference = mealPreference;
    }

    public THYKeyValue getSeatPreferences() {
        return this.seatPreference;
    }

    public void setSeatPreferences(THYKeyValue seatPreferences) {
        this.seatPreference = seatPreferences;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
