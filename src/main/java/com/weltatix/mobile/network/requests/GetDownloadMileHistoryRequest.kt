/*
 * Requests a download of mile-history member activities, passing this object to
 * getDownloadMileHistory. Callers may set the page number and activity type first.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.DownloadMemberActivitiesResponse
import retrofit2.Call

class GetDownloadMileHistoryRequest : BaseRequest() {
    /**
     * Paging starts at 1. memberActivityType stays null unless the caller sets it.
     */
    var pageNumber = 1
    var memberActivityType: String? = null

    //===============================================================================================
    // Interface methods
    //===============================================================================================
    override fun getCall(): Call<out DownloadMemberActivitiesResponse?>? {
        return ServiceProvider.getProvider().getDownloadMileHistory(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MEMBER_ACTIVITIES_DOWNLOAD
    }

}
