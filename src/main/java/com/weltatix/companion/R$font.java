/*
 * Holds int constants, one per font name, in a class that cannot be instantiated.
 */
package com.weltatix.companion;

public final class R$font {
    public static final int aerial = 2131296256;
    public static final int museo_sans_300 = 2131296257;
    public static final int museo_sans_500 = 2131296258;
    public static final int museo_sans_700 = 2131296259;

    private R$font() {
    }
}
