package com.weltatix.mobile.ui.miles.util.enums;

/**
 * Purchase kinds, each paired with an integer code 0, 1 or 2 returned by getType.
 */
public enum PurchasingType {
    DEFAULT(0),
    UPGRADE(1),
    PROTECT(2);

    public int type;

    PurchasingType(int id) {
        this.type = id;
    }

    public int getType() {
        return type;
    }

}
