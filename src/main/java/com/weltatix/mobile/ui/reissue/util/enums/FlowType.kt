/*
 * Lists the flow kinds as plain constants that carry no data, so each constant's name and
 * declaration order are its only identity. Reordering changes the ordinals, and renaming changes
 * the name strings.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class FlowType {
    REISSUE,
    BOOKING_WITH_SEAT,
    REISSUE_WITH_SEAT,
    SELECT_ONLY_SEAT,
    UPDATE_SEAT,
    UPDATE_SEAT_PETC,
    EXTRA_BAGGAGE,
    PAID_MEAL,
    MANAGE_BOOKING,
    BUSINESS_UPGRADE,
    BUSINESS_UPGRADE_FROM_MENU,
    SHOW_PNR_FORM,
    SHOW_MY_RESERVATIONS,
    SHOW_MY_FLIGHTS,
    SHOW_PAY_AND_FLY_PAYMENT_DETAILS,
    RETRY_FAILED_EMD,
    OUTBOUND,
    SPORT_EQUIPMENT,
    CIP_LOUNGE,
    PETC_AVIH,
    MANAGE_BOOKING_OLD,
    IRR_WKSC,
    BAGGAGE_TRACKING,
    PASSENGER_NAME_CHANGE
}
