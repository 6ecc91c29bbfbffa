/*
 * Builds the KYC verification check Call from the provider. Its only input is kycSource, which is
 * a val and so is fixed once the request is constructed.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CanDoKycVerificationResponse

import retrofit2.Call

class CanDoKycVerificationRequest(val kycSource: String) : BaseRequest() {
    override fun getCall(): Call<CanDoKycVerificationResponse> =
        ServiceProvider.getProvider().canDoKycVerification(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_CAN_DO_KYC_VERIFICATION

}
