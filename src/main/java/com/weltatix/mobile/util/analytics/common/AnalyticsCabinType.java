/*
 * Enum names label a booking's cabin; FlightDimensionsUtil sends Economy or Mixed by name.
 */
package com.weltatix.mobile.util.analytics.common;

public enum  AnalyticsCabinType {
    Economy,
    Business,
    Mixed
}
