/*
 * Keeps the inherited purchaseBasket call unchanged and only tags it MY_TRIPS_PURCHASE_BASKET.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

public class MyTripsPurchaseBasketRequest extends PurchaseBasketRequest {
    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.MY_TRIPS_PURCHASE_BASKET;
    }
}
