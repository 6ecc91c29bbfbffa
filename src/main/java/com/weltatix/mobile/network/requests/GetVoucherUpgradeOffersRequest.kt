/*
 * Holds a pnr and surname pair and hands the whole object to the provider's
 * getVoucherUpgradeOffers, tagged GET_VOUCHER_UPGRADE_OFFERS.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetVoucherUpgradeOffersResponse
import retrofit2.Call

class GetVoucherUpgradeOffersRequest(var pnr: String, var surname: String) :
    BaseRequest() {

    /**
     * The declared return type is a nullable Call, so callers must handle a null result before
     * enqueuing or executing it.
     */
    override fun getCall(): Call<GetVoucherUpgradeOffersResponse>? {
        return ServiceProvider.getProvider().getVoucherUpgradeOffers(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_VOUCHER_UPGRADE_OFFERS
    }

}
