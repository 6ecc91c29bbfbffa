/*
 * Read-only result of a payment processing step. It holds bank transfer details (bank, URL, IBAN,
 * receiver, EFT reference), 3-D Secure data (URL, parameters, popup flag and timeout, version, a
 * WorldPay JWT token), tokens and IDs, status flags and a ticket time limit. The Gson annotation
 * shows the fields are filled by Gson. With no setters, an absent key leaves an object field or
 * the boxed timeout null and a flag false.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class THYProcessPaymentInfo implements Serializable {
    private String bankName;
    private String bankUrl;
    private boolean checkRes;
    private String browserSessionId;
    private String eftReferenceNumber;
    private String iban;
    private ArrayList<THYThreeDParam> payParamList;
    private String paymentToken;
    private boolean paymentSuccessful;
    private String paymentTrackId;
    private String receiver;
    private String receiverDesc;
    /**
     * Gson reads the JSON key "prePaymentMilesDetail" into this field. The Java name
     * startPaymentDetail is not used as the key.
     */
    @SerializedName("prePaymentMilesDetail")
    private THYStartPaymentDetail startPaymentDetail;
    private String statusCode;
    /**
     * A boxed Long, unlike the primitive flags, so an absent timeout is null rather than 0.
     * Callers must check for null before unboxing it to long, or a NullPointerException follows.
     */
    private Long threeDSecurePopupTimeout;
    private boolean threeDSecurePopup;
    private boolean threeDRes;
    private String threeDUrl;
    private String ticketTimeLimit;
    private String orderId;
    private String cardType;
    private String placeOfOrigin;
    private String storeType;
    private String threeDSVersion;
    private WorldPayJwtToken worldPayJwtToken;

    public String getThreeDSVersion() {
        return threeDSVersion;
    }

    public WorldPayJwtToken getWorldPayJwtToken() {
        return worldPayJwtToken;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankUrl() {
        return this.bankUrl;
    }

    public String getBrowserSessionId() {
        return this.browserSessionId;
    }

    public String getEftReferenceNumber() {
        return this.eftReferenceNumber;
    }

    public String getIban() {
        return this.iban;
    }

    public ArrayList<THYThreeDParam> getPayParamList() {
        return this.payParamList;
    }

    public String getPaymentToken() {
        return this.paymentToken;
    }

    public String getPaymentTrackId() {
        return this.paymentTrackId;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public String getReceiverDesc() {
        return this.receiverDesc;
    }

    public THYStartPaymentDetail getStartPaymentDetail() {
        return this.startPaymentDetail;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public Long getThreeDSecurePopupTimeout() {
        return this.threeDSecurePopupTimeout;
    }

    public String getThreeDUrl() {
        return this.threeDUrl;
    }

    public String getTicketTimeLimit() {
        return this.ticketTimeLimit;
    }

    public boolean isCheckRes() {
        return this.checkRes;
    }

    /**
     * Stored separately from statusCode; this getter does not consult the status code.
     */
    public boolean isPaymentSuccessful() {
        return this.paymentSuccessful;
    }

    public boolean isThreeDRes() {
        return this.threeDRes;
    }

    public boolean isThreeDSecurePopup() {
        return this.threeDSecurePopup;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getPlaceOfOrigin() {
        return this.placeOfOrigin;
    }

    public String getStoreType() {
        return this.storeType;
    }
}
