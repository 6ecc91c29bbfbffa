/*
 * Stand-in for Google Play services Pay (play-services-pay is not served): PayClient.
 */
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface PayClient {

    /**
     * The availability of the pay API for a request type, as a {@link PayApiAvailabilityStatus}.
     */
    Task<Integer> getPayApiAvailabilityStatus(int requestType);

    /**
     * Saves passes (as JSON) to Google Wallet, the result going to the activity under requestCode.
     */
    void savePasses(String json, Activity activity, int requestCode);
}
