/*
 * Carries no data; the event's type alone is the signal.
 */
package com.weltatix.mobile.util.seat;

public class SeatPriceConfirmEvent {
}
