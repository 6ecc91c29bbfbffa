/*
 * Pre-payment for mile payments that adds a country code, a mile-operation flag and a card-save
 * status to the inherited fields. It then sends the whole object to prePaymentWithMile, tagged
 * MILE_PREPAYMENT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class PrePaymentRequestWithMile extends BasePaymentRequestWithMile {

    private String countryCode;

    private boolean isMileOperation;

    /**
     * An int code that stays 0 if setCardSaveStatus is never called. Nothing here checks its
     * value.
     */
    private int cardSaveStatus;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().prePaymentWithMile(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.MILE_PREPAYMENT;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMileOperation(boolean mileOperation) {
        isMileOperation = mileOperation;
    }

    public void setCardSaveStatus(int cardSaveStatus) {
        this.cardSaveStatus = cardSaveStatus;
    }

}
