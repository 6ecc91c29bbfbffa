/*
 * Open base response whose resultInfo is read by Gson from the resultInfo JSON key.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.THYRhsOffer

open class BasePrePnrRHSOfferResponse : BaseResponse() {
    @SerializedName("resultInfo")
    var resultInfo: THYRhsOffer? = null
}
