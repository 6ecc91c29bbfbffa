/*
 * Wraps an optional payment item list and a wallet refund offer choice into a filter request,
 * handed whole to the provider's filterPaymentItemList.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.FilterPaymentItemsResponse
import com.weltatix.mobile.network.responses.model.THYPaymentItem

import java.util.ArrayList

import retrofit2.Call

/**
 * Every field has a default, so a bare call sends a null list, an unaccepted offer and no offer
 * id.
 */
class FilterPaymentItemsRequest(
    val paymentItemList: ArrayList<THYPaymentItem>? = null,
    val walletRefundOfferAccepted: Boolean = false,
    val walletRefundOfferFfId: String? = null
) : BaseRequest() {
    override fun getCall(): Call<FilterPaymentItemsResponse> {
        return ServiceProvider.getProvider().filterPaymentItemList(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.FILTER_PAYMENT_ITEMS
    }
}
