/*
 * Mutable Serializable pair of a THYFare total and a brand-code string, filled through setters;
 * both fields stay null until their setter runs.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

public class FareFamilyCodeItem implements Serializable {
    private THYFare totalFare;
    private String brandCode;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public THYFare getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(THYFare totalFare) {
        this.totalFare = totalFare;
    }
}
