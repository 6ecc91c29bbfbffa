/*
 * Lists the app's languages with two-letter codes and finds the constant for a given code string.
 */
package com.weltatix.mobile.util.enums;

public enum SupportedLanguages {
    TURKISH("tr"),
    ENGLISH("en"),
    DEUTSCH("de"),
    RUSSIAN("ru"),
    FRENCH("fr"),
    SPANISH("es"),
    ITALIAN("it"),
    ARABIC("ar")
    ;

    private String languageCode;
    SupportedLanguages(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Exact, case-sensitive match, so "de" gives DEUTSCH; "DE", "de-DE", unknown codes and null
     * all give null.
     */
    public static SupportedLanguages findByLocale(String locale) {
        for(SupportedLanguages supportedLanguages : SupportedLanguages.values() ) {
            if(supportedLanguages.languageCode.equals(locale)) {
                return supportedLanguages;
            }
        }
        return null;
    }

    public String getSupportedLanguageCode() {
        return languageCode;
    }

}
