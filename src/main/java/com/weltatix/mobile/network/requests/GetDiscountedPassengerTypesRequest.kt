/*
 * Fetches the discounted passenger types and tags the call as GET_DISCOUNT_PASSENGER_TYPES.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetDiscountedPassengerTypesResponse
import retrofit2.Call

class GetDiscountedPassengerTypesRequest : BaseRequest() {
    override fun getCall(): Call<out GetDiscountedPassengerTypesResponse?>? {
        // Reads a provider property instead of calling a method, so no data from this request is
        // sent.
        return ServiceProvider.getProvider().discountedPassengerTypes
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_DISCOUNT_PASSENGER_TYPES
    }

}
