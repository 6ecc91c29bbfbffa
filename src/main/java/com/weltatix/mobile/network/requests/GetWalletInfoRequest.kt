/*
 * A parameterless request that reads the provider's walletInfo property and is tagged
 * GET_WALLET_INFO.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetWalletInfoResponse

class GetWalletInfoRequest : BaseRequest() {
    override fun getCall() = ServiceProvider.getProvider().walletInfo

    override fun getServiceMethod() = ServiceMethod.GET_WALLET_INFO

}
