/*
 * Miles-earning calculation: it holds the route list and card type given at construction and
 * passes the whole request to getCalculateEarningMiles.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetCalculateEarningMilesResponse

import java.util.ArrayList

import retrofit2.Call

/**
 * Both values are nullable and read-only, so a different route needs a new request.
 */
class GetCalculateEarningMilesRequest(val originDestinationInformationList: ArrayList<THYCalculatorOriginInfo>?,
                                      val cardType: String?):
        BaseRequest() {
    override fun getCall(): Call<GetCalculateEarningMilesResponse> {
        return ServiceProvider.getProvider().getCalculateEarningMiles(this)

    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CALCULATE_EARNING_MILES

    }

}
