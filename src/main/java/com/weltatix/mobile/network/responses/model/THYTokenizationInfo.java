package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * How a card is tokenized before payment: the tokenization service URL, the URL and client
 * credentials for its access token, the API key and secret, and whether to skip tokenization or
 * fall back to the plain card flow.
 */
public class THYTokenizationInfo implements Serializable {
    private String url;
    private String accessTokenUrl;
    private String clientId;
    private String clientSecret;
    private String apiKey;
    private String apiSecret;
    private boolean skip;
    private boolean fallback;

    public String getUrl() {
        return url;
    }

    public String getAccessTokenUrl() {
        return accessTokenUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public boolean isSkip() {
        return skip;
    }

    public boolean isFallback() {
        return fallback;
    }
}
