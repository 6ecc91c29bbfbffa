/*
 * Sends a list of stopover routes through getStopOverDetails, tagged GET_STOP_OVER_DETAILS;
 * callers fill the list with the setter before making the call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.StopOverRouteList
import retrofit2.Call

class GetStopOverDetailsRequest : BaseRequest() {

    /**
     * Starts empty, so a call made without the setter goes out with no routes; the setter stores
     * the caller's list itself, so later changes to that list show up here.
     */
    private var stopOverRouteList: ArrayList<StopOverRouteList> = arrayListOf()

    fun setStopOverRouteList(stopOverRouteList: ArrayList<StopOverRouteList>) {
        this.stopOverRouteList = stopOverRouteList
    }

    override fun getCall(): Call<*> =
            ServiceProvider.getProvider().getStopOverDetails(this)

    override fun getServiceMethod(): ServiceMethod =
            ServiceMethod.GET_STOP_OVER_DETAILS

    /**
     * Replaces the base class's value with 5 for this request only.
     */
    override fun successFulRequestDuration(): Float = 5f
}
