/*
 * A parameterless request whose getCall asks the provider's getWalletCurrencies, tagged
 * GET_WALLET_CURRENCIES.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetWalletCurrenciesResponse

class GetWalletCurrenciesRequest : BaseRequest() {
    /**
     * The call takes no argument, so nothing from this object is sent.
     */
    override fun getCall() = ServiceProvider.getProvider().getWalletCurrencies()

    override fun getServiceMethod() = ServiceMethod.GET_WALLET_CURRENCIES

}
