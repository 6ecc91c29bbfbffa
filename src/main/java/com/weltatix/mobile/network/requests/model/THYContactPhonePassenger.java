/*
 * Carries one passenger contact phone entry: country code, city code, number, extension, country,
 * a remark, a use type and a contact index, all stored as strings. It is a plain mutable holder.
 * Every field has a getter and a setter, and no value is checked, combined or derived.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

public class THYContactPhonePassenger implements Serializable {

    private String contactIndex;
    private String extension;
    private String phone;
    /**
     * City code, country code and phone are separate fields, and no setter here splits or joins
     * them, so callers must fill each part themselves.
     */
    private String phoneCityCode;
    private String phoneCountryCode;
    /**
     * Starts as "C" on every new instance, so getPhoneUseType returns "C" unless setPhoneUseType
     * has been called.
     */
    private String phoneUseType = "C";
    private String remark;
    private String phoneCountry;

    public void setContactIndex(String contactIndex) {
        this.contactIndex = contactIndex;
    }

    public String getContactIndex() {
        return contactIndex;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCityCode() {
        return phoneCityCode;
    }

    public void setPhoneCityCode(String phoneCityCode) {
        this.phoneCityCode = phoneCityCode;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhoneUseType() {
        return phoneUseType;
    }

    public void setPhoneUseType(String phoneUseType) {
        this.phoneUseType = phoneUseType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }
}
