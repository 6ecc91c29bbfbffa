/*
 * Requests Mernis info for a list of travelers: getCall hands this object, including airTraveler,
 * to the provider, and getServiceMethod tags it as GET_MERNIS_INFO.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetMernisInfoResponse

import java.util.ArrayList

import retrofit2.Call

class GetMernisInfoRequest : BaseRequest() {

    /**
     * Stays null until a caller assigns the list.
     */
    var airTraveler: ArrayList<THYTravelerPassenger>? = null

    override fun getCall(): Call<GetMernisInfoResponse> {
        return ServiceProvider.getProvider().getMernisInfo(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MERNIS_INFO
    }
}
