/*
 * Sets a recipient and a validate flag for a gift operation. getCall passes the object to the
 * service provider, and the method is reported as GET_GIFT_AWARD.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetGiftOperationRequest extends BaseRequest {

    private String to;
    /**
     * False until setValidate(true) is called.
     */
    private boolean validate;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getGiftOpeartion(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_GIFT_AWARD;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }
}
