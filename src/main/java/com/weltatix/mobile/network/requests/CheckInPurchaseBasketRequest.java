/*
 * Reuses PurchaseBasketRequest unchanged except that it reports CHECK_IN_PURCHASE_BASKET as its
 * service method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

public class CheckInPurchaseBasketRequest extends PurchaseBasketRequest {

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CHECK_IN_PURCHASE_BASKET;
    }
}
