/*
 * Wraps a list of THYActivityDateList entries; the getter returns the stored list itself, so
 * callers see and can change that same list.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYMemberActivityDates implements Serializable {
    private ArrayList<THYActivityDateList> memberActivitiesDateList;

    public ArrayList<THYActivityDateList> getMemberActivitiesDateList() {
        return memberActivitiesDateList;
    }
}
