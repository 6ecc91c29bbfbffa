/*
 * Adapts a MenuItem to SectionHeader by passing each call on to the item. getId returns the item's
 * id, which the menu adapter uses as a string resource id.
 */
package com.weltatix.mobile.ui.menu.util.model;

import com.weltatix.mobile.ui.menu.util.enums.MenuItem;
import com.weltatix.mobile.ui.menu.view.SectionHeader;

public class MenuSection implements SectionHeader {

    private final MenuItem item;

    public MenuSection(MenuItem item) {
        this.item = item;
    }

    @Override
    public int getSectionTitleId() {
        return item.getTitleId();
    }

    @Override
    public boolean hasTitle() {
        return item.hasTitle();
    }

    public int getId() {
        return item.getId();
    }

}
