/*
 * Stand-in for the Dengage SDK (not served): ContextHolder, which keeps the context the SDK uses.
 */
package com.dengage.sdk.util;

import android.content.Context;

public final class ContextHolder {

    public static final ContextHolder INSTANCE = new ContextHolder();

    private Context context;

    private ContextHolder() {
    }

    public void resetContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
