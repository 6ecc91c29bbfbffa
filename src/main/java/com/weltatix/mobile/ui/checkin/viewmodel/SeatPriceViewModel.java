/*
 * Holds one seat price row for display: an icon int, a styled price string and a seat type label,
 * each set through a setter that returns this for chaining.
 */
package com.weltatix.mobile.ui.checkin.viewmodel;

import android.text.SpannableString;

/**
 * No constructor sets any field, so seatIcon is 0 and the other two fields are null until their
 * setters run.
 */
public class SeatPriceViewModel{
    private int seatIcon;
    private SpannableString seatPrice;
    private String seatType;

    public int getSeatIcon() {
        return seatIcon;
    }

    public SeatPriceViewModel setSeatIcon(int seatIcon) {
        this.seatIcon = seatIcon;

        return this;
    }

    public SpannableString getSeatPrice() {
        return seatPrice;
    }

    public SeatPriceViewModel setSeatPrice(SpannableString seatPrice) {
        this.seatPrice = seatPrice;

        return this;
    }

    public String getSeatType() {
        return seatType;
    }

    public SeatPriceViewModel setSeatType(String seatType) {
        this.seatType = seatType;

        return this;
    }
}
