/*
 * Builds the body for the provider's getWalletAcceptOffer call: getCall passes this object and
 * getServiceMethod returns GET_WALLET_ACCEPT_OFFER.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYPhoneNumber
import com.weltatix.mobile.network.responses.GetWalletAcceptOfferResponse
import com.weltatix.mobile.network.responses.model.WalletRefundOfferInfo

/**
 * contact and walletRefundOfferInfo have no defaults and must be passed, even if as null. A call
 * naming only those two sends walletId as an empty string rather than null, and all three flags as
 * false.
 */
class GetWalletAcceptOfferRequest(
    val contact: THYPhoneNumber?,
    val walletId: String? = "",
    val walletRefundOfferInfo: WalletRefundOfferInfo?,
    val dividedPnr: Boolean = false,
    val offerRejected: Boolean = false,
    val cancelReasonDivide: Boolean = false
) : BaseRequest() {
    override fun getCall() = ServiceProvider.getProvider().getWalletAcceptOffer(this)

    override fun getServiceMethod() = ServiceMethod.GET_WALLET_ACCEPT_OFFER

}
