/*
 * Holds the payment details of a request: amount, currency, country code, tax id, optional
 * credit-card and mile payment blocks, an address block, an int payment type, a card save status
 * and a bank id. Only getCardType works anything out. The rest are plain accessors. taxId and
 * cardSaveStatus have setters but no getters here.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo;

import java.io.Serializable;

public class THYPaymentInfo implements Serializable {

    private String amount;

    private THYCreditCardInfo creditCardInfo;

    private MilePaymentInfo milePaymentInfo;

    private String currency;

    private String countryCode;

    private String taxId;

    private THYFNPLAddressInfo addressInfo;

    /**
     * Plain ints; nothing in this class checks their range.
     */
    private int paymentType;

    private int cardSaveStatus;

    private String idealBankId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Reads the card type from the credit-card block. It returns null when no block has been set,
     * rather than throwing.
     */
    public String getCardType() {
        String cardType = null;
        if (getCreditCardInfo() != null) {
            cardType = getCreditCardInfo().getCardType();
        }
        return cardType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String currencyCode) {
        this.countryCode = currencyCode;
    }

    public THYCreditCardInfo getCreditCardInfo() {
        return creditCardInfo;
    }

    public void setCreditCardInfo(THYCreditCardInfo creditCardInfo) {
        this.creditCardInfo = creditCardInfo;
    }

    public MilePaymentInfo getMilePaymentInfo() {
        return milePaymentInfo;
    }

    public void setMilePaymentInfo(MilePaymentInfo milePaymentInfo) {
        this.milePaymentInfo = milePaymentInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIdealBankId(String idealBankId) {
        this.idealBankId = idealBankId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setCardSaveStatus(int cardSaveState) {
        this.cardSaveStatus = cardSaveState;
    }

    public String getIdealBankId() {
        return idealBankId;
    }

    public THYFNPLAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(THYFNPLAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setTaxId(String taxId) { this.taxId = taxId; }
}
