/*
 * Write-only pair of a cabin type and an rph string for one meal segment, filled through setters
 * after the no-argument constructor.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

public class THYMealSegment implements Serializable {

    private String cabinType;
    private String rph;

    public THYMealSegment() {
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }
}
