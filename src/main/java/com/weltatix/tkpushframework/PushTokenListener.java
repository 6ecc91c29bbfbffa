package com.weltatix.tkpushframework;

/**
 * Listener used to receive push service token save callbacks.
 */
public class PushTokenListener {

    /**
     * Called when the push token has been successfully saved on the server.
     * @param installationId This device's installation ID.
     *
     */
    public void onTokenReceived(String installationId) {}

    /**
     * Called when the token save request has failed.
     * @param requestName The name of the web service request that was performed.
     * @param errorMessage The error message of the failed request.
     *
     */
    public void onTokenSaveFailed(String requestName, String errorMessage) {}

}
