/*
 * Requests a youth club coupon for the partner given by partnerId; both constructor values are
 * read-only, and getCall passes this object to the provider's getOrderYouthClubCoupon.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetYouthClubCouponResponse

import retrofit2.Call

class GetOrderYouthClubCouponRequest(val embeddedError: Boolean, val partnerId : Int) : BaseRequest() {
    override fun getCall(): Call<GetYouthClubCouponResponse> {
        return ServiceProvider.getProvider().getOrderYouthClubCoupon(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.YOUTH_CLUB_GET_COUPON
    }
}
