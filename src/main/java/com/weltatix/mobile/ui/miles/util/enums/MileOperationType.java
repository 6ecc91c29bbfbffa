/*
 * Lists mile operations, each carrying a camel-case type string returned by getType.
 */
package com.weltatix.mobile.ui.miles.util.enums;

import android.text.TextUtils;

public enum MileOperationType {
    STATU("statu"),
    BONUS("bonus"),
    ADVANTAGE("advantage"),
    UPGRADE("upgrade"),
    MILE_TRANSFER("mileTransfer"),
    MILE_REAKTIVATE("mileReaktivate"),
    EXPIRE_MILE_REAKTIVATE("expireMileReaktivate");

    public String type;

    MileOperationType(String type) {
        this.type = type;
    }

    /**
     * Matches the argument against constant names such as MILE_TRANSFER, not the type strings such
     * as mileTransfer. So parse(getType()) returns null for every constant, as do unknown text and
     * null.
     */
    public static MileOperationType parse(String type) {
        for (MileOperationType mileOperationType : MileOperationType.values()) {
            if (TextUtils.equals(mileOperationType.name(), type)) {
                return mileOperationType;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

}
