/*
 * Payment request for the three purchaseBup steps. The constructor passes the step number to
 * BasePaymentRequest, and getCall picks the provider call for that step. The request, with its
 * mile payment and offer payment fields, goes along as the argument.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYMilePaymentInfo;
import com.weltatix.mobile.network.requests.model.THYOfferPayment;

import retrofit2.Call;

/**
 * Bup satin alma step'lerini gerceklestirmek icin kullandigimiz request
 */

public class PurchaseBupRequest extends BasePaymentRequest {

    public THYMilePaymentInfo milePaymentInfo;
    public THYOfferPayment offerPayment;

    public PurchaseBupRequest(int paymentStep) {
        super(paymentStep);
    }

    @Override
    public Call getCall() {
        // Only 2 and 3 select their own step; 1 and any other value, such as 0 or 4, fall through
        // to purchaseBupStep1.
        switch (getPaymentStep()) {

            case 2:
                return ServiceProvider.getProvider().purchaseBupStep2(this);

            case 3:
                return ServiceProvider.getProvider().purchaseBupStep3(this);

            default:
                return ServiceProvider.getProvider().purchaseBupStep1(this);

        }
    }

    public void setMilePaymentInfo(THYMilePaymentInfo milePaymentInfo) {
        this.milePaymentInfo = milePaymentInfo;
    }

    public void setOfferPayment(THYOfferPayment offerPayment) {
        this.offerPayment = offerPayment;
    }
}
