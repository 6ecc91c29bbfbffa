/*
 * Builds a wallet-creation request from a currency, a one-time password pair and a PNR, then
 * submits it under CREATE_WALLET through the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CreateWalletResponse
import retrofit2.Call

/**
 * Only pnrCurrency has a default (null), so callers that skip it must pass the parameters after it
 * by name.
 */
class CreateWalletRequest(
    var currency: String,
    var pnrCurrency: String? = null,
    var oneTimePassword: String?,
    var oneTimePasswordSeq: String?,
    var pnr: String?
) : BaseRequest() {

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CREATE_WALLET
    }

    override fun getCall(): Call<CreateWalletResponse> {
        return ServiceProvider.getProvider().createWallet(this)
    }

}
