/*
 * Sends the inherited new-payment fields to purchaseBasket. The my-trips, paid-meal and
 * pay-and-fly variants keep this call and change only the service method tag.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class PurchaseBasketRequest extends BaseNewPaymentRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().purchaseBasket(this);
    }

}
