/*
 * Carries one passenger's identity and travel-document data: names, birthday, gender, passport
 * number and expiry, nationality, issuing and residence countries, nested document objects, and
 * status flags. Values arrive through deserialization or the setters. Fields with no accessor can
 * be reached only that way or by reflection. Gender is kept as an int code and converted on read,
 * and the additional-document list is exposed only through its first element. The class relies on
 * Java serialization with the default computed version id, so adding, removing or renaming fields
 * changes the serialized form.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.GenderType;

import java.io.Serializable;
import java.util.List;

public class THYApisCheckinInfo implements Serializable {
    private THYCtcInfo ctcInfo;
    /**
     * pnrNumber and passengerIndex have no getter or setter in this class, so they are carried
     * only as serialized state.
     */
    private String pnrNumber;
    private int passengerIndex;
    private String name;
    private String lastName;
    private String passportNo;
    private String dateOfDocumentExpiration;
    private THYKeyValueCountry countryOfIssuance;
    private THYKeyValueCountry countryOfResidence;
    private String redressNo;
    private THYAdc adcDocInfo;
    private boolean completed;
    private THYKeyValueCountry nationality;
    private String birthday;
    /**
     * Raw gender code; getGender converts it on every read instead of storing the enum.
     */
    private int gender;
    private List<THYAdditionalDocument> additionalDocumentList;
    private THYVetInfo vetInfo;
    private String documentType;
    private String knownTravellerNumber;
    private boolean requiredBeforeCheckin;
    /**
     * This flag and additionalDocExists are independent fields, and neither is derived from
     * additionalDocumentList.
     */
    private boolean additonalDocumentMandatory;
    private boolean additionalDocExists;

    public THYAdc getAdcDocInfo() {
        return adcDocInfo;
    }

    /**
     * Returns index 0 of additionalDocumentList, or null when the list is null or empty. For a
     * list of two documents only the first is returned, and later entries cannot be reached
     * through this class.
     */
    public THYAdditionalDocument getAdditionalDocument() {
        if (additionalDocumentList == null || additionalDocumentList.size() == 0) {
            return null;
        }

        return additionalDocumentList.get(0);
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public THYCtcInfo getCtcInfo() {
        return ctcInfo;
    }

    public void setCtcInfo(THYCtcInfo ctcInfo) {
        this.ctcInfo = ctcInfo;
    }

    public String getDateOfDocumentExpiration() {
        return dateOfDocumentExpiration;
    }

    public void setDateOfDocumentExpiration(String dateOfDocumentExpiration) {
        this.dateOfDocumentExpiration = dateOfDocumentExpiration;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     * Runs the stored int through GenderType.parse on each call, so setGender takes a code while
     * this returns an enum.
     */
    public GenderType getGender() {
        return GenderType.parse(gender);
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getKnownTravellerNumber() {
        return knownTravellerNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public THYKeyValueCountry getNationality() {
        return nationality;
    }

    public void setNationality(THYKeyValueCountry nationality) {
        this.nationality = nationality;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getRedressNo() {
        return redressNo;
    }

    public void setRedressNo(String redressNo) {
        this.redressNo = redressNo;
    }

    public THYVetInfo getVetInfo() {
        return vetInfo;
    }

    public void setVetInfo(THYVetInfo vetInfo) {
        this.vetInfo = vetInfo;
    }

    public boolean isAdditonalDocumentMandatory() {
        return additonalDocumentMandatory;
    }

    public void setAdditonalDocumentMandatory(boolean additonalDocumentMandatory) {
        this.additonalDocumentMandatory = additonalDocumentMandatory;
    }

    /**
     * Getter only, so the value reflects what was deserialized and cannot be changed through this
     * class.
     */
    public boolean isCompleted() {
        return completed;
    }

    public boolean isRequiredBeforeCheckin() {
        return requiredBeforeCheckin;
    }

    public void setRequiredBeforeCheckin(boolean requiredBeforeCheckin) {
        this.requiredBeforeCheckin = requiredBeforeCheckin;
    }
}
