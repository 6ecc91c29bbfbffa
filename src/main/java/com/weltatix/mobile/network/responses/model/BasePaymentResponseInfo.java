/*
 * Holds what a payment call returns: threeD status and popup timeout, web-view and Google Pay
 * parameters, EFT transfer details, order, token, session and tracking identifiers, reservation
 * details and EMD sale results. Most fields are read-only. Only the EFT info, the Google Pay
 * parameters, the BAE Visa banner flag and the EMD purchase result have setters, so client code
 * may patch those four after the response arrives. It implements Serializable so the whole object
 * can be passed on as one value.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.payment.GooglePayRequestParams;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;

import java.io.Serializable;
import java.util.ArrayList;

public class BasePaymentResponseInfo implements Serializable {

    /**
     * Primitive int, so a response without this value reads as 0 rather than null.
     */
    private int remainingMileAmount;
    private EftInfo eftInfo;
    private ThreeDStatus threeD;
    /**
     * Boxed Long, so a missing value stays null; callers must check for null before unboxing it
     * into a long, or the unboxing throws.
     */
    private Long threeDPopupTimeout;
    private PaymentWebViewParams clientViewParams;
    private GooglePayRequestParams applePayGooglePayRequestParams;
    private String orderId;
    /**
     * Primitive boolean, so an absent value reads as false, the same as an explicit failure.
     */
    private boolean paymentSuccessful;
    private String paymentToken;
    private String browserSessionId;
    private String paymentTrackId;
    private THYReservationDetailInfo reservationDetailsInfo;
    /**
     * getEmdInfoList returns this list itself, so any change a caller makes shows up in this
     * object too.
     */
    private ArrayList<THYEmdSaleInfo> emdInfoList;
    private THYEmdPurchaseResultInfo emdPurchaseResultInfo;
    private String notifTopic;
    private String transactionDate;
    /**
     * The is-prefixed field name is the key that reflective binding reads; the getter shares the
     * name isCardSubmission.
     */
    private boolean isCardSubmission;
    private boolean showBaeVisaBanner;
    private WorldPayJwtToken worldPayJwtToken;

    public int getRemainingMileAmount() {
        return remainingMileAmount;
    }

    public boolean isShowBaeVisaBanner() {
        return showBaeVisaBanner;
    }

    public void setShowBaeVisaBanner(boolean showBaeVisaBanner) {
        this.showBaeVisaBanner = showBaeVisaBanner;
    }

    public WorldPayJwtToken getWorldPayJwtToken() {
        return worldPayJwtToken;
    }

    public EftInfo getEftInfo() {
        return eftInfo;
    }

    public void setEftInfo(EftInfo eftInfo) {
        this.eftInfo = eftInfo;
    }

    public ThreeDStatus getThreeD() {
        return threeD;
    }

    public Long getThreeDPopupTimeout() {
        return threeDPopupTimeout;
    }

    public String getPaymentTrackId() {
        return paymentTrackId;
    }

    public boolean isCardSubmission() {
        return isCardSubmission;
    }

    public PaymentWebViewParams getClientViewParams() {
        return clientViewParams;
    }

    public GooglePayRequestParams getApplePayGooglePayRequestParams() {
        return applePayGooglePayRequestParams;
    }

    public void setApplePayGooglePayRequestParams(GooglePayRequestParams applePayGooglePayRequestParams) {
        this.applePayGooglePayRequestParams = applePayGooglePayRequestParams;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isPaymentSuccessful() {
        return paymentSuccessful;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getBrowserSessionId() {
        return browserSessionId;
    }

    public THYReservationDetailInfo getReservationDetailsInfo() {
        return reservationDetailsInfo;
    }

    public ArrayList<THYEmdSaleInfo> getEmdInfoList() {
        return emdInfoList;
    }

    public String getNotifTopic() {
        return notifTopic;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public THYEmdPurchaseResultInfo getEmdPurchaseResultInfo() {
        return emdPurchaseResultInfo;
    }

    public void setEmdPurchaseResultInfo(THYEmdPurchaseResultInfo emdPurchaseResultInfo) {
        this.emdPurchaseResultInfo = emdPurchaseResultInfo;
    }
}
