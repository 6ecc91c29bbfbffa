/*
 * Basket purchase request for award tickets that reuses all of PurchaseBasketRequest except the
 * service method it reports.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;

public class AwardTicketPurchaseBasketRequest extends PurchaseBasketRequest {
    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.AWARD_TICKET_PURCHASE_BASKET;
    }
}
