/*
 * Groups member activity entries under one month-and-year string; both values are read-only and
 * the list is returned as stored.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYActivityDateList implements Serializable {
    private List<THYMemberActivity> memberActivityList;
    private String monthYear;

    public List<THYMemberActivity> getMemberActivityList() {
        return memberActivityList;
    }

    public String getMonthYear() {
        return monthYear;
    }
}
