/*
 * Click callbacks from a manage-detail view: flight status by departure and arrival codes, flight
 * details by position or id, and fare notes.
 */
package com.weltatix.mobile.util.interfaces;

public interface OnManageDetailListener {
    void onClickedFlightStatus(String departureCode, String arrivalCode);
    void onClickedFlightDetails(int position);
    void onClickedFlightDetail(int flightId);
    void onClickedFareNotes(int semanticCodeId);
}
