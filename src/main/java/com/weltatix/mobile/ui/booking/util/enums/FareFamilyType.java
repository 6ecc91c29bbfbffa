/*
 * Two constants, each storing a fareType string identical to its own name.
 */
package com.weltatix.mobile.ui.booking.util.enums;

public enum FareFamilyType {

    ECONOMY("ECONOMY"),
    BUSINESS("BUSINESS");

    private String fareType;

    FareFamilyType(String type) {
        fareType = type;
    }

    public String getFareType() {
        return fareType;
    }
}
