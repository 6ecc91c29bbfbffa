/*
 * Loads the PayPal country list from a parameterless provider call; getCall returns it typed to
 * GetPayPalCountryListResponse, and getServiceMethod reports GET_PAYPAL_COUNTRY_LIST.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetPayPalCountryListResponse

import retrofit2.Call

class GetPayPalCountryListRequest : BaseRequest() {
    override fun getCall(): Call<GetPayPalCountryListResponse> {
        return ServiceProvider.getProvider().payPalCountryList
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_PAYPAL_COUNTRY_LIST
    }
}
