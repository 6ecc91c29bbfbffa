package com.weltatix.mobile.ui.booking.util.model;

import java.io.Serializable;

/**
 * A time limit of the flight filter, as two-digit texts, e.g. hour "07" and minute "00".
 */
public class FilterTime implements Serializable {

    private String hour;
    private String minute;

    public FilterTime(String hour, String minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }
}
