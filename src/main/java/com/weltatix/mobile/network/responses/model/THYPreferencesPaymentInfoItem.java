/*
 * One saved payment method, which may hold card details, a bank name or a country, with flags for
 * default, selected and a suppressed save popup. Code, card info, bank name, country and the
 * selected and popup flags have setters. The name and the default flag can only be read.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;

import java.io.Serializable;

public class THYPreferencesPaymentInfoItem implements Serializable {
    private String code;
    private THYCreditCardInfo creditCardInfo;
    private String idealBankName;
    /**
     * Gson maps the JSON key "default" onto this field, because default is a reserved word in Java
     * and cannot be used as a field name.
     */
    @SerializedName("default")
    private boolean isDefault;
    private boolean isDontShowSavePopup;
    /**
     * Set through setSelected and not tied to isDefault, so the default entry is not marked
     * selected automatically.
     */
    private boolean isSelected;
    private String name;
    private THYCountry sofortCountry;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public THYCreditCardInfo getCreditCardInfo() {
        return this.creditCardInfo;
    }

    public void setCreditCardInfo(THYCreditCardInfo creditCardInfo) {
        this.creditCardInfo = creditCardInfo;
    }

    public String getIdealBankName() {
        return this.idealBankName;
    }

    public void setIdealBankName(String idealBankName) {
        this.idealBankName = idealBankName;
    }

    public String getName() {
        return this.name;
    }

    public THYCountry getSofortCountry() {
        return this.sofortCountry;
    }

    public void setSofortCountry(THYCountry country) {
        this.sofortCountry = country;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public boolean isDontShowSavePopup() {
        return this.isDontShowSavePopup;
    }

    public void setDontShowSavePopup(boolean dontShowSavePopup) {
        this.isDontShowSavePopup = dontShowSavePopup;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
