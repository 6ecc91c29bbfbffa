package com.weltatix.mobile.ui.menu.util.enums;

import com.weltatix.mobile.R;

/**
 * MenuTitle is the enumeration for menu titles
 */

public enum MenuTitle {

    /**
     * NO_TITLE holds 0 instead of a string resource id; every other constant holds a string
     * resource id.
     */
    NO_TITLE(0), FLY_WITH_TURKISH_AIRLINES(R.string.FlyWithWeltaTix),
    MENU_SERVICES(R.string.MenuAdditionalServices),
    FLIGHT_TOOLS(R.string.FlightTools);

    //region ======================================== Fields =======================================

    private final int titleId;

    //endregion

    //region ======================================== Constructor ===================================

    MenuTitle(int titleId) {
        this.titleId = titleId;
    }

    //endregion

    //region ======================================== Getters =======================================

    public int getTitleId() {
        return titleId;
    }

    //endregion
}
