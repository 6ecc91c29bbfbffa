/*
 * Twelve constants; values() and ordinal() follow this order, so inserting one shifts later
 * ordinals.
 */
package com.weltatix.mobile.util.payment;

public enum SsrType {
    SEAT,
    EXTRA_BAGGAGE,
    INSURANCE,
    PAID_MEAL,
    BUP,
    SPORTS_EQUIPMENT,
    CIP_LOUNGE,
    PACKAGE_OFFER,
    BAE_VISA,
    SEAT_PACKAGE_OFFER,
    PETC_AVIH,
    PASSENGER_NAME_CHANGE
}
