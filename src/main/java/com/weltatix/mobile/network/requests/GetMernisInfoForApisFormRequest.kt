/*
 * Asks for Mernis info for an APIS form: callers fill the traveler list, getCall passes this
 * object to the provider, and getServiceMethod tags the call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.MernisRequestPassenger
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetMernisInfoForApisFormResponse

import java.util.ArrayList

import retrofit2.Call

class GetMernisInfoForApisFormRequest : BaseRequest() {
    /**
     * Starts as an empty, non-nullable list, so callers add each passenger to it before getCall
     * runs.
     */
    var airTraveler = ArrayList<MernisRequestPassenger>()

    override fun getCall(): Call<GetMernisInfoForApisFormResponse> {
        return ServiceProvider.getProvider().getMernisApisInfo(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MERNIS_APIS_INFO
    }
}
