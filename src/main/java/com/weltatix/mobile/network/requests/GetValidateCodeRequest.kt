/*
 * Wraps a single code, which may be null, and passes the whole object to validateCode, tagged
 * GET_VALIDATE_CODE; being private, the code reaches the service only inside that object.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.ValidateCodeResponse
import retrofit2.Call

class GetValidateCodeRequest(private val code: String?) : BaseRequest() {

    override fun getCall(): Call<ValidateCodeResponse> {
        return ServiceProvider.getProvider().validateCode(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_VALIDATE_CODE
    }
}
