/*
 * Describes one option with a base fare, a mile count held as a long, a mile type string and an
 * integer tax, all exposed through getters only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYMileSellOption implements Serializable {
    private THYFare baseFare;
    private long mile;
    private String mileType;
    private int tax;

    public THYFare getBaseFare() {
        return baseFare;
    }

    public long getMile() {
        return mile;
    }

    public String getMileType() {
        return mileType;
    }

    public int getTax() {
        return tax;
    }
}
