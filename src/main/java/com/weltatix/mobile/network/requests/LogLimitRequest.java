/*
 * Logs a request-limit error for one method id. The constructor stores the id and marks the
 * request async, so every instance is async from creation. getCall passes the object to
 * sendRequestLimitLog.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Request for calling the  Log the received limit errors. {@link ServiceMethod#LOG_REQUEST_LIMIT}
 */
public class LogLimitRequest extends BaseRequest {

    private int methodId;

    public LogLimitRequest(int methodId) {
        this.methodId = methodId;
        setAsync(true);
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().sendRequestLimitLog(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.LOG_REQUEST_LIMIT;
    }
}
