/*
 * Wraps one IRR event log entry as a request that is handed whole to the provider's irrEventLog
 * call, tagged LOG_IRR_EVENT.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.IRREventLogResponse
import com.weltatix.mobile.network.responses.model.IRREventLogInfo
import retrofit2.Call

class IRREventLogRequest(var irrLogInfo: IRREventLogInfo?) : BaseRequest() {

    init {
        // Runs at construction, so the hide-loading flag is already set before any call is built
        // from this request.
        setHideLoading(true)
    }

    override fun getCall(): Call<IRREventLogResponse> {
        return ServiceProvider.getProvider().irrEventLog(this)
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.LOG_IRR_EVENT
}
