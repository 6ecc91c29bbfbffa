/*
 * Four reservation status constants, with no fields and no parsing helper.
 */
package com.weltatix.mobile.ui.booking.util.enums;

public enum BookingResStatus {

	Book, Quote, PayAndFly, Initiate
}
