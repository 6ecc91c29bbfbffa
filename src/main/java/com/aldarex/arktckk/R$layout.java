/*
 * Two integer layout identifier constants in a class that cannot be instantiated.
 */
package com.aldarex.arktckk;

public final class R$layout {
    public static final int uiidcardfrontsidereader_custom_view_layout = 2131559728;
    public static final int uimrzreader_custom_view_layout = 2131559729;

    private R$layout() {
    }
}
