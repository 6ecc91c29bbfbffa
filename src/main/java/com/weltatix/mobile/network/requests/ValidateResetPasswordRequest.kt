/*
 * Validates a password reset request by passing this object to validateResetPassword, tagged
 * VALIDATE_RESET_PASSWORD.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.ValidateResetPasswordResponse

import retrofit2.Call

/**
 * Every identifying field is nullable, so a caller can send whichever ones passwordResetType needs
 * and leave the others null.
 */
class ValidateResetPasswordRequest(
    var ffId: String?, var birthDate: String?,
    var identityNumber: String?, var phoneNumber: String?,
    var passwordResetType: String?
) : BaseRequest() {
    override fun getCall(): Call<ValidateResetPasswordResponse> {
        return ServiceProvider.getProvider().validateResetPassword(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_RESET_PASSWORD
    }
}
