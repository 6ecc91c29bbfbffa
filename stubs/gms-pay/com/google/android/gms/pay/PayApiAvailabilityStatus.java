/*
 * Stand-in for Google Play services Pay (play-services-pay is not served): the status codes of
 * PayClient.getPayApiAvailabilityStatus.
 */
package com.google.android.gms.pay;

public final class PayApiAvailabilityStatus {
    public static final int AVAILABLE = 0;
    public static final int NOT_ELIGIBLE = 2;

    private PayApiAvailabilityStatus() {
    }
}
