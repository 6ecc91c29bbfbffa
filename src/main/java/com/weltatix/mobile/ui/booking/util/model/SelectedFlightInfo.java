/*
 * Pairs an int parentItemIndex with a THYBookingPriceInfo. Both are given to the constructor and
 * can be replaced later through setters.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;

public class SelectedFlightInfo {

    private int parentItemIndex;
    private THYBookingPriceInfo bookingPriceInfo;

    public SelectedFlightInfo(int parentItemIndex, THYBookingPriceInfo bookingPriceInfo) {
        this.parentItemIndex = parentItemIndex;
        this.bookingPriceInfo = bookingPriceInfo;
    }

    /**
     * Builds a debug string such as SelectedFlightInfo{parentItemIndex=2, bookingPriceInfo=...}.
     * The price part comes from THYBookingPriceInfo's own toString, or the word null when it is
     * unset.
     */
    @Override
    public String toString() {
        return "SelectedFlightInfo{" +
                "parentItemIndex=" + parentItemIndex +
                ", bookingPriceInfo=" + bookingPriceInfo +
                '}';
    }

    public THYBookingPriceInfo getBookingPriceInfo() {
        return bookingPriceInfo;
    }

    public void setBookingPriceInfo(THYBookingPriceInfo bookingPriceInfo) {
        this.bookingPriceInfo = bookingPriceInfo;
    }

    public int getParentItemIndex() {
        return parentItemIndex;
    }

    public void setParentItemIndex(int parentItemIndex) {
        this.parentItemIndex = parentItemIndex;
    }
}
