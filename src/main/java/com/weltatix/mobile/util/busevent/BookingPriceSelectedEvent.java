/*
 * Immutable event carrying the index of a booking price option, fixed at construction.
 */
package com.weltatix.mobile.util.busevent;

public class BookingPriceSelectedEvent {

    private int optionIndex;

    public BookingPriceSelectedEvent(int optionIndex) {
        this.optionIndex = optionIndex;
    }

    public int getOptionIndex() {
        return optionIndex;
    }
}
