/*
 * Carries pnr, surname, total fare, optional EMD fare items and sale item types into the
 * provider's getWalletPaymentDetail, passing this whole object.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.GetWalletPaymentDetailResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.enums.SaleItemType

class GetWalletPaymentDetailRequest(
    val pnr: String,
    val surname: String,
    val totalFare: THYFare,
    val emdFareItems: List<EmdFareItemInfoInterface>?,
    val saleItemList: List<SaleItemType>
) : BaseRequest() {
    override fun getCall() = ServiceProvider.getProvider().getWalletPaymentDetail(this)

    /**
     * Returns GET_WALLET_INFO, the same value GetWalletInfoRequest returns, so any logic keyed on
     * the service method treats both alike.
     */
    override fun getServiceMethod() = ServiceMethod.GET_WALLET_INFO

}
