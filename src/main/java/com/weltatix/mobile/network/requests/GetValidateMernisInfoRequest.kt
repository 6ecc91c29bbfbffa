/*
 * Collects passengers in the mutable airTraveler list, which starts empty and is filled by callers
 * before the call; getCall passes the object to getValidateMernisInfo under VALIDATE_MERNIS_INFO.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.MernisRequestPassenger
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import retrofit2.Call

class GetValidateMernisInfoRequest : BaseRequest() {

    var airTraveler = arrayListOf<MernisRequestPassenger>()

    override fun getCall(): Call<*> =
            ServiceProvider.getProvider().getValidateMernisInfo(this)

    override fun getServiceMethod(): ServiceMethod =
            ServiceMethod.VALIDATE_MERNIS_INFO
}
