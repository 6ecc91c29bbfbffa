/*
 * Holds the state of one gift card lookup: status codes and messages, balances and amounts with
 * their currency, an expiry string and two flags. Every field is a plain read-write property, so a
 * caller can build or adjust an instance step by step.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class TKGiftCardInfo implements Serializable {

    private String statusCode;
    private String cardStatus;
    /**
     * These amounts are doubles, so decimal values such as 0.10 are held as the nearest binary
     * approximation, and sums of them can differ slightly from the exact decimal result.
     */
    private double totalCardBalance;
    private double cashAmount;
    private double gcAmount;
    /**
     * A plain string; no check here ties it to the amounts.
     */
    private String cardCurrency;
    /**
     * Kept as a raw string, with no parsing or format check here.
     */
    private String expireDate;
    private String gcMessage;
    private String combinedMessage;
    /**
     * Both flags default to false when never set, which reads the same as an explicit false.
     */
    private boolean gcAvailable;
    private boolean success;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public double getTotalCardBalance() {
        return totalCardBalance;
    }

    public void setTotalCardBalance(double totalCardBalance) {
        this.totalCardBalance = totalCardBalance;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public double getGcAmount() {
        return gcAmount;
    }

    public void setGcAmount(double gcAmount) {
        this.gcAmount = gcAmount;
    }

    public String getCardCurrency() {
        return cardCurrency;
    }

    public void setCardCurrency(String cardCurrency) {
        this.cardCurrency = cardCurrency;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getGcMessage() {
        return gcMessage;
    }

    public void setGcMessage(String gcMessage) {
        this.gcMessage = gcMessage;
    }

    public boolean isGcAvailable() {
        return gcAvailable;
    }

    public void setGcAvailable(boolean gcAvailable) {
        this.gcAvailable = gcAvailable;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }

    public void setCombinedMessage(String combinedMessage) {
        this.combinedMessage = combinedMessage;
    }
}
