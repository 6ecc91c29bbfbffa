/*
 * Stop-count filters parsed from their exact names, each able to report how many flight segments
 * it stands for.
 */
package com.weltatix.mobile.ui.booking.util.enums;

import android.text.TextUtils;

public enum FilterListType {

    DIRECT, ONESTOP, TWOSTOP;

    public static FilterListType parse(String type) {

        for (FilterListType brandType : FilterListType.values()) {

            if (TextUtils.equals(type, brandType.name())) return brandType;
        }

        return null;
    }

    /**
     * Segments are stops plus one: DIRECT gives 1, ONESTOP 2 and TWOSTOP 3. The trailing -1
     * satisfies javac, which requires a return after a switch over an enum.
     */
    public int getFlightSegmentCount() {
        switch (this) {
            case DIRECT:
                return  1;

            case ONESTOP:
                return 2;

            case TWOSTOP:
                return 3;
        }
        return -1;
    }
}
