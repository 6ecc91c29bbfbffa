/*
 * Describes a departure date with before and after window values, both plain ints whose unit this
 * class does not define.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;
import java.util.Date;

public class THYDepartureDateTimeReq implements Serializable {

    private int windowAfter;
    private int windowBefore;
    private Date departureDate;

    /**
     * Leaves departureDate null and both windows at 0.
     */
    public THYDepartureDateTimeReq() {
    }

    /**
     * Sets both windows to 0 explicitly, which matches the int default, so this differs from the
     * no-argument constructor only by setting the date.
     */
    public THYDepartureDateTimeReq(Date departureDate) {
        this.windowAfter = 0;
        this.windowBefore = 0;
        this.departureDate = departureDate;
    }

    /**
     * Formats the date with Date.toString, so the printed text depends on the JVM's default time
     * zone; a null date prints as "null".
     */
    @Override
    public String toString() {
        return "THYDepartureDateTimeReq{" +
                "windowAfter=" + windowAfter +
                ", windowBefore=" + windowBefore +
                ", departureDate=" + departureDate +
                '}';
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public int getWindowAfter() {
        return windowAfter;
    }

    public void setWindowAfter(int windowAfter) {
        this.windowAfter = windowAfter;
    }

    public int getWindowBefore() {
        return windowBefore;
    }

    public void setWindowBefore(int windowBefore) {
        this.windowBefore = windowBefore;
    }
}
