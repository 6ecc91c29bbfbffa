/*
 * Asks the service to verify a discounted passenger type: the type code and the embeddedError flag
 * travel inside the object handed to getVerifyNewDiscountedPassengerType, tagged
 * GET_VERIFY_DISCOUNTED_PASSENGER_TYPE.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetVerifyNewDiscountedPassengerTypeResponse
import retrofit2.Call

/**
 * Both properties are var, so callers can change them after construction and before getCall runs.
 */
class GetVerifyNewDiscountedPassengerTypeRequest(
    var embeddedError: Boolean,
    var discountedPassengerTypeCode: String
) : BaseRequest() {

    override fun getCall(): Call<GetVerifyNewDiscountedPassengerTypeResponse> {
        return ServiceProvider.getProvider().getVerifyNewDiscountedPassengerType(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_VERIFY_DISCOUNTED_PASSENGER_TYPE
    }
}
