/*
 * Records a payment type and a credit card number through setters. On getCall it passes itself to
 * the provider's updatePaymentPreference, identified as UPDATE_PAYMENT_PREFERENCES.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class UpdatePaymentPreferenceRequest extends BaseRequest {
    private String paymentType;
    private String creditCardNo;

    /**
     * The empty constructor leaves both fields null until their setters run.
     */
    public UpdatePaymentPreferenceRequest() {
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().updatePaymentPreference(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.UPDATE_PAYMENT_PREFERENCES;
    }

    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
