/*
 * Kinds of selection pop-up page, each with an integer code of 0, 1 or 2 that getCase returns.
 */
package com.weltatix.mobile.ui.profile.model.enums;

public enum ToPopUpWithSelectionPageType {
    PERSONAL(0),
    PREFERENCES(1),
    INTERESTS(2);
    private int preferencesCase;

    ToPopUpWithSelectionPageType(int preferencesCase) {
        this.preferencesCase = preferencesCase;
    }

    public int getCase() {
        return preferencesCase;
    }
}
