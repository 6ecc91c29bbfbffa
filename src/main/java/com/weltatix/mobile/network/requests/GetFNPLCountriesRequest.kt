package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import retrofit2.Call

/**
 * Fetches the FNPL country list. getFNPLCountries takes no arguments, so this request carries no
 * state.
 */
class GetFNPLCountriesRequest : BaseRequest() {

    //===============================================================================================
    // Interface methods
    //===============================================================================================
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getFNPLCountries()
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_FNPL_COUNTRIES
    }
}
