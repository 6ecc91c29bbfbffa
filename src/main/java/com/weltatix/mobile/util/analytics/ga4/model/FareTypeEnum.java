/*
 * Lists three fare types whose stored string equals the constant's own name, returned by
 * getFareType.
 */
package com.weltatix.mobile.util.analytics.ga4.model;

public enum FareTypeEnum {
    mixed("mixed"),
    economy("economy"),
    business("business");

    private String fareType;

    FareTypeEnum(String fareType) {
        this.fareType = fareType;
    }

    public String getFareType() {
        return fareType;
    }
}
