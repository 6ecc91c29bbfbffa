/*
 * Fetches upgrade coupons under GET_UPGRADE_COUPONS; the class has no fields and getCall passes
 * nothing to getUpgradeCoupons, so every instance makes the same call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetUpgradeCouponsResponse
import retrofit2.Call

class GetUpgradeCoupons : BaseRequest() {

    override fun getCall(): Call<GetUpgradeCouponsResponse> {
        return ServiceProvider.getProvider().getUpgradeCoupons()
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_UPGRADE_COUPONS
    }

}
