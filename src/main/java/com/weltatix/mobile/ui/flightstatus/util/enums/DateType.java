/*
 * Five consecutive days, from two days before today to two days after. Each has a position index 0
 * to 4 and an offset in days from today.
 */
package com.weltatix.mobile.ui.flightstatus.util.enums;

public enum DateType {

    INDEX_DATE_BF_YESTERDAY(0, -2),
    INDEX_DATE_YESTERDAY(1, -1),
    INDEX_DATE_TODAY(2, 0),
    INDEX_DATE_TOMORROW(3, 1),
    INDEX_DATE_AF_TOMORROW(4, 2);

    private int index;
    private int val;

    DateType(int index, int val) {
        this.index = index;
        this.val = val;
    }

    public int getIndex() {
        return index;
    }


    /**
     * Returns null for an index that no constant has, such as 5.
     */
    public static DateType parse(int index) {
        DateType data = null;
        for (DateType dateType : DateType.values()) {
            if (dateType.getIndex() == index) {
                data = dateType;
                break;
            }
        }
        return data;
    }


    public int getVal() {
        return val;
    }
}
