/*
 * List entry that is either a header with text or a row wrapping a booking flight segment, as
 * chosen by the isHeader flag; only the option ID can change after construction.
 */
package com.weltatix.mobile.ui.reissue.util.model;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

public class FlightChangeItem {
    private boolean isHeader;
    private String headerText;
    private THYBookingFlightSegment segment;
    private String optionID;

    /**
     * Builds a non-header row with null header text and no option ID.
     */
    public FlightChangeItem(THYBookingFlightSegment segment) {
        this(false, null, segment);
    }

    public FlightChangeItem(boolean isHeader, String headerText, THYBookingFlightSegment segment) {
        this.isHeader = isHeader;
        this.headerText = headerText;
        this.segment = segment;
    }

    public FlightChangeItem(String optionID, boolean isHeader, String headerText, THYBookingFlightSegment segment) {
        this.optionID = optionID;
        this.isHeader = isHeader;
        this.headerText = headerText;
        this.segment = segment;
    }

    /**
     * Builds a header entry with no segment; the option ID stays null unless it is set later.
     */
    public FlightChangeItem(boolean isHeader, String headerText) {
        this(isHeader, headerText, null);
    }

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getHeaderText() {
        return headerText;
    }

    public THYBookingFlightSegment getSegment() {
        return segment;
    }

    public boolean isHeader() {
        return isHeader;
    }
}
