/*
 * Inherits everything from the purchase-basket request and overrides only the service method it
 * reports.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod

class CipLoungePurchaseBasketRequest : PurchaseBasketRequest() {

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CIP_LOUNGE_PURCHASE_BASKET
    }

}
