/*
 * Reuses everything from PurchaseBasketRequest and replaces only the service method, with
 * PETC_AVIH_PURCHASE_BASKET.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod

class PetcAvihPurchaseBasketRequest : PurchaseBasketRequest() {

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.PETC_AVIH_PURCHASE_BASKET
    }
}
