/*
 * Passes an embeddedError flag and a discounted passenger type code to the provider's
 * getYouthClubJoin, sending this whole object.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetYouthClubJoinResponse
import retrofit2.Call

class GetYouthClubJoinRequest(
    var embeddedError: Boolean,
    var discountedPassengerTypeCode: String
) :
    BaseRequest() {
    override fun getCall(): Call<GetYouthClubJoinResponse> {
        return ServiceProvider.getProvider().getYouthClubJoin(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        // Reports GET_VERIFY_DISCOUNTED_PASSENGER_TYPE rather than a youth club value, so anything
        // keyed on the service method sees this request as that type.
        return ServiceMethod.GET_VERIFY_DISCOUNTED_PASSENGER_TYPE
    }
}
