/*
 * Holds a mile type, target id and amount, and builds the dynamic mile price Call by giving the
 * whole object to the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetCalculateDynamicMilePriceResponse

import retrofit2.Call

class CalculateDynamicMilePriceRequest : BaseRequest() {

    var mileType: String? = null

    var targetFfId: String? = null

    /**
     * Stays zero unless a caller sets an amount.
     */
    var amount: Int = 0

    override fun getCall(): Call<GetCalculateDynamicMilePriceResponse> =
        ServiceProvider.getProvider().getCalculateDynamicMilePrice(this)

    override fun getServiceMethod(): ServiceMethod =
        ServiceMethod.CALCULATE_DYNAMIC_MILE_PRICE

}
