/*
 * Profile sections, each carrying an integer code from 0 to 5 in declaration order, which getCase
 * returns.
 */
package com.weltatix.mobile.ui.profile.model.enums;

public enum ProfileSelectionType {
    INFO(0),
    PREFERENCES(1),
    PAYMENT(2),
    TRAVEL(3),
    WISHLIST(4),
    VERIFICATION(5);

    private int profleSelection;

     ProfileSelectionType(int profileSelection) {
         this.profleSelection = profileSelection;
    }

    public int getCase() {
        return profleSelection;
    }

}
