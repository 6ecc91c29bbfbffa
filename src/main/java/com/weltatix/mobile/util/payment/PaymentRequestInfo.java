/*
 * Collects what one payment request carries in a single serializable object: order, token and
 * tracking identifiers, the pspTypeInfo, payment, browser and billing details, view parameters, a
 * transaction type and three flags. Most setters return the instance so it can be filled by a
 * chain of calls, while setBaeVisaSelected and setClientViewParams return void. No value is
 * checked or derived, so each getter returns what was stored, or null or false by default.
 */
package com.weltatix.mobile.util.payment;

import com.weltatix.mobile.network.requests.model.THYBillingInfo;
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.responses.model.THYPspInfo;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;

import java.io.Serializable;

/**
 * Java serialization of an instance fails with NotSerializableException if any non-null field
 * holds an object whose class is not serializable.
 */
public class PaymentRequestInfo implements Serializable {

    private String orderId;
    private String paymentToken;
    private String paymentTrackingId;

    private THYPspInfo pspTypeInfo;
    private THYPaymentInfo paymentInfo;
    private THYClientBrowserDetail browserDetail;
    private PaymentWebViewParams clientViewParams;
    private TransactionType transactionType;

    /**
     * Wrapper Booleans start as null, unlike baeVisaSelected, so callers can tell never-set from
     * false; unboxing a null result in a condition throws NullPointerException.
     */
    private Boolean cardSubmissionAccepted;
    /**
     * Primitive, so it reads false until setBaeVisaSelected is called.
     */
    private boolean baeVisaSelected;
    private Boolean cardSubmissionNeeded;
    private THYBillingInfo billingInfo;

    public boolean isBaeVisaSelected() {
        return baeVisaSelected;
    }
    /**
     * Returns void, so it cannot sit inside a setter chain.
     */
    public void setBaeVisaSelected(boolean baeVisaSelected) {
        this.baeVisaSelected = baeVisaSelected;
    }
    public THYClientBrowserDetail getBrowserDetail() {
        return browserDetail;
    }
    public PaymentWebViewParams getClientViewParams() {
        return clientViewParams;
    }
    /**
     * Returns this for chaining, e.g. new
     * PaymentRequestInfo().setOrderId(id).setPaymentToken(token).
     */
    public PaymentRequestInfo setBrowserDetail(THYClientBrowserDetail browserDetail) {
        this.browserDetail = browserDetail;
        return this;
    }
    public Boolean getCardSubmissionNeeded() {
        return cardSubmissionNeeded;
    }

    public PaymentRequestInfo setCardSubmissionNeeded(Boolean cardSubmissionNeeded) {
        this.cardSubmissionNeeded = cardSubmissionNeeded;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Also returns void, so it is set in its own statement after any chain.
     */
    public void setClientViewParams(PaymentWebViewParams clientViewParams) {
        this.clientViewParams = clientViewParams;
    }

    public PaymentRequestInfo setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public THYPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public PaymentRequestInfo setPaymentInfo(THYPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
        return this;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public PaymentRequestInfo setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
        return this;
    }

    public String getPaymentTrackingId() {
        return paymentTrackingId;
    }

    public PaymentRequestInfo setPaymentTrackingId(String paymentTrackingId) {
        this.paymentTrackingId = paymentTrackingId;
        return this;
    }

    public THYPspInfo getPspTypeInfo() {
        return pspTypeInfo;
    }

    public PaymentRequestInfo setPspTypeInfo(THYPspInfo pspTypeInfo) {
        this.pspTypeInfo = pspTypeInfo;
        return this;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    /**
     * Null is accepted and handed back unchanged by getTransactionType.
     */
    public PaymentRequestInfo setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
    }

    public Boolean getCardSubmissionAccepted() {
        return cardSubmissionAccepted;
    }

    public PaymentRequestInfo setCardSubmissionAccepted(Boolean cardSubmissionAccepted) {
        this.cardSubmissionAccepted = cardSubmissionAccepted;
        return this;
    }

    public THYBillingInfo getBillingInfo() {
        return billingInfo;
    }

    public PaymentRequestInfo setBillingInfo(THYBillingInfo billingInfo) {
        this.billingInfo = billingInfo;
        return this;
    }
}
