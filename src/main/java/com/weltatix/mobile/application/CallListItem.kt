/*
 * Serializable record pairing a Retrofit call and its response, either possibly null, with a Date.
 */
package com.weltatix.mobile.application

import com.weltatix.mobile.network.responses.BaseResponse
import java.io.Serializable
import java.util.Date
import retrofit2.Call
import retrofit2.Response

data class CallListItem(
    val call: Call<BaseResponse>?,
    val baseResponse: Response<BaseResponse>?,
    val date: Date
) :
    Serializable
