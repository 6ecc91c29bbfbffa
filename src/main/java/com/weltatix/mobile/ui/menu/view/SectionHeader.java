/*
 * Gives a menu list entry its section title resource id and says whether it has a title.
 */
package com.weltatix.mobile.ui.menu.view;

public interface SectionHeader {
    int getSectionTitleId();

    boolean hasTitle();
}
