package com.weltatix.mobile.ui.settings.util.model;

import java.io.Serializable;

/**
 * The app language chosen in settings, with the country it is used for. It is stored as JSON in
 * the settings, so every field may be null until set.
 */
public class LanguageItem implements Serializable {
    private String languageCode;
    private String languageName;
    private String countryCode;
    private String countryName;

    public LanguageItem() {
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
