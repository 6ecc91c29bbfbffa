/*
 * Gives each of nine miles options an integer case, 0 to 8 in declaration order, returned by
 * getCase.
 */
package com.weltatix.mobile.ui.miles.model.enums;

public enum MilesDirectionType {
    LEVEL_HISTORY(0),
    TRANSACTION(1),
    AWARD_TICKET(2),
    REPLACEMENT(3),
    YOU_FRIENDS(4),
    CALCULATOR(5),
    UPGRADE(6),
    PROTECT(7),
    UPGRADE_GIFT(8);

    private int preferencesCase;

    MilesDirectionType(int preferencesCase) {
        this.preferencesCase = preferencesCase;
    }

    public int getCase(){
        return preferencesCase;
    }
}
