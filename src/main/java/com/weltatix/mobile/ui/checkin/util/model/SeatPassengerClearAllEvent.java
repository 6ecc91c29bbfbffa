/*
 * Has no fields, so a receiver can act only on its type.
 */
package com.weltatix.mobile.ui.checkin.util.model;

public class SeatPassengerClearAllEvent {
    public SeatPassengerClearAllEvent() {
    }
}
