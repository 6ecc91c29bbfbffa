/*
 * Extends BaseResponse with a nullable resultInfo payload mapped from the JSON key resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

class RedirectToCalculateMileServiceResponse : BaseResponse() {
    @SerializedName("resultInfo")
    var resultInfo: RedirectToCalculateMileData? = null
        private set
}
