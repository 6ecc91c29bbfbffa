/*
 * Collects one passenger's document entry for a pnr: name, last name, birthday and gender;
 * document type, passport number and expiry; redress and known traveller numbers; issuing,
 * residence and nationality countries; extra documents; THYVetInfo, THYAdc and THYCtcInfo details;
 * and contact info. Callers create it empty and fill it through setters. Only the three country
 * fields and contactInfo have getters. Gender comes in as a GenderType but is stored as that
 * enum's ordinal, and the completed and requiredBeforeCheckin flags are whatever the caller sets,
 * not derived from other fields.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYAdc;
import com.weltatix.mobile.network.responses.model.THYAdditionalDocument;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYCtcInfo;
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry;
import com.weltatix.mobile.network.responses.model.THYVetInfo;
import com.weltatix.mobile.util.enums.GenderType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class THYEnterApis implements Serializable {

    private boolean completed;
    private String pnrNumber;
    private int passengerIndex;
    /**
     * Holds the GenderType ordinal written by setGender, not the enum itself, so reordering the
     * GenderType constants changes the number stored for the same gender.
     */
    private int gender;
    private String name;
    private String lastName;
    private Date birthday;
    private String redressNo;
    private String documentType;
    private Date dateOfDocumentExpiration;
    private String knownTravellerNumber;
    private boolean requiredBeforeCheckin;
    private String passportNo;
    private List<THYAdditionalDocument> additionalDocumentList;
    private THYKeyValueCountry countryOfIssuance;
    private THYKeyValueCountry countryOfResidence;
    private THYKeyValueCountry nationality;
    private THYVetInfo vetInfo;
    private THYAdc adcDocInfo;
    private THYCtcInfo ctcInfo;
    private THYContactInfo contactInfo;

    /**
     * Every field starts at its default: null for objects, 0 for passengerIndex and gender, and
     * false for both flags. As a result, an unset gender cannot be told apart from the first
     * GenderType constant.
     */
    public THYEnterApis() {

    }

    public THYKeyValueCountry getCountryOfIssuance() {
        return countryOfIssuance;
    }

    public void setCountryOfIssuance(THYKeyValueCountry countryOfIssuance) {
        this.countryOfIssuance = countryOfIssuance;
    }

    public THYKeyValueCountry getCountryOfResidence() {
        return countryOfResidence;
    }

    public void setCountryOfResidence(THYKeyValueCountry countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public THYKeyValueCountry getNationality() {
        return nationality;
    }

    public void setNationality(THYKeyValueCountry nationality) {
        this.nationality = nationality;
    }

    public void setAdcDocInfo(THYAdc adcDocInfo) {
        this.adcDocInfo = adcDocInfo;
    }

    /**
     * Stores the given list reference as is, so later edits to the caller's list show up here.
     */
    public void setAdditionalDocumentList(List<THYAdditionalDocument> additionalDocumentList) {
        this.additionalDocumentList = additionalDocumentList;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setCtcInfo(THYCtcInfo ctcInfo) {
        this.ctcInfo = ctcInfo;
    }

    public void setDateOfDocumentExpiration(Date dateOfDocumentExpiration) {
        this.dateOfDocumentExpiration = dateOfDocumentExpiration;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     * Stores gender.ordinal(), so the first declared constant becomes 0, the second 1, and so on.
     * A null argument throws NullPointerException and leaves the previous value in place.
     */
    public void setGender(GenderType gender) {
        this.gender = gender.ordinal();
    }

    public void setKnownTravellerNumber(String knownTravellerNumber) {
        this.knownTravellerNumber = knownTravellerNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setRedressNo(String redressNo) {
        this.redressNo = redressNo;
    }

    public void setRequiredBeforeCheckin(boolean requiredBeforeCheckin) {
        this.requiredBeforeCheckin = requiredBeforeCheckin;
    }

    public void setVetInfo(THYVetInfo vetInfo) {
        this.vetInfo = vetInfo;
    }

    public THYContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }
}
