/*
 * Lets a page report back availability and visibility, and handle back presses.
 */
package com.weltatix.mobile.util;

public interface OnBackPressedListener {
    boolean isBackEnable();

    boolean isPageShowing();

    void onBackPressed();
}
