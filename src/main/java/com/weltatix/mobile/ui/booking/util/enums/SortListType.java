/*
 * Flight-list sort keys parsed from their exact names, each with a fixed lowercase label for
 * analytics.
 */
package com.weltatix.mobile.ui.booking.util.enums;

import android.text.TextUtils;

public enum SortListType {

    ARRIVE, DEPART, PRICE, DURATION, STOPS, RECOMMENDED;

    public static SortListType parse(String type) {

        for (SortListType brandType : SortListType.values()) {

            if (TextUtils.equals(type, brandType.name())) return brandType;
        }

        return null;
    }

    /**
     * Labels differ from the names; for example, ARRIVE becomes "arrival date" and RECOMMENDED
     * becomes "customflightorder". The final "" is returned for any constant without a case here,
     * and every current constant has one.
     */
    public String getSortTypeValueForAnalytics() {
        switch (this) {
            case ARRIVE:
                return "arrival date";
            case DEPART:
                return "departure date";
            case PRICE:
                return "price";
            case DURATION:
                return "duration";
            case STOPS:
                return "stops";
            case RECOMMENDED:
                return "customflightorder";
        }
        return "";
    }
}
