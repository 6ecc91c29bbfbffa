/*
 * Tells the two saved flight list sections apart: bookings and award tickets.
 */
package com.weltatix.mobile.ui.miles.model.enums;

public enum SavedFlightListSectionType {
    BOOKING,
    AWARD_TICKET
}
