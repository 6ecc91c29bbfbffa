/*
 * Mutable holder for one group of booking offers: the offer list, cash and mile totals, a
 * mile-to-cash rate, currency, display order, price info and two independent flags, one for the
 * current selection and one for whether selection is allowed. Every accessor only reads or writes
 * its own field, with no validation or derived values. Totals and list stay consistent only if
 * callers set them together.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYCMOffer;

import java.util.ArrayList;

public class CMOffersModel {
    /**
     * Stored and returned as the same reference, so a caller changing the list it passed in or got
     * back changes this model too.
     */
    private ArrayList<THYCMOffer> cmOfferList;
    /**
     * Set independently of offerSelectable; nothing here prevents selected being true while
     * offerSelectable is false.
     */
    private boolean selected;

    private double cashTotal;
    private long mileTotal;
    /**
     * A long, so the rate can only hold whole numbers; a fractional rate cannot be stored here.
     */
    private long mileCashRate;
    private String currency;
    /**
     * Any int is accepted and nothing checks that orders are unique across models; it defaults to
     * 0 until set.
     */
    private int order;

    private THYBookingPriceInfo priceInfo;

    private boolean offerSelectable;

    public ArrayList<THYCMOffer> getCmOfferList() {
        return cmOfferList;
    }

    public void setCmOfferList(ArrayList<THYCMOffer> cmOfferList) {
        this.cmOfferList = cmOfferList;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getCashTotal() {
        return cashTotal;
    }

    public void setCashTotal(double cashTotal) {
        this.cashTotal = cashTotal;
    }

    public long getMileTotal() {
        return mileTotal;
    }

    public void setMileTotal(long mileTotal) {
        this.mileTotal = mileTotal;
    }

    public long getMileCashRate() {
        return mileCashRate;
    }

    public void setMileCashRate(long mileCashRate) {
        this.mileCashRate = mileCashRate;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isOfferSelectable() {
        return offerSelectable;
    }

    public void setOfferSelectable(boolean offerSelectable) {
        this.offerSelectable = offerSelectable;
    }

    public THYBookingPriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(THYBookingPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }
}
