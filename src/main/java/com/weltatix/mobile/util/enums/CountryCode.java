package com.weltatix.mobile.util.enums;

/**
 * ISO country codes used by the phone and address checks.
 */
public enum CountryCode {
    UNITED_STATES("US"),
    MALAYSIA("MY");

    private final String code;

    CountryCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getLowerCaseCode() {
        return code.toLowerCase(java.util.Locale.ENGLISH);
    }
}
