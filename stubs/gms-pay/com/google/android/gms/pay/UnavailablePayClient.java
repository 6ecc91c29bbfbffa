/*
 * Stand-in for Google Play services Pay (play-services-pay is not served): the client
 * Pay.getClient returns. Google Wallet is not available here, so the status is NOT_ELIGIBLE and
 * nothing is saved.
 */
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class UnavailablePayClient implements PayClient {

    @Override
    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
    }

    @Override
    public void savePasses(String json, Activity activity, int requestCode) {
    }
}
