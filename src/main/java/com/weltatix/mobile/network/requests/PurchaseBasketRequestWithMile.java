/*
 * Final purchase step for mile payments. It adds order and payment track ids, a mile-operation
 * flag and a TYS currency value to the inherited fields, then sends the object to
 * purchaseBasketWithMile.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class PurchaseBasketRequestWithMile extends BasePaymentRequestWithMile {

    /**
     * These fields have setters only, so they reach the service only inside the object passed to
     * purchaseBasketWithMile.
     */
    private String orderId;
    private String paymentTrackId;
    private boolean isMileOperation;
    /**
     * Stored exactly as given. Nothing here checks its format.
     */
    private String requestTYSCurrencyForMile;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().purchaseBasketWithMile(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.MILE_PURCHASE_BASKET;
    }


    public void setPaymentTrackId(String paymentTrackId) {
        this.paymentTrackId = paymentTrackId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMileOperation(boolean mileOperation) {
        isMileOperation = mileOperation;
    }

    public void setRequestTYSCurrencyForMile(String requestTYSCurrencyForMile) {
        this.requestTYSCurrencyForMile = requestTYSCurrencyForMile;
    }
}
