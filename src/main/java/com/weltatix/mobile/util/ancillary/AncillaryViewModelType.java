/*
 * Names the kinds an ancillary view model can report; each implementing class here returns one
 * fixed constant from getAncillaryViewModelType.
 */
package com.weltatix.mobile.util.ancillary;

public enum AncillaryViewModelType {

    // Global Ones
    FLIGHT_HEADER,
    PASSENGER_SEAT,
    TRANSPARENT_DIVIDER,
    HORIZONTAL_LINE_DIVIDER,

    // extra baggage
    PASSENGER_BAGGAGE,

    BAGGAGE_FLIGHT_HEADER,
    INSURANCE_FARE,
    INSURANCE_DETAIL,
    PAID_MEAL,
    PAID_MEAL_FLIGHT_HEADER,
    PASSENGER_SPEQ,
    PASSENGER_SPEQ_HEADER,
    FLIGHT_HEADER_NEW,
    CIP_SELECTION,
    CIP_LOUNGE_HEADER,
    PACKAGE_OFFER_SELECTION,
    PETC_AVIH_DETAIL,
}
