/*
 * Bundles a TokenRequest with an endpoint url, an API key pair and an optional access token.
 * getCall passes these as separate arguments to the provider's tokenizeCreditCard, tagged
 * TOKENIZE_CREDIT_CARD.
 */
package com.weltatix.mobile.network.requests;

import android.text.TextUtils;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class TokenizeCreditCardRequest extends BaseRequest {
    private TokenRequest tokenRequest;

    private String apiKey;
    private String apiSecret;
    private String accessToken;

    /**
     * The url is supplied per request and passed through to the provider unchanged.
     */
    private String url;

    public TokenizeCreditCardRequest(TokenRequest tokenRequest, String url, String apiKey, String apiSecret) {
        this.tokenRequest = tokenRequest;
        this.url = url;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.TOKENIZE_CREDIT_CARD;
    }

    @Override
    public Call getCall() {
        // The header value is built when the call is created, so setAccessToken must run before
        // getCall to take effect.
        return ServiceProvider.getProvider().tokenizeCreditCard(url, tokenRequest, apiKey, apiSecret, getAccessToken());
    }

    private String getAccessToken() {
        // For example "abc" gives "Bearer abc", while null or "" gives null, so no blank bearer
        // value is sent.
        return !TextUtils.isEmpty(accessToken) ? "Bearer " + accessToken : null;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
