/*
 * Enumerates miles operations, each carrying a lower camel-case type string that getType returns,
 * and parse looks one up from text.
 */
package com.weltatix.mobile.ui.miles.model.enums;

import android.text.TextUtils;

public enum MileOperationType {

    STATU("statu"),
    BONUS("bonus"),
    GIFT("gift"),
    ADVANTAGE("advantage"),
    UPGRADE("upgrade"),
    TRANSFER("transfer"),
    MILE_TRANSFER("mileTransfer"),
    MILE_REAKTIVATE("mileReaktivate"),
    EXPIRE_MILE_REAKTIVATE("expireMileReaktivate");



    private String type;

    MileOperationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares against the constant name, not the type string, so "STATU" yields STATU while
     * "statu", null or unknown text yields null.
     */
    public static MileOperationType parse(String type) {
        for (MileOperationType operationType : MileOperationType.values()) {
            if (TextUtils.equals(operationType.name(), type)) {
                return operationType;
            }
        }
        return null;
    }

}
