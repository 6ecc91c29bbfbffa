/*
 * Card save states, each carrying a fixed integer code: UNSAVED 0, SAVED 1, NEW_SAVED 2.
 */
package com.weltatix.mobile.ui.payment.util.enums;

public enum CardSaveStatus {
    UNSAVED(0),
    SAVED(1),
    NEW_SAVED(2);

    private int saveType;

    CardSaveStatus(int saveType) {
        this.saveType = saveType;
    }

    public int getSaveType() {
        return saveType;
    }
}
