/*
 * Gives three purchase kinds integer codes 0 to 2, returned by getType.
 */
package com.weltatix.mobile.ui.miles.model.enums;

public enum PurchasingType {
    DEFAULT(0),
    UPGRADE(1),
    PROTECT(2);

    private int type;

    PurchasingType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
