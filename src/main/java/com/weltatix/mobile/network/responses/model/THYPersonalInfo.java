/*
 * Mutable Serializable profile of one person: contact details, address parts held as key/value
 * objects, frequent-flyer data, marital data and a few flags. Every field has a plain getter and
 * setter that store and return the reference as given. There is no validation, copying or
 * defaulting, so any object field may be null. No setter changes another field as a side effect,
 * so keeping related values consistent is left to callers.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class THYPersonalInfo implements Serializable {
    private String address;
    private String addressType;
    private THYKeyValueBool area;
    private ArrayList<String> ptcTypeList;
    private THYKeyValue city;
    /**
     * Exposed as getCommunicationPreference and setCommunicationPreference. These accessor names
     * drop the List suffix, so code that derives accessor names from field names will not find
     * them.
     */
    private ArrayList<THYKeyValueBool> communicationPreferenceList;
    private THYKeyValueCountry country;
    private String email;
    /**
     * A primitive int, so a missing status reads as 0. The status codes are not interpreted
     * anywhere in this class.
     */
    private int emailAddressStatus;
    /**
     * Independent of emailAddressStatus: setting either one leaves the other unchanged.
     */
    private boolean emailConfirmed;
    private String ffid;
    private ArrayList<THYProgramDetail> ffpProgramList;
    private String identityCardNo;
    private THYKeyValue language;
    private boolean married;
    private String mobilePhone;
    private String mobilePhoneCountryCode;
    /**
     * Changes only through setModified. Setters such as setEmail or setAddress do not touch it, so
     * callers must mark edits themselves.
     */
    private boolean modified;
    private THYKeyValue nationality;
    private String phone;

    private String phoneCountryCode;
    private THYKeyValue state;
    /**
     * A mutable Date stored by reference. Changing that Date object after setWeddingAnniversary
     * also changes what getWeddingAnniversary returns.
     */
    private Date weddingAnniversary;
    private String zipCode;
    private String hesCode;

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isEmailConfirmed() {
        return this.emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public int getEmailAddressStatus() {
        return this.emailAddressStatus;
    }

    public void setEmailAddressStatus(int emailAddressStatus) {
        this.emailAddressStatus = emailAddressStatus;
    }


    public String getAddressType() {
        return this.addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public THYKeyValueBool getArea() {
        return this.area;
    }

    public void setArea(THYKeyValueBool area) {
        this.area = area;
    }

    public THYKeyValue getCity() {
        return this.city;
    }

    public void setCity(THYKeyValue city) {
        this.city = city;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing entries changes this profile
     * directly.
     */
    public ArrayList<THYKeyValueBool> getCommunicationPreference() {
        return this.communicationPreferenceList;
    }

    public void setCommunicationPreference(
            ArrayList<THYKeyValueBool> communicationPreferenceList) {
        this.communicationPreferenceList = communicationPreferenceList;
    }

    public THYKeyValueCountry getCountry() {
        return this.country;
    }

    public void setCountry(THYKeyValueCountry country) {
        this.country = country;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFfid() {
        return this.ffid;
    }

    public void setFfid(String ffid) {
        this.ffid = ffid;
    }

    /**
     * Also returns the stored list itself, so edits made through it are visible to every holder of
     * this object.
     */
    public ArrayList<THYProgramDetail> getFfpProgramList() {
        return this.ffpProgramList;
    }

    public void setFfpProgramList(ArrayList<THYProgramDetail> ffpProgramList) {
        this.ffpProgramList = ffpProgramList;
    }

    public String getIdentityCardNo() {
        return this.identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public THYKeyValue getLanguage() {
        return this.language;
    }

    public void setLanguage(THYKeyValue language) {
        this.language = language;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhoneCountryCode() {
        return this.mobilePhoneCountryCode;
    }

    public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
        this.mobilePhoneCountryCode = mobilePhoneCountryCode;
    }

    public THYKeyValue getNationality() {
        return this.nationality;
    }

    public void setNationality(THYKeyValue nationality) {
        this.nationality = nationality;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public THYKeyValue getState() {
        return this.state;
    }

    public void setState(THYKeyValue state) {
        this.state = state;
    }

    public Date getWeddingAnniversary() {
        return this.weddingAnniversary;
    }

    public void setWeddingAnniversary(Date weddingAnniversary) {
        this.weddingAnniversary = weddingAnniversary;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isMarried() {
        return this.married;
    }

    public void setMarried(boolean married) {
        this.married = married;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setHesCode(String hesCode) {
        this.hesCode = hesCode;
    }

    public String getHesCode() {
        return this.hesCode;
    }

    /**
     * Returns the stored list reference, which stays null until some code assigns it.
     */
    public ArrayList<String> getPtcTypeList() {
        return ptcTypeList;
    }

    public void setPtcTypeList(ArrayList<String> ptcTypeList) {
        this.ptcTypeList = ptcTypeList;
    }
}
