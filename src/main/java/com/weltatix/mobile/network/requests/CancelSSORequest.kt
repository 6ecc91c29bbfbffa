/*
 * Has no fields; getCall asks the provider for the SSO cancel status Call without passing this
 * object, so nothing on the request affects it.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.model.StudentValidateCancelSsoResponse

import retrofit2.Call

class CancelSSORequest : BaseRequest() {
    override fun getCall(): Call<StudentValidateCancelSsoResponse> =
        ServiceProvider.getProvider().getSsoCancelStatus()

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.STUDENT_VALIDATE_CANCEL_SSO
}
