/*
 * Holds one booking price cell: cabin title, price text, drawable and background resource ids,
 * selection and business flags, and the BookingPriceType that
 * FlightSearchViewModel.onBookingPriceSelected uses to look up the matching price info. Every
 * value is set from outside; the only derived value is isPriceVisible.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import android.text.SpannableString;

import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;

public class PriceInfoViewModel {

    private String cabinTitle;
    private SpannableString price;
    private int radioDrawable;
    private int backgroundColorId;

    /**
     * True marks a cell with no price; isPriceVisible returns the inverse, and
     * FlightSearchViewModel ignores taps on such cells.
     */
    private boolean noPriceVisible;
    private boolean isSelected;
    private boolean isBusiness;
    private BookingPriceType bookingPriceType;

    /**
     * Reads the field written by setBackgroundColorId even though the names differ; it holds a
     * resource id, not a colour.
     */
    public int getBackgroundColorById() {
        return backgroundColorId;
    }

    public int getRadioDrawable() {
        return radioDrawable;
    }

    /**
     * Used as the key when the row looks up the price info for this cell, so a null type leaves
     * the lookup without a key.
     */
    public BookingPriceType getBookingPriceType() {
        return bookingPriceType;
    }

    public void setBookingPriceType(BookingPriceType bookingPriceType) {
        this.bookingPriceType = bookingPriceType;
    }

    public String getCabinTitle() {
        return cabinTitle;
    }

    public void setCabinTitle(String cabinTitle) {
        this.cabinTitle = cabinTitle;
    }

    public SpannableString getPrice() {
        return price;
    }

    public void setPrice(SpannableString price) {
        this.price = price;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public boolean isNoPriceVisible() {
        return noPriceVisible;
    }

    public boolean isPriceVisible() {
        return !noPriceVisible;
    }

    public void setNoPriceVisible(boolean noPriceVisible) {
        this.noPriceVisible = noPriceVisible;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setRadioDrawable(int radioDrawable) {
        this.radioDrawable = radioDrawable;
    }

    public void setBackgroundColorId(int id) {
        this.backgroundColorId = id;
    }
}
