/*
 * Categories of profile preference selections, from job title and music to meal, seat and login
 * options.
 */
package com.weltatix.mobile.ui.profile.model.enums;

public enum PreferencesType {
    JOB_TITLE,
    MUSIC_LIST,
    AREA_OF_WORK,
    AREA_OF_INTEREST,
    PERSONAL,
    COMMUNICATION_TYPE,
    MEAL_SELECTION,
    SEAT_SELECTION,
    LOGIN_OPTIONS
}
