/*
 * Pairs each fare family (economy or business, limited or seat-guaranteed) with a one-letter code
 * that getType returns.
 */
package com.weltatix.mobile.ui.miles.model.enums;

public enum FareFamilyType {
    ECONOMY_LIMITED("X"),
    ECONOMY_SEAT_GUARANTEED("Y"),
    BUSINESS_LIMITED("I"),
    BUSINESS_SEAT_GUARANTEED("C");
    private String type;

    FareFamilyType(String type){
        this.type = type;
    }

    public String getType(){
        return type;
    }
}
