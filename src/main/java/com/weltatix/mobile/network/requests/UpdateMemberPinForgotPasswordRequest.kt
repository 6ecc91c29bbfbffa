/*
 * Sends a new PIN for a frequent flyer id together with a one-time password, all three of which
 * must be non-null at construction.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.UpdatePasswordResponse

import retrofit2.Call

class UpdateMemberPinForgotPasswordRequest(
    val newPin: String,
    val ffId: String,
    val oneTimePassword: String
) : BaseRequest() {

    override fun getCall(): Call<UpdatePasswordResponse> {
        // The PIN is posted through updatePasswordForgetPassword and tagged
        // UPDATE_PASSWORD_FOR_FORGET, so it travels the forgotten-password route.
        return ServiceProvider.getProvider().updatePasswordForgetPassword(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.UPDATE_PASSWORD_FOR_FORGET
    }

}
