/*
 * Fetches the country list. getCountryLookup takes no arguments, so this request sends no data of
 * its own.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetCountryListResponse
import retrofit2.Call

class GetCountryListRequest : BaseRequest() {
    override fun getCall(): Call<out GetCountryListResponse?> {
        return ServiceProvider.getProvider().getCountryLookup()
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_COUNTRY_LIST
    }
}
