/*
 * Adds no fields to BaseNewPaymentRequest; it passes the whole object to fraudCheck and reports
 * CREDIT_CARD_FRAUD_CHECK.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class CreditCardFraudCheckRequest extends BaseNewPaymentRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().fraudCheck(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CREDIT_CARD_FRAUD_CHECK;
    }
}
