package com.weltatix.mobile.ui.miles.util.model.enums;

import com.weltatix.mobile.R;

public enum MissingMilesProgressType {
    THY(0, R.string.WeltaTix),
    STAR_ALLIANCE(1, R.string.StarAlliance),
    OTHER(2, R.string.Other);

    public int progressCase, title;

    MissingMilesProgressType(int progressCase, int title) {
        this.progressCase = progressCase;
        this.title = title;
    }

    public int getCase() {
        return this.progressCase;
    }

    /**
     * Returns the string resource id held in title, not the constant's name: THY gives
     * R.string.WeltaTix.
     */
    public int getName() {
        return title;
    }

}
