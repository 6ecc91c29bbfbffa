/*
 * Gives each fare family a one-letter code, read through getType or the public type field.
 */
package com.weltatix.mobile.ui.miles.util.enums;

public enum FareFamilyType {
    ECONOMY_LIMITED("X"),
    ECONOMY_SEAT_GUARANTEED("Y"),
    BUSINESS_LIMITED("I"),
    BUSINESS_SEAT_GUARANTEED("C");

    public String type;

    FareFamilyType(String id) {
        this.type = id;
    }

    public String getType() {
        return type;
    }

}
