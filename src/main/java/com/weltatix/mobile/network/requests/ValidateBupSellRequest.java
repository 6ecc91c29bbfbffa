/*
 * Wraps one THYBupOfferPayment given at construction and sends itself through the provider's
 * validateBupSell when getCall runs, tagged VALIDATE_BUP_SELL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYBupOfferPayment;

import retrofit2.Call;

public class ValidateBupSellRequest extends BaseRequest {
    private THYBupOfferPayment offerPayment;

    /**
     * The payment object is stored by reference, so later changes the caller makes to it are seen
     * by this request.
     */
    public ValidateBupSellRequest(THYBupOfferPayment offerPayment) {
        this.offerPayment = offerPayment;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().validateBupSell(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.VALIDATE_BUP_SELL;
    }
}
