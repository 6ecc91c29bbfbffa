/*
 * Basket purchase request for baggage that only changes the service method PurchaseBasketRequest
 * reports.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

public class BaggagePurchaseBasketRequest extends PurchaseBasketRequest {
    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.BAGGAGE_PURCHASE_BASKET;
    }
}
