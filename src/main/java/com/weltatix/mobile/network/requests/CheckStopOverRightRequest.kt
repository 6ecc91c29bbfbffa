/*
 * Carries a surname and PNR to the stopover-right service, pairing STOPOVER_RIGHT with the
 * provider call that receives this object.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import retrofit2.Call

class CheckStopOverRightRequest : BaseRequest() {
    var surname: String = ""
    var pnr: String = ""
    override fun getServiceMethod(): ServiceMethod {

        return ServiceMethod.STOPOVER_RIGHT
    }

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getStopOverRight(this)
    }

}
