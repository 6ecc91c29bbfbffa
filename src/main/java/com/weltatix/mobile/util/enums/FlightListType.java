package com.weltatix.mobile.util.enums;

/**
 * Kinds of flight lists, by route and cabin.
 */
public enum FlightListType {
    DOMESTIC,
    INTERNATIONAL,
    INTERNATIONAL_ECONOMY,
    INTERNATIONAL_BUSINESS,
    INTERNATIONAL_STUDENT
}
