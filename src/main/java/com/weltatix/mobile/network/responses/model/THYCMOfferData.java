/*
 * Groups one offer entry: cash and tax totals as doubles, a mile total and mile cash rate as
 * longs, an order, a selectable flag, the list of THYCMOffer options and the THYBookingPriceInfo
 * it is priced on. Values are stored exactly as given, and nothing here checks that the option
 * list matches the totals.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCMOfferData implements Serializable {
    /**
     * Doubles store binary fractions, so an amount such as 0.1 is not held exactly. Any rounding
     * for display is left to the caller.
     */
    private double cashTotal;
    private double taxTotal;
    private long mileTotal;
    private long mileCashRate;
    private int order;
    /**
     * Defaults to false, so an entry is not selectable unless this flag is set.
     */
    private boolean offerSelectable;

    private ArrayList<THYCMOffer> cmOfferList;
    private THYBookingPriceInfo priceInfo;

    public double getCashTotal() {
        return cashTotal;
    }

    public void setCashTotal(double cashTotal) {
        this.cashTotal = cashTotal;
    }

    public double getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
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

    public ArrayList<THYCMOffer> getCmOfferList() {
        return cmOfferList;
    }

    public void setCmOfferList(ArrayList<THYCMOffer> cmOfferList) {
        this.cmOfferList = cmOfferList;
    }

    public THYBookingPriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * Stores the reference itself, so this entry and any other holder of the same
     * THYBookingPriceInfo see the same changes, such as a call to setSelectedPrice.
     */
    public void setPriceInfo(THYBookingPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }
}
