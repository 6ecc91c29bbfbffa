/*
 * Wraps the member-activity lookup: getCall passes this object, with its activity type and page,
 * to the provider, and getServiceMethod names the call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryResponse

import retrofit2.Call

class GetMemberActivitiesRequest : BaseRequest() {

    var memberActivityType: String? = null

    /**
     * Defaults to 1, so callers that never set a page send page 1.
     */
    var pageNumber : Int = 1

    override fun getCall(): Call<GetMilesLevelHistoryResponse> {
        return ServiceProvider.getProvider().getMemberActivitiesNew(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MEMBER_ACTIVITIES_NEW
    }
}
