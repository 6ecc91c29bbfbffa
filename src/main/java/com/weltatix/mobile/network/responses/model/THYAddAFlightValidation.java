/*
 * Carries the result of validating a booking change: refund and payment flags, payment and
 * cancel-price items, grand totals, price summaries, passenger and traveler lists, payback
 * allocations, EMD records, itinerary options, contact, fare summary, change type and wallet
 * refund texts. Only the EMD refund label info and the wallet refund offer info have setters;
 * every other field is read-only. The lists are returned as stored references.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;

import java.io.Serializable;
import java.util.ArrayList;

public class THYAddAFlightValidation implements Serializable {

    /**
     * full, refund, tlvrefund, grandTotalPayment, ticketed and onlyDivertRefund are independent
     * booleans, and no method here checks how they combine.
     */
    private boolean full;
    private EmdRefundLabelInfo emdRefundLabelInfo;
    private boolean refund;
    /**
     * The JSON key is tlvRefund, while the field and its getter isTlvrefund use a lower-case r.
     * The annotation keeps the key and field linked, and without it the flag would stay false.
     */
    @SerializedName("tlvRefund")
    private boolean tlvrefund;
    private boolean grandTotalPayment;
    private ArrayList<THYPaymentItem> paymentItems;
    private ArrayList<THYCancelPriceItem> cancelPriceList;
    private THYFare grandTotal;
    private THYFare grandTaxTotal;
    private ArrayList<THYPriceSummary> priceSummaryComponentList;
    /**
     * The passenger type and traveler lists use types from the requests.model package, and contact
     * uses ContactPassenger from the booking UI package, so this response model depends on both
     * packages.
     */
    private ArrayList<THYPassengerTypeReq> passengerTypeQuantityList;
    private ArrayList<THYTravelerPassenger> airTravelerList;
    private ArrayList<THYAllocatePayback> allocatePayback;
    private ArrayList<THYEMDInfo> emdInfos;
    private boolean ticketed;
    /**
     * Starts at false, which a boolean holds anyway, so the flag is false unless the data sets it.
     */
    private boolean onlyDivertRefund = false;
    private ArrayList<THYOriginDestinationOption> originDestinationOptionList;
    private ContactPassenger contact;
    private THYFareSummary fareSummary;
    private String changeType;
    /**
     * An int that reads 0 when absent; the shown code gives its values no meaning.
     */
    private int messageExistPaymentType;
    private String refundFormUrl;
    private WalletRefundOfferInfo walletRefundOfferInfo;
    /**
     * The two wallet messages are plain strings kept next to walletRefundOfferInfo, and either may
     * be null.
     */
    private String walletRefundOfferMessage;
    private String walletRefundOfferNotApplicableMessage;
    private boolean hasApprovalCode;

    public boolean isOnlyDivertRefund(){
        return onlyDivertRefund;
    }
    public THYFare getGrandTaxTotal() {
        return grandTaxTotal;
    }

    public EmdRefundLabelInfo getEmdRefundLabelInfo() {
        return emdRefundLabelInfo;
    }

    public void setEmdRefundLabelInfo(EmdRefundLabelInfo emdRefundLabelInfo) {
        this.emdRefundLabelInfo = emdRefundLabelInfo;
    }

    public String getChangeType() {
        return changeType;
    }

    public int getMessageExistPaymentType() {
        return messageExistPaymentType;
    }

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public ArrayList<THYAllocatePayback> getAllocatePayback() {
        return allocatePayback;
    }

    public ArrayList<THYCancelPriceItem> getCancelPriceList() {
        return cancelPriceList;
    }

    public ContactPassenger getContact() {
        return contact;
    }

    public ArrayList<THYEMDInfo> getEmdInfos() {
        return emdInfos;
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

    public boolean isTlvrefund() {
        return tlvrefund;
    }

    public String getRefundFormUrl() {
        return refundFormUrl;
    }

    public WalletRefundOfferInfo getWalletRefundOfferInfo() {
        return walletRefundOfferInfo;
    }

    public void setWalletRefundOfferInfo(WalletRefundOfferInfo walletRefundOfferInfo) {
        this.walletRefundOfferInfo = walletRefundOfferInfo;
    }

    public String getWalletRefundOfferMessage() {
        return walletRefundOfferMessage;
    }

    public String getWalletRefundOfferNotApplicableMessage() {
        return walletRefundOfferNotApplicableMessage;
    }

    public boolean isHasApprovalCode() {
        return hasApprovalCode;
    }
}
