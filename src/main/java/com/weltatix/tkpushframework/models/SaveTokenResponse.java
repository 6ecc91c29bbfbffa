package com.weltatix.tkpushframework.models;

/**
 * Body of api/installation/save and api/installation/saveForSilent. The server returns the
 * installation id to keep; statusCode 30 or 40 means the token was saved.
 */
public class SaveTokenResponse {
    private int statusCode;
    private String installationId;

    public int getStatusCode() {
        return statusCode;
    }

    public String getInstallationId() {
        return installationId;
    }
}
