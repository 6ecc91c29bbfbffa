/*
 * Reuses PurchaseBasketRequest but reports the BOOKING_PURCHASE_BASKET service method in place of
 * the inherited one.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

public class BookingPurchaseBasketRequest extends PurchaseBasketRequest
{
    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.BOOKING_PURCHASE_BASKET;
    }
}
