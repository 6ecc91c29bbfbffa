/*
 * Keeps the inherited purchaseBasket call unchanged and only changes its tag to
 * PAY_AND_FLY_PURCHASE_BASKET.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

public class PayAndFlyPurchaseBasketRequest extends PurchaseBasketRequest {
    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.PAY_AND_FLY_PURCHASE_BASKET;
    }
}
