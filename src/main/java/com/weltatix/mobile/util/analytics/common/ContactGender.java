package com.weltatix.mobile.util.analytics.common;

/**
 * ContactGender to represent users gender - M for male, F for female
 */
public enum ContactGender {
    /**
     * The title depends only on gender, so F always maps to "Mrs".
     */
    M("Mr", "M"), F("Mrs", "F");

    public String title;
    public String genderLetter;

    ContactGender(String title, String genderLetter) {
        this.title = title;
        this.genderLetter = genderLetter;
    }

    /**
     * Gets the gender letter used in the demographics dimension
     */
    public String getGenderLetter() {
        return genderLetter;
    }

    /**
     * Gets Title for Google Analytics usage for custom dimension based on gender type
     */
    public String getTitle() {
        return title;
    }
}
