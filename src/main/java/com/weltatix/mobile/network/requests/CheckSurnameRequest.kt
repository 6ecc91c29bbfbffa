/*
 * Holds a PNR, candidate last names, and module and source type strings for the surname check. It
 * is tagged CHECK_SURNAME and creates its typed Retrofit call through the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CheckSurnameResponse
import retrofit2.Call

class CheckSurnameRequest : BaseRequest() {
    var pnr: String = ""
    var lastNameList: List<String> = listOf()
    var moduleType: String = ""
    var sourceType: String = ""

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CHECK_SURNAME
    }

    override fun getCall(): Call<CheckSurnameResponse> {
        return ServiceProvider.getProvider().checkSurname(this)
    }
}
