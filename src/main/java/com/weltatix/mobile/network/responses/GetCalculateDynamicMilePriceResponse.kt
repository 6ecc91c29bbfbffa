/*
 * Maps JSON "resultInfo" to DynamicMilePriceResponseData, which stays null when absent and is
 * read-only outside this class.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

class GetCalculateDynamicMilePriceResponse: BaseResponse() {

    @SerializedName("resultInfo")
    var resultInfo: DynamicMilePriceResponseData? = null
        private set
}
