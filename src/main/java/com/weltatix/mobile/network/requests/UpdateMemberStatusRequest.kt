/*
 * Sends a member status update for a frequent flyer id. It is confirmed by a one-time password and
 * its sequence value, and all three are required constructor arguments.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.UpdateMemberStatusResponse

import retrofit2.Call

/**
 * The password and its sequence are passed as a pair, so a caller must keep the sequence from the
 * step that issued the password.
 */
class UpdateMemberStatusRequest(
    var ffid: String,
    var oneTimePassword: String, var oneTimePasswordSeq: String
) : BaseRequest() {

    override fun getCall(): Call<UpdateMemberStatusResponse> {
        return ServiceProvider.getProvider().updateMemberStatus(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.UPDATE_MEMBER_STATUS
    }
}
