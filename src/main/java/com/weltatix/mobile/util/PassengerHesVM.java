/*
 * Holds the per-passenger state of a HES code and document id form: the entered values, hint and
 * error texts, error flags, the isDocTypeTckn flag, and the passenger's name, type and index. It
 * implements Serializable, and every field is a String, boolean, Integer or the PassengerTypeCode
 * enum, so instances can be serialized whole.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;

public class PassengerHesVM implements Serializable {

    /**
     * Values entered by the user; each stays null until set.
     */
    private String hesCode;
    private String docId;
    private String passportInputHint;
    private String tcknInputHint;
    private String passengerName;
    private PassengerTypeCode passengerType;
    private boolean isDocTypeTckn;
    private String hesCodeError;
    private String docIdErrorText;

    /**
     * These flags are stored separately from the error texts, so setting a text does not set its
     * flag; each must be updated on its own.
     */
    private boolean hasDocIdError;
    private boolean hasHesError;

    private String hesCodeHint;
    private String hesOptionalCodeHint;
    private boolean hesCodeMandatoryForPassport;
    /**
     * This is a boxed Integer: it stays null until set, and unboxing it while unset throws
     * NullPointerException.
     */
    private Integer passengerIndex;

    public String getHesCodeHint() {
        return hesCodeHint;
    }

    public String getHesOptionalCodeHint() {
        return hesOptionalCodeHint;
    }

    public Integer getPassengerIndex() {
        return passengerIndex;
    }

    public boolean isHesCodeMandatoryForPassport() {
        return hesCodeMandatoryForPassport;
    }

    /**
     * Most setters return this, so a view model can be built in one chained expression.
     */
    public PassengerHesVM setHesCodeHint(String hesCodeHint) {
        this.hesCodeHint = hesCodeHint;
        return this;
    }

    /**
     * Defaults to false until set, like the other boolean fields.
     */
    public PassengerHesVM setHesCodeMandatoryForPassport(boolean hesCodeMandatoryForPassport) {
        this.hesCodeMandatoryForPassport = hesCodeMandatoryForPassport;
        return this;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot be used inside a setter chain
     * and must be called as a separate statement.
     */
    public void setHesOptionalCodeHint(String hesOptionalCodeHint) {
        this.hesOptionalCodeHint = hesOptionalCodeHint;
    }

    public PassengerHesVM setPassengerIndex(Integer passengerIndex) {
        this.passengerIndex = passengerIndex;
        return this;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public PassengerHesVM setPassengerName(String passengerName) {
        this.passengerName = passengerName;
        return this;
    }

    public PassengerTypeCode getPassengerType() {
        return passengerType;
    }

    public PassengerHesVM setPassengerType(PassengerTypeCode passengerType) {
        this.passengerType = passengerType;
        return this;
    }

    public String getDocId() {
        return docId;
    }

    public PassengerHesVM setDocId(String docId) {
        this.docId = docId;
        return this;
    }

    public boolean isDocTypeTckn() {
        return isDocTypeTckn;
    }

    public PassengerHesVM setDocTypeTckn(boolean docTypeTckn) {
        isDocTypeTckn = docTypeTckn;
        return this;
    }

    public String getHesCode() {
        return hesCode;
    }

    public PassengerHesVM setHesCode(String hesCode) {
        this.hesCode = hesCode;
        return this;
    }

    public String getTcknInputHint() {
        return tcknInputHint;
    }

    public PassengerHesVM setTcknInputHint(String tcknInputHint) {
        this.tcknInputHint = tcknInputHint;
        return this;
    }

    public String getPassportInputHint() {
        return passportInputHint;
    }

    public PassengerHesVM setPassportInputHint(String passportInputHint) {
        this.passportInputHint = passportInputHint;
        return this;
    }

    public boolean isHasHesError() {
        return hasHesError;
    }

    public PassengerHesVM setHasHesError(boolean hasHesError) {
        this.hasHesError = hasHesError;
        return this;
    }

    public boolean isHasDocIdError() {
        return hasDocIdError;
    }

    public PassengerHesVM setHasDocIdError(boolean hasDocIdError) {
        this.hasDocIdError = hasDocIdError;
        return this;
    }

    public String getDocIdErrorText() {
        return docIdErrorText;
    }

    public PassengerHesVM setDocIdErrorText(String docIdErrorText) {
        this.docIdErrorText = docIdErrorText;
        return this;
    }

    public String getHesCodeError() {
        return hesCodeError;
    }

    public PassengerHesVM setHesCodeError(String hesCodeError) {
        this.hesCodeError = hesCodeError;
        return this;
    }
}
