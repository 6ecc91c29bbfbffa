/*
 * Maps JSON "resultInfo" to a nullable deeplink result; the private setter leaves outside code
 * with read-only access.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.BiometricsDeeplinkResponseResult

class GetBiometricsDeeplinkResponse : BaseResponse() {

    @SerializedName("resultInfo")
    var resultInfo: BiometricsDeeplinkResponseResult? = null
        private set
}
