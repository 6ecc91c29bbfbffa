/*
 * Holds the data for one help list row: a row title, a web page title, a web URL key and the row's
 * menu item type. The constructor sets only the type, so the three strings stay null until their
 * setters are called.
 */
package com.weltatix.mobile.ui.help.viewmodel;

import com.weltatix.mobile.ui.help.util.HelpMenuItemType;

/**
 * The view model to show help item data
 */

public class HelpItemViewModel
{
    private String itemTitle;
    private String webPageTitle;
    private String webUrlKey;
    private HelpMenuItemType menuItemType;

    public HelpItemViewModel(HelpMenuItemType menuItemType)
    {
        this.menuItemType = menuItemType;
    }

    //region ======================================== Getters & Setters =============================

    public String getItemTitle()
    {
        return itemTitle;
    }

    /**
     * Each setter returns this so that calls can be chained after the constructor, for example new
     * HelpItemViewModel(type).setItemTitle(a).setWebUrlKey(b).
     */
    public HelpItemViewModel setItemTitle(String itemTitle)
    {
        this.itemTitle = itemTitle;
        return this;
    }

    public HelpMenuItemType getMenuItemType()
    {
        return menuItemType;
    }

    public HelpItemViewModel setMenuItemType(HelpMenuItemType menuItemType)
    {
        this.menuItemType = menuItemType;
        return this;
    }

    public String getWebPageTitle()
    {
        return webPageTitle;
    }

    public HelpItemViewModel setWebPageTitle(String webPageTitle)
    {
        this.webPageTitle = webPageTitle;
        return this;
    }

    public String getWebUrlKey()
    {
        return webUrlKey;
    }

    public HelpItemViewModel setWebUrlKey(String webUrlKey)
    {
        this.webUrlKey = webUrlKey;
        return this;
    }

    //endregion
}
