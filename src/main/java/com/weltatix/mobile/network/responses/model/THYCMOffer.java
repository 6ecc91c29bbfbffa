/*
 * Holds one option inside an offer: an option id, a mile total and a mile-to-cash rate as longs,
 * and the cash total, mile cash and exchange amount as strings, plus an order and a paxIndex. All
 * fields have plain getters and setters with no checks or conversions.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCMOffer implements Serializable {
    private int optionID;
    private long mileTotal;
    private long mileCashRate;
    /**
     * The cash amounts here are Strings, unlike the double cashTotal in THYCMOfferData, so they
     * cannot be added up without parsing them first.
     */
    private String cashTotal;
    private String mileCash;
    private String exchangeAmount;
    private int order;
    /**
     * The int fields default to 0 when never set, so a paxIndex or order of 0 looks the same as an
     * unset one.
     */
    private int paxIndex;

    public int getOptionID() {
        return optionID;
    }

    public void setOptionID(int optionID) {
        this.optionID = optionID;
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

    public String getCashTotal() {
        return cashTotal;
    }

    public void setCashTotal(String cashTotal) {
        this.cashTotal = cashTotal;
    }

    public String getMileCash() {
        return mileCash;
    }

    public void setMileCash(String mileCash) {
        this.mileCash = mileCash;
    }

    public String getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(String exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPaxIndex() {
        return paxIndex;
    }

    public void setPaxIndex(int paxIndex) {
        this.paxIndex = paxIndex;
    }
}
