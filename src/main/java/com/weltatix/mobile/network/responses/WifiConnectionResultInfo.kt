/*
 * Groups an optional TkWifi, a JWT string, a status code and a success flag, all nullable and null
 * by default.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.TkWifi

data class WifiConnectionResultInfo(
    val tkWifi: TkWifi? = null,
    val jwt: String? = null,
    val statusCode: String? = null,
    val success: Boolean? = null
)
