/*
 * Has no fields of its own; getCall passes this object to the provider to build the KYC status
 * Call, tagged GET_CHECK_KYC_STATUS.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CheckKycStatusResponse

import retrofit2.Call

class CheckKycStatusRequest : BaseRequest() {
    override fun getCall(): Call<CheckKycStatusResponse> =
        ServiceProvider.getProvider().checkKycStatus(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_CHECK_KYC_STATUS

}
