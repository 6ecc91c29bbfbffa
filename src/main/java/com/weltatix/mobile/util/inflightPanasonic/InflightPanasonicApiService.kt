/*
 * Declares four suspending Retrofit GET calls to the onboard service. Each returns the raw
 * Response, so callers read body() and get null for a non-success status instead of an exception.
 */
package com.weltatix.mobile.util.inflightPanasonic

import com.weltatix.mobile.util.inflightPanasonic.responses.GetInflightFlightDataResponse
import com.weltatix.mobile.util.inflightPanasonic.responses.GetInflightStatusResponse
import com.weltatix.mobile.util.inflightPanasonic.responses.GetInflightWhitelistResponse
import com.weltatix.mobile.util.inflightPanasonic.responses.GetInflightWispResponse

import retrofit2.Response
import retrofit2.http.GET

interface InflightPanasonicApiService {
    @GET("exconnect/v1/status")
    suspend fun getStatus(): Response<GetInflightStatusResponse>

    @GET("exconnect/v1/enable_device_for_whitelist")
    suspend fun getWhiteListData(): Response<GetInflightWhitelistResponse>

    @GET("flightdata/v2/flightdata")
    suspend fun getFlightData(): Response<GetInflightFlightDataResponse>

    /**
     * The language query is fixed in the path, so every WISP request asks for the same language.
     */
    @GET("exconnect/v1/wisp?lang=eng")
    suspend fun getWispData(): Response<GetInflightWispResponse>
}
