/*
 * Logs a payment token error message. The constructor stores the message and marks the request
 * async, so every instance is async from creation. getCall passes the object to
 * sendPaymentTokenError.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Request for calling the  Log the payment token errors. {@link ServiceMethod#LOG_PAYMENT_TOKEN_ERROR}
 */
public class LogPaymentTokenErrorRequest extends BaseRequest {

    private String message;

    public LogPaymentTokenErrorRequest(String message) {
        this.message = message;
        setAsync(true);
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().sendPaymentTokenError(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.LOG_PAYMENT_TOKEN_ERROR;
    }
}
