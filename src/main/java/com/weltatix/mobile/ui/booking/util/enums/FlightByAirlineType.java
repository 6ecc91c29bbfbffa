/*
 * Three airline groupings. parse matches exact, case-sensitive names and returns null for unknown
 * text or null input.
 */
package com.weltatix.mobile.ui.booking.util.enums;

import android.text.TextUtils;

public enum FlightByAirlineType {

    THY, AJET, OTHER;

    public static FlightByAirlineType parse(String type) {

        for (FlightByAirlineType flightByAirlineType : FlightByAirlineType.values()) {

            if (TextUtils.equals(type, flightByAirlineType.name())) return flightByAirlineType;
        }

        return null;
    }
}
