/*
 * Asks the provider whether a wallet can be closed, passing only the private wallet id rather than
 * the whole request.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetCheckCanCloseWalletResponse

import retrofit2.Call

class GetCheckCanCloseWalletRequest(private val walletId: String?) : BaseRequest() {

    override fun getCall(): Call<GetCheckCanCloseWalletResponse> {
        return ServiceProvider.getProvider().checkCanCloseWallet(walletId)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CHECK_CAN_CLOSE_WALLET
    }
}
