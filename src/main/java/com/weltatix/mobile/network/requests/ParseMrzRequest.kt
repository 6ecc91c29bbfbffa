/*
 * Wraps one MRZ text, fixed at construction as a read-only val, for the provider's parseMrz call,
 * tagged PARSE_MRZ.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.ParseMrzResponse
import retrofit2.Call

/**
 * The non-null String type makes passing a null MRZ a compile error for Kotlin callers.
 */
class ParseMrzRequest(val mrz: String): BaseRequest() {
    override fun getCall(): Call<ParseMrzResponse> {
        return ServiceProvider.getProvider().parseMrz(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.PARSE_MRZ
    }

}
