/*
 * Requests earned member activities one page at a time and passes this object to
 * getMemberActivitiesEarned.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryEarnedResponse
import retrofit2.Call

class GetMemberActivitiesEarnedRequest : BaseRequest() {
    /**
     * Paging starts at 1, and the activity type is null until the caller sets it.
     */
    var pageNumber = 1
    var memberActivityType: String? = null
    override fun getCall(): Call<out GetMilesLevelHistoryEarnedResponse?>? {
        return ServiceProvider.getProvider().getMemberActivitiesEarned(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MEMBER_ACTIVITIES_NEW
    }

}
