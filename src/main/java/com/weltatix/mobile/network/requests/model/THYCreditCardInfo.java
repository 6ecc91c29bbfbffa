/*
 * Holds a payment card's data: the card number, current and old expiry dates, holder name, bank
 * and series details, masked forms of number and name, payment token and id, billing address and
 * browser detail. Most fields are getter/setter pairs. However, cvvDigitCount, logo and
 * maskedCardNo have only getters, maskedName and maskedSurname are read only through
 * getMaskedFullName, and paymentToken is only written. Display helpers build text from these
 * fields: getFullName and getMaskedFullName join names with a space, and getCardDetail puts the
 * bank name before the masked number when a bank name is present.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYAddress;
import com.weltatix.mobile.network.serialization.DoNotSerialize;

import java.io.Serializable;

public class THYCreditCardInfo implements Serializable {

    private String seriesCode;
    private String cardType;
    private int cardSaveStatus;
    private String bankName;
    private String bankIndex;
    private String cardOrigin;
    private int extPaymentCodeIndex;

    public int getCardSaveStatus() {
        return cardSaveStatus;
    }

    public void setCardSaveStatus(int cardSaveStatus) {
        this.cardSaveStatus = cardSaveStatus;
    }

    public void setCardOrigin(String cardOrigin) {
        this.cardOrigin = cardOrigin;
    }

    private String email;
    private THYAddress address;
    /**
     * Unlike every other field here, cardNo carries the project's DoNotSerialize annotation; keep
     * that annotation with the field if it is moved or renamed.
     */
    @DoNotSerialize
    private String cardNo;
    private String expireDate;
    private String oldExpireDate;
    private int cvvDigitCount;
    private String name;
    private String surname;
    private int extPaymentCode;
    private String logo;
    private String maskedCardNo;
    private String maskedName;
    private String maskedSurname;
    /**
     * Declared transient, so standard Java serialization of this Serializable object skips it, and
     * a deserialized copy reports false from isDefault.
     */
    private transient boolean isDefault;
    private String paymentToken;
    private THYClientBrowserDetail clientBrowserDetail;
    private String paymentId;


    public THYAddress getAddress() {
        return address;
    }

    public void setAddress(THYAddress address) {
        this.address = address;
    }

    public String getBankIndex() {
        return bankIndex;
    }

    public void setBankIndex(String bankIndex) {
        this.bankIndex = bankIndex;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * The class never assigns cvvDigitCount, so this returns 0 unless the field is filled by some
     * means other than a setter.
     */
    public int getCvvDigitCount() {
        return cvvDigitCount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getExtPaymentCode() {
        return extPaymentCode;
    }

    public void setExtPaymentCode(int extPaymentCode) {
        this.extPaymentCode = extPaymentCode;
    }

    /**
     * Joins the two names with one space and does no null check, so an unset part prints as
     * "null": name "Ann" with no surname gives "Ann null".
     */
    public String getFullName() {
        return name + " " + surname;
    }

    public String getLogo() {
        return logo;
    }

    public String getMaskedCardNo() {
        return maskedCardNo;
    }

    /**
     * Joins the masked name fields the same way as getFullName. Those fields have no setters in
     * this class.
     */
    public String getMaskedFullName() {
        return maskedName + " " + maskedSurname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getOldExpireDate() {
        return oldExpireDate;
    }

    public void setOldExpireDate(String oldExpireDate) {
        this.oldExpireDate = oldExpireDate;
    }

    /**
     * paymentToken has no getter in this class.
     */
    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getCardOrigin() {
        return cardOrigin;
    }

    /**
     * Adds the bank name only when it is neither null nor empty. Bank "X" with masked number
     * "****1234" gives "X / ****1234", while a null or "" bank gives "****1234" alone, and that
     * value may itself be null.
     */
    public String getCardDetail() {
        if(getBankName() != null && !getBankName().equals("")) {
            return getBankName() + " / " + getMaskedCardNo();
        } else {
            return getMaskedCardNo();
        }
    }

    public THYClientBrowserDetail getClientBrowserDetail() {
        return clientBrowserDetail;
    }
    public void setClientBrowserDetail(THYClientBrowserDetail clientBrowserDetail) {
        this.clientBrowserDetail = clientBrowserDetail;
    }

    public int getExtPaymentCodeIndex() {
        return extPaymentCodeIndex;
    }

    public void setExtPaymentCodeIndex(int extPaymentCodeIndex) {
        this.extPaymentCodeIndex = extPaymentCodeIndex;
    }
}
