/*
 * Stand-in for Google Play services Pay (com.google.android.gms:play-services-pay is not served):
 * Pay.getClient. The client answers that the Google Wallet pass API is not available here.
 */
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new UnavailablePayClient();
    }
}
