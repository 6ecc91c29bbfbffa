package com.weltatix.mobile.util.enums;

/**
 * Segment status codes of a flight affected by an irregularity.
 */
public enum FlightIRRStatus {
    HK,
    SC,
    KK,
    WK,
    NO,
    UNAVAILABLE;

    /**
     * The status with the given code; UNAVAILABLE for a null or unknown code.
     */
    public static FlightIRRStatus parse(String status) {
        if (status != null) {
            for (FlightIRRStatus value : values()) {
                if (value.name().equalsIgnoreCase(status)) {
                    return value;
                }
            }
        }
        return UNAVAILABLE;
    }
}
