/*
 * Page state for the miles screens, extending BasePage with a calculator query, an entered card,
 * member details, transaction identifiers and mile amounts. Most members are plain properties. The
 * derived behaviour lies in getConvertedMileAmount, which never returns null, in getLastName,
 * which falls back through two sources, and in the personal info accessors, which delegate to
 * memberDetail. It overrides the base page's ticket and promo code accessors so that those values
 * are kept in its own fields.
 */
package com.weltatix.mobile.ui.miles.model;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;

public class PageDataMiles extends BasePage {

    private CalculatorData calculatorData;

    private THYPreferencesPaymentInfoItem enteredCardInfo;

    private THYMemberDetailInfo memberDetail;

    private String maskedCardNo;

    private String emdId;

    private String creditCardType;

    private String mileTransaction;

    private String pageTicket;

    /**
     * mileAmount and convertedMileAmount are kept as strings and set separately; nothing here
     * converts one into the other.
     */
    private String mileAmount;

    private String convertedMileAmount;

    private String targetFfId;
    private String flightNumber;

    /**
     * Starts false, so isHidePromoCode reports false until setHidePromoCode is called.
     */
    private boolean hidePromoCode = false;

    private int earnMiles;

    public CalculatorData getCalculatorData() {
        return calculatorData;
    }

    public void setCalculatorData(CalculatorData calculatorData) {
        this.calculatorData = calculatorData;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    public String getEmdId() {
        return emdId;
    }

    public void setEmdId(String emdId) {
        this.emdId = emdId;
    }

    public THYPreferencesPaymentInfoItem getEnteredCardInfo() {
        return enteredCardInfo;
    }

    public void setEnteredCardInfo(THYPreferencesPaymentInfoItem enteredCardInfo) {
        this.enteredCardInfo = enteredCardInfo;
    }

    public String getMaskedCardNo() {
        return maskedCardNo;
    }

    public void setMaskedCardNo(String maskedCardNo) {
        this.maskedCardNo = maskedCardNo;
    }

    public THYMemberDetailInfo getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(THYMemberDetailInfo memberDetail) {
        this.memberDetail = memberDetail;
    }

    public String getMileAmount() {
        return mileAmount;
    }

    public void setMileAmount(String mileAmount) {
        this.mileAmount = mileAmount;
    }

    public String getConvertedMileAmount() {
        // An unset amount is reported as the string "0" rather than null, unlike getMileAmount,
        // which returns null until it is set.
        if (convertedMileAmount != null) {
            return convertedMileAmount;
        }
        return String.valueOf(0);
    }

    public void setConvertedMileAmount(String convertedMileAmount) {
        this.convertedMileAmount = convertedMileAmount;
    }

    public String getMileTransaction() {
        return mileTransaction;
    }

    public void setMileTransaction(String mileTransaction) {
        this.mileTransaction = mileTransaction;
    }

    @Override
    public String getPageTicket() {
        // Served from this class's own pageTicket field, which the overriding setter below fills.
        return pageTicket;
    }

    @Override
    public void setPageTicket(String pageTicket) {
        this.pageTicket = pageTicket;
    }

    @Override
    public String getLastName() {
        // Priority order: the contact passenger's last name when both the passenger and the name
        // are non-null, otherwise the base page's last name, otherwise an empty string, so the
        // result is never null.
        if(getContactPassenger() != null && getContactPassenger().getLastName() != null) {
            return getContactPassenger().getLastName();
        }
        else if(super.getLastName() != null) {
            return super.getLastName();
        }
        else {
            return "";
        }
    }

    public THYPersonalInfo getPersonalInfo() {
        // Delegates without a null check, so setMemberDetail must have been given a non-null
        // object first or this throws NullPointerException.
        return memberDetail.getPersonalInfo();
    }

    public void setPersonalInfo(THYPersonalInfo personalInfo) {
        // Writes into the held memberDetail object itself, so any other holder of that same object
        // sees the new personal info; this also needs a non-null memberDetail.
        this.memberDetail.setPersonalInfo(personalInfo);
    }

    public String getTargetFfId() {
        return targetFfId;
    }

    public void setTargetFfId(String targetFfId) {
        this.targetFfId = targetFfId;
    }

    @Override
    public boolean isHidePromoCode() {
        return hidePromoCode;
    }

    @Override
    public void setHidePromoCode(boolean hidePromoCode) {
        this.hidePromoCode = hidePromoCode;
    }


    /**
     * The miles transaction being paid for (buy, gift, transfer …), sent with the payment requests.
     */
    private TransactionType transactionType;

    /**
     * The chosen static or dynamic mile offer, sent with the payment requests.
     */
    private String mileOfferId;

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public String getMileOfferId() {
        return mileOfferId;
    }

    public void setMileOfferId(String mileOfferId) {
        this.mileOfferId = mileOfferId;
    }

}
