/*
 * The top-level result of an offer request. It holds a success flag, status code and combined
 * message for the outcome; the ffid, pnr and surname values; the payment currency code; a master
 * offer id; a card type as a key-value pair; total miles; and the list of THYCMOfferData entries.
 * Every field has a plain getter and setter, so the object holds exactly what was put into it and
 * computes nothing. success and statusCode are separate fields, and nothing here keeps them
 * consistent with each other or with whether offerServiceInfo is filled.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCMOffers implements Serializable {
    private THYKeyValue cardType;
    /**
     * Defaults to false, so an instance that was never filled reports failure.
     */
    private boolean success;
    private String ffid;
    private String combinedMessage;
    private String statusCode;
    private String pnr;
    private String surname;
    private String paymentCurrencyCode;
    private String masterOfferID;
    /**
     * An int, while THYCMOfferData keeps its mileTotal as a long. Any value copied in here must
     * fit the int range, which tops out at 2,147,483,647.
     */
    private int totalMiles;
    /**
     * Null until it is set. The getter returns the stored list itself, not a copy.
     */
    private ArrayList<THYCMOfferData> offerServiceInfo;

    public THYKeyValue getCardType() {
        return cardType;
    }

    public void setCardType(THYKeyValue cardType) {
        this.cardType = cardType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getFfid() {
        return ffid;
    }

    public void setFfid(String ffid) {
        this.ffid = ffid;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }

    public void setCombinedMessage(String combinedMessage) {
        this.combinedMessage = combinedMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPaymentCurrencyCode() {
        return paymentCurrencyCode;
    }

    public void setPaymentCurrencyCode(String paymentCurrencyCode) {
        this.paymentCurrencyCode = paymentCurrencyCode;
    }

    public String getMasterOfferID() {
        return masterOfferID;
    }

    public void setMasterOfferID(String masterOfferID) {
        this.masterOfferID = masterOfferID;
    }

    public int getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(int totalMiles) {
        this.totalMiles = totalMiles;
    }

    public ArrayList<THYCMOfferData> getOfferServiceInfo() {
        return offerServiceInfo;
    }

    public void setOfferServiceInfo(ArrayList<THYCMOfferData> offerServiceInfo) {
        this.offerServiceInfo = offerServiceInfo;
    }
}
