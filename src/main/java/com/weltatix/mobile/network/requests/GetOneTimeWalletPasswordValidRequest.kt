/*
 * Checks a one-time wallet password: getCall passes this object, with password, sequence, PNR and
 * wallet id, to the provider, and getServiceMethod tags the call.
 */
package com.weltatix.mobile.network.requests

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetOneTimeWalletPasswordValidResponse

import retrofit2.Call

class GetOneTimeWalletPasswordValidRequest : BaseRequest() {
    /**
     * The annotation pins the Gson field name to oneTimePassword, so renaming the property does
     * not change the serialized key.
     */
    @SerializedName("oneTimePassword")
    var oneTimePassword: String? = null
    var oneTimePasswordSeq: String? = null
    var pnr: String? = null
    var walletId: String? = null

    override fun getCall(): Call<GetOneTimeWalletPasswordValidResponse> {
        return ServiceProvider.getProvider().getOneTimeWalletPasswordValid(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_ONE_TIME_WALLET_PASSWORD
    }
}
