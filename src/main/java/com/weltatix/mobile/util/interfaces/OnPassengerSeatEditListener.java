/*
 * Reports a request to edit a seat, with the passenger number, the current seat and paxId.
 */
package com.weltatix.mobile.util.interfaces;

public interface OnPassengerSeatEditListener {
    void onSeatEditClicked(String passengerNo, String currentSeat, int paxId);
}
