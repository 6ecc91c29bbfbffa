/*
 * Pairs the PayPal country-list service method with its call, read as a property of the shared
 * provider; no fields are sent.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetPaypalCountriesRequest : BaseRequest() {
    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_PAYPAL_COUNTRY_LIST

    override fun getCall(): Call<*> = ServiceProvider.getProvider().payPalCountryList
}
