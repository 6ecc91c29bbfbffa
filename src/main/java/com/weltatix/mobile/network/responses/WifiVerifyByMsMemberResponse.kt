/*
 * Response type with a nullable Wi-Fi connection result that defaults to null.
 */
package com.weltatix.mobile.network.responses

data class WifiVerifyByMsMemberResponse(val resultInfo: WifiConnectionResultInfo? = null) : BaseResponse()
