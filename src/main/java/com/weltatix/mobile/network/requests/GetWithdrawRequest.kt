/*
 * Passes a single walletId, possibly null, to the provider's withdraw call and tags the exchange
 * as WITHDRAW.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.WithdrawResponse

class GetWithdrawRequest(var walletId: String?) : BaseRequest() {
    override fun getCall() = ServiceProvider.getProvider().withdraw(this)

    override fun getServiceMethod() = ServiceMethod.WITHDRAW
}
