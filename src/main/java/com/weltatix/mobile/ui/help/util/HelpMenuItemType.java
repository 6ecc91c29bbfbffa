package com.weltatix.mobile.ui.help.util;

/**
 * The menu item types for help activity
 */

public enum HelpMenuItemType
{
    /**
     * Default comes from HelpItemViewModel's constructor; setMenuItemType can change it later.
     */
    WEB_PAGE,
    BAGGAGE_TRACKING
}
