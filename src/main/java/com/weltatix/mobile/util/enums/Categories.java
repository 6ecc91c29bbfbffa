package com.weltatix.mobile.util.enums;

/**
 * Service categories of a passenger's ancillary services.
 */
public enum Categories {
    SEAT,
    BAGGAGE,
    SPEQ,
    CIP
}
