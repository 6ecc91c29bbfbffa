/*
 * Holds a fares lookup response: traveler and passenger type lists, price info and price summary
 * components. It also has a reference number, transaction identifier, location and time, a
 * multi-currency flag, origin-destination options, and three money values (two totals and a
 * discount). Discount, reference number and both totals have setters; everything else is
 * read-only.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;
import java.util.ArrayList;

public class THYFaresResponse implements Serializable {

    /**
     * Read through getGrandTaxTotal and written through setGrandTotalFare.
     */
    private THYFare grandTotalFare;
    private THYFare discount;

    private ArrayList<THYTravelerPassenger> airTraveler;

    private ArrayList<THYPassengerTypeReq> passengerType;

    private THYBookingPriceInfo priceInfo;
    /**
     * Read through getGrandTotal and written through setGrandTotal. This is a different field from
     * grandTotalFare, so setting one total leaves the other unchanged.
     */
    private THYFare totalFare;

    private ArrayList<THYPriceSummary> priceSummaryComponentList;
    private String referenceNo;

    private String transactionIdentifier;
    private String transactionLocation;
    /**
     * Transaction time is kept as an unparsed string.
     */
    private String transactionTime;
    private boolean multiCurrency;
    private ArrayList<THYOriginDestinationOption> originDestinationOptionList;

    public ArrayList<THYTravelerPassenger> getAirTraveler() {
        return airTraveler;
    }

    public THYFare getDiscount() {
        return discount;
    }

    public void setDiscount(THYFare discount) {
        this.discount = discount;
    }

    /**
     * Returns grandTotalFare, not totalFare; the getter name does not follow the field name.
     */
    public THYFare getGrandTaxTotal() {
        return this.grandTotalFare;
    }

    public THYFare getGrandTotal() {
        return totalFare;
    }

    /**
     * Sets grandTotalFare, the value getGrandTaxTotal returns. setGrandTotal below writes
     * totalFare instead.
     */
    public void setGrandTotalFare(THYFare grandTotal) {
        this.grandTotalFare = grandTotal;
    }

    public void setGrandTotal(THYFare grandTotal) {
        this.totalFare = grandTotal;
    }

    public THYBookingPriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * The getter name drops "List" from the field name and returns the stored list itself.
     */
    public ArrayList<THYPriceSummary> getPriceSummaryComponents() {
        return priceSummaryComponentList;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public String getTransactionLocation() {
        return transactionLocation;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public boolean isMultiCurrency() {
        return multiCurrency;
    }

    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptionList() {
        return originDestinationOptionList;
    }
}
