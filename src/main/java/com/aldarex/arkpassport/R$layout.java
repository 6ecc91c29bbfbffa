/*
 * Holds one layout resource id; the private constructor prevents instances.
 */
package com.aldarex.arkpassport;

public final class R$layout {
    public static final int uipassport_frontsidereader_custom_view_layout = 2131559732;
    private R$layout() {
    }
}
