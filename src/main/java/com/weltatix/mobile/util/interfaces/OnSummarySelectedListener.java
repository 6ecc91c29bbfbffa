/*
 * Reports, by flight position, whether a flight's detail or its summary was selected.
 */
package com.weltatix.mobile.util.interfaces;

public interface OnSummarySelectedListener {
    void onFlightDetailSelected(int flightPosition);
    void onSummarySelected(int flightPosition);
}
