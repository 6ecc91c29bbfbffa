/*
 * Categories of locally stored data that Preferences keys are tagged with. NONE marks keys that
 * are never cleared and gets no default version.
 */
package com.weltatix.mobile.util.localdata;

public enum LocalDataType {
    AIRPORT,
    DEVICE,
    LABEL,
    LOGIN_INFO,
    LOGIN_TOKEN,
    MBP,
    CAPTIVE_TOKEN,
    OBSERVED_FLIGHT_LIST,
    SAVED_RESERVATIONS,
    SAVED_TRAVELER,
    SETTINGS,
    INIT,
    NONE,
    DATE,
    PUSH,
    CALL_PUSH_SAVE_REQUEST
}
