/*
 * Maps each mile-spending kind to the lowercase string returned by getSpendType, for example
 * UPGRADE gives "upgrade".
 */
package com.weltatix.mobile.util.enums;

public enum MileSpendType {
    AWARD("award"),
    UPGRADE("upgrade"),
    COMPANION("companion");

    private final String spendType;

    MileSpendType(final String spendType) {
        this.spendType = spendType;
    }

    public String getSpendType() {
        return spendType;
    }
}
