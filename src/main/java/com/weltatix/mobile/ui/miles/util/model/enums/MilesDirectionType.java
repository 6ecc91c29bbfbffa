/*
 * Lists the miles screen destinations, each tagged with an int case from 0 to 7 in declaration
 * order, which getCase returns.
 */
package com.weltatix.mobile.ui.miles.util.model.enums;

public enum MilesDirectionType {

    LEVEL_HISTORY(0),
    TRANSACTION(1),
    AWARD_TICKET(2),
    REPLACEMENT(3),
    YOU_FRIENDS(4),
    CALCULATOR(5),
    UPGRADE(6),
    PROTECT(7);

    public int preferencesCase;

    MilesDirectionType(int preferencesCase) {
        this.preferencesCase = preferencesCase;
    }

    public int getCase() {
        return preferencesCase;
    }
}
