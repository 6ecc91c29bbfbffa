/*
 * Bundles a mile type, an amount and a target id, and passes the whole object to
 * getRedirectToCalculateMileService. getServiceMethod tags the request as
 * CALCULATE_MILE_OPERATIONS.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.RedirectToCalculateMileServiceResponse

import retrofit2.Call

class RedirectToCalculateMileServiceRequest: BaseRequest() {
    var mileType: String? = null
    /**
     * Non-null Int that stays 0 until a caller assigns it, so it can never be absent.
     */
    var amount: Int = 0
    var targetFfId: String? = null

    override fun getCall(): Call<RedirectToCalculateMileServiceResponse> {
        return ServiceProvider.getProvider().getRedirectToCalculateMileService(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CALCULATE_MILE_OPERATIONS
    }

}
