/*
 * Carries the result of an infant-addition calculation: flight options, travelers, grand total,
 * fare summary, payment items, passenger type quantities, cancel or refund prices, price summary
 * components, the contact, and four flags. Every value has a getter and none has a setter, so
 * within this class an instance is only read. The traveler and passenger-count lists reuse the
 * request types THYTravelerPassenger and THYPassengerTypeReq, so a change to those request classes
 * also changes the shape of this response.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCalculateInfantAdditionInfo implements Serializable {

    private ArrayList<THYOriginDestinationOption> originDestinationOptionList; // Seferlerin listesi
    private ArrayList<THYTravelerPassenger> airTravelerList; // Yolcu listesi
    private THYFare grandTotal; // Genel toplam bilgisi
    private THYFareSummary fareSummary;
    private ArrayList<THYPaymentItem> paymentItems;
    private ArrayList<THYPassengerTypeReq> passengerTypeQuantityList; // Yolcu türleri ve sayıları
    private ArrayList<THYCancelPriceItem> cancelPriceList; // Yolcu refund veya cancel fiyat bilgisi listesi
    private ArrayList<THYPriceSummary> priceSummaryComponentList;
    /**
     * The four flags default to false when absent, so an unfilled instance reads as no refund, no
     * grand-total payment, not full and not ticketed.
     */
    private boolean refund;
    private boolean grandTotalPayment;
    private boolean full;
    private boolean ticketed;
    /**
     * ContactPassenger comes from a UI model package, not the response model package. It must
     * still be Serializable for this class to be written out with a contact set.
     */
    private ContactPassenger contact;

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public ArrayList<THYCancelPriceItem> getCancelPriceList() {
        return cancelPriceList;
    }

    public ContactPassenger getContact() {
        return contact;
    }

    public THYFareSummary getFareSummary() {
        return fareSummary;
    }

    public THYFare getGrandTotal() {
        return grandTotal;
    }

    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptionList() {
        return originDestinationOptionList;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypeQuantityList() {
        return passengerTypeQuantityList;
    }

    public ArrayList<THYPaymentItem> getPaymentItems() {
        return paymentItems;
    }

    public ArrayList<THYPriceSummary> getPriceSummaryComponentList() {
        return priceSummaryComponentList;
    }

    public boolean isFull() {
        return full;
    }

    public boolean isGrandTotalPayment() {
        return grandTotalPayment;
    }

    public boolean isRefund() {
        return refund;
    }

    public boolean isTicketed() {
        return ticketed;
    }
}
