/*
 * Lists the settings destinations, each tied to an explicit int code returned by getCase.
 */
package com.weltatix.mobile.ui.settings.util.enums;

public enum SettingsDirectionType {
    /**
     * The codes skip 2, so from LANGUAGE on they differ from ordinal(). For example, LANGUAGE has
     * ordinal 2 but getCase 3, so compare codes with getCase.
     */
    LOCATION_SERVICES(0),
    HOME_AIRPORT(1),
    LANGUAGE(3),
    CURRENCY(4),
    NOTIFICATION(5),
    PRIVACY_SETTINGS(6),
    WEATHER(7),
    WHATS_APP_STICKERS(8),
    AUTOMATION_MODE(9),
    ENVIRONMENT(10),
    SHOW_EVENTS(11),
    CODE_CAVERAGE(12);

    private int preferencesCase;

    private SettingsDirectionType(int preferencesCase) {
        this.preferencesCase = preferencesCase;
    }

    public int getCase() {
        return this.preferencesCase;
    }
}
