/*
 * Lists mile options alongside a minimum mile count; getMileType returns the mileTypeReq field, so
 * the getter name differs from the field name.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYMileSellStatusInfo implements Serializable {
    private ArrayList<THYMileSellOption> mileSellOptionList;
    private String mileTypeReq;
    private long minMile;

    public ArrayList<THYMileSellOption> getMileSellOptionList() {
        return mileSellOptionList;
    }

    public String getMileType() {
        return mileTypeReq;
    }

    public long getMinMile() {
        return minMile;
    }
}
