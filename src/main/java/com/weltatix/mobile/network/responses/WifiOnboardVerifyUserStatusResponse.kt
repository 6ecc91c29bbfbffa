/*
 * Holds an optional Wi-Fi connection result, null when omitted, alongside BaseResponse's members.
 */
package com.weltatix.mobile.network.responses

data class WifiOnboardVerifyUserStatusResponse(val resultInfo: WifiConnectionResultInfo? = null) : BaseResponse()
