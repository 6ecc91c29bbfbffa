/*
 * Holds the boarding flights to refresh, set by the caller after construction, and passes itself
 * to the shared provider for a non-null typed refresh call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetBoardingPassRefreshResponse
import com.weltatix.mobile.network.responses.model.THYBoardingFlight

import java.util.ArrayList

import retrofit2.Call

class GetRefreshBoardingPassRequest : BaseRequest() {

    /**
     * Null until a caller assigns it.
     */
    var flights: ArrayList<THYBoardingFlight>? = null

    override fun getCall(): Call<GetBoardingPassRefreshResponse> {
        return ServiceProvider.getProvider().getRefreshedBoardingPass(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.REFRESH_BOARDING_PASS
    }

}
