/*
 * Stand-in for Akamai Bot Manager's com.akamai.botman.CYFMonitor (the BMP SDK is not served).
 * No sensor collects device signals here: after initialisation the sensor data is empty.
 */
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {

    /**
     * Outcome of a crypto challenge action.
     */
    public interface ChallengeActionCallback {
        void onChallengeActionSuccess();

        void onChallengeActionCancel();

        void onChallengeActionFailure(String message);
    }

    private static String baseUrl;

    private CYFMonitor() {
    }

    public static void initializeSDK(Application application, String baseUrl) {
        CYFMonitor.baseUrl = baseUrl;
    }

    public static String getSensorData() {
        return "";
    }
}
