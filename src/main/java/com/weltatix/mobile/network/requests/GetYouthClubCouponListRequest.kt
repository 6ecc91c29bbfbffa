/*
 * A parameterless request that reads the provider's youthClubCouponList property and reports
 * YOUTH_CLUB_GET_COUPON_LIST.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetYouthClubCouponListResponse
import retrofit2.Call

class GetYouthClubCouponListRequest : BaseRequest() {

    override fun getCall(): Call<GetYouthClubCouponListResponse> {
        // The property access takes no arguments, so no data from this object is sent.
        return ServiceProvider.getProvider().youthClubCouponList
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.YOUTH_CLUB_GET_COUPON_LIST
    }
}
