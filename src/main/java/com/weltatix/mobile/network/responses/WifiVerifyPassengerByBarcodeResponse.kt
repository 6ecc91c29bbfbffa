/*
 * Data response carrying a nullable Wi-Fi connection result that starts as null.
 */
package com.weltatix.mobile.network.responses

data class WifiVerifyPassengerByBarcodeResponse(val resultInfo: WifiConnectionResultInfo? = null) : BaseResponse()
