/*
 * Prepares the getThreedData call for a URL the caller supplies. The URL comes through the
 * constructor, and fluent setters that return this let callers chain the bank URL, action, payment
 * token, parameters, API key and secret, and the access token. getCall then builds a
 * ThreeDDataBody from four of these values and passes the key, secret and token to the provider as
 * separate arguments.
 */
package com.weltatix.mobile.network.requests;

import android.text.TextUtils;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.ThreeDDataBody;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;

import java.util.List;

import retrofit2.Call;

public class GetThreeDDataRequest extends BaseRequest {
    private String threeDDataUrl;
    private String bankUrl;
    private String action;
    private String paymentToken;
    private List<THYThreeDParam> parameters;
    private String apiKey;
    private String apiSecret;
    private String accessToken;

    public GetThreeDDataRequest(String threeDDataUrl) {
        this.threeDDataUrl = threeDDataUrl;
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_THREE_D_DATA;
    }

    @Override
    public Call getCall() {

        // A fresh body is built from the current field values on each call, so the setters must
        // run before getCall for their values to be included.
        return ServiceProvider.getProvider().getThreedData(threeDDataUrl, new ThreeDDataBody(bankUrl, action, paymentToken, parameters), apiKey, apiSecret, accessToken);
    }

    public GetThreeDDataRequest setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
        return this;
    }

    public GetThreeDDataRequest setAction(String action) {
        this.action = action;
        return this;
    }

    public GetThreeDDataRequest setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
        return this;
    }

    public GetThreeDDataRequest setParameters(List<THYThreeDParam> parameters) {
        this.parameters = parameters;
        return this;
    }

    public GetThreeDDataRequest setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public GetThreeDDataRequest setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
        return this;
    }

    /**
     * Stores "Bearer " plus the token, the standard HTTP bearer scheme, so "abc" becomes "Bearer
     * abc". A null or empty token leaves accessToken as it was, which is null if it was never set,
     * instead of producing a bare prefix.
     */
    public GetThreeDDataRequest setAuthorization(String accessToken) {
        if (!TextUtils.isEmpty(accessToken))
            this.accessToken = "Bearer " + accessToken;

        return  this;
    }
}
