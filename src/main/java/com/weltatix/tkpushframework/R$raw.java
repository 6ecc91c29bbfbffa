/*
 * Two raw-resource id constants, compile-time ints inlined wherever they are referenced.
 */
package com.weltatix.tkpushframework;

public final class R$raw {
    public static final int firebase_common_keep = 2131886084;
    public static final int notification = 2131886590;

    private R$raw() {}
}
