/*
 * Pairs each flight-length category with a display string in value, such as "Short Haul".
 */
package com.weltatix.mobile.util.analytics.common;

public enum  AnalyticsFlightDurationType {
    SHORT_HAUL("Short Haul"),
    LONG_HAUL("Long Haul");

    public String value;

    AnalyticsFlightDurationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
