/*
 * Builds a wallet-close request from a wallet id and a one-time password with its sequence value,
 * and sends this object through the provider's closeWallet call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CloseWalletResponse
import retrofit2.Call

/**
 * All three fields are private and fixed at construction, so a new request is needed for each
 * attempt.
 */
class GetCloseWalletRequest(
    private val walletId: String?,
    private val oneTimePassword: String?,
    private val oneTimePasswordSeq: String?
) :
    BaseRequest() {
    override fun getCall(): Call<out CloseWalletResponse?>? {
        return ServiceProvider.getProvider().closeWallet(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CLOSE_WALLET
    }
}
