/*
 * Sends a fare notes response that was fetched earlier back through logFareNotesRequest, and reads
 * the reply only as a BaseResponse.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.BaseResponse
import com.weltatix.mobile.network.responses.GetFareNotesResponse
import retrofit2.Call

class LogFareNotesRequest : BaseRequest() {

    /**
     * Starts as null, and getCall does not check it, so the request is handed over with whatever
     * value it holds.
     */
    var getFareNotesResponse: GetFareNotesResponse? = null

    override fun getCall(): Call<BaseResponse> {
        return ServiceProvider.getProvider().logFareNotesRequest(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.LOG_FARE_NOTES
    }
}
