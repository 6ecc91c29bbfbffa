/*
 * Describes a quota check for a list of booking flight segments. It names CHECK_QUOTA as its
 * service method and builds its Retrofit call through the provider's wheelchair quota endpoint.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CheckQuotaResponse
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import retrofit2.Call

class CheckQuotaRequest : BaseRequest() {

    var flightSegmentList: ArrayList<THYBookingFlightSegment>? = null

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CHECK_QUOTA
    }

    override fun getCall(): Call<CheckQuotaResponse> {
        return ServiceProvider.getProvider().checkQuotaWheelChair(this)
    }

}
