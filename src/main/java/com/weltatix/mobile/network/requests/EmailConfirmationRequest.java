/*
 * Requests a confirmation email via getConfirmationEmail; the call takes no arguments, so nothing
 * from this object is sent.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class EmailConfirmationRequest extends BaseRequest {
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getConfirmationEmail();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_EMAIL_CONFIRMATION;
    }
}
