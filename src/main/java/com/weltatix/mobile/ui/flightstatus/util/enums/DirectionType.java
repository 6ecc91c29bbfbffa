/*
 * Lists three values with no data attached: FLIGHT_NUMBER, ROUTE and AIRPORT.
 */
package com.weltatix.mobile.ui.flightstatus.util.enums;

public enum DirectionType {
    FLIGHT_NUMBER,
    ROUTE,
    AIRPORT
}
