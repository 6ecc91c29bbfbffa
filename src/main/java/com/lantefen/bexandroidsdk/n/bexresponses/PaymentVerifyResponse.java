/*
 * Holds the data returned by a payment verification call, extending BaseResponse with the
 * merchant's display details, the currency, purchase and round-up flags, a CSRF token, the bank
 * list and the user's saved cards. Every field is public and also has a getter and a setter, so
 * direct field access and the accessors read and write the same state. Nothing is checked or
 * converted here: each getter returns exactly what was last stored, and any field never set keeps
 * Java's default of null or false.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.BankListHolder;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexdomain.LoyaltyState;
import com.lantefen.bexandroidsdk.n.bexdomain.MerchantSTKInfo;

public class PaymentVerifyResponse extends BaseResponse {
    public String merchantName;
    public String merchantLogo;
    public boolean instDescAvailable;
    public String currency;
    public boolean continuePurchase;
    public String csrfToken;
    public BankListHolder bankListHolder;
    /**
     * One entry per bank loyalty state; the getter and setter hand over this same array reference,
     * so a caller that changes its elements changes this response too.
     */
    public LoyaltyState[] bankLoyaltyState;
    /**
     * Saved card details, handed over by reference in the same way as bankLoyaltyState.
     */
    public CardsMWInfo[] cardMobileList;

    /**
     * Its setter is setUserSelectedRoundUpCharity, without the leading "is" that the field name
     * carries.
     */
    public boolean isUserSelectedRoundUpCharity;
    /**
     * Round-up charity details, stored as a MerchantSTKInfo; roundUpConfirmationMessage is the
     * text that goes with it.
     */
    public MerchantSTKInfo roundUpCharity;
    public String roundUpConfirmationMessage;
    public boolean stkMerchant;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public boolean isInstDescAvailable() {
        return instDescAvailable;
    }

    public void setInstDescAvailable(boolean instDescAvailable) {
        this.instDescAvailable = instDescAvailable;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isContinuePurchase() {
        return continuePurchase;
    }

    public void setContinuePurchase(boolean continuePurchase) {
        this.continuePurchase = continuePurchase;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public BankListHolder getBankListHolder() {
        return bankListHolder;
    }

    public void setBankListHolder(BankListHolder bankListHolder) {
        this.bankListHolder = bankListHolder;
    }

    public LoyaltyState[] getBankLoyaltyState() {
        return bankLoyaltyState;
    }

    public void setBankLoyaltyState(LoyaltyState[] bankLoyaltyState) {
        this.bankLoyaltyState = bankLoyaltyState;
    }

    public CardsMWInfo[] getCardMobileList() {
        return cardMobileList;
    }

    public void setCardMobileList(CardsMWInfo[] cardMobileList) {
        this.cardMobileList = cardMobileList;
    }

    public boolean isUserSelectedRoundUpCharity() {
        return isUserSelectedRoundUpCharity;
    }

    /**
     * Writes the field isUserSelectedRoundUpCharity, which has no "this." prefix because the
     * parameter name differs from the field name.
     */
    public void setUserSelectedRoundUpCharity(boolean userSelectedRoundUpCharity) {
        isUserSelectedRoundUpCharity = userSelectedRoundUpCharity;
    }

    public boolean isStkMerchant() {
        return stkMerchant;
    }

    public void setStkMerchant(boolean stkMerchant) {
        this.stkMerchant = stkMerchant;
    }

    public MerchantSTKInfo getRoundUpCharity() {
        return roundUpCharity;
    }

    public void setRoundUpCharity(MerchantSTKInfo roundUpCharity) {
        this.roundUpCharity = roundUpCharity;
    }

    public String getRoundUpConfirmationMessage() {
        return roundUpConfirmationMessage;
    }

    public void setRoundUpConfirmationMessage(String roundUpConfirmationMessage) {
        this.roundUpConfirmationMessage = roundUpConfirmationMessage;
    }

}
