/*
 * Removes a saved payment preference given a payment type string and a card number. Both fields
 * are setter-only and reach the service only inside the object passed to removePaymentPreference.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class RemovePaymentPreferenceRequest extends BaseRequest {

    private String paymentType;
    private String creditCardNo;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().removePaymentPreference(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.REMOVE_PAYMENT_PREFERENCES;
    }


    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
