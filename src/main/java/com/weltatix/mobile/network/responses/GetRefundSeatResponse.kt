/*
 * Carries an optional THYGetRefundSeatResponse payload, with Gson's SerializedName fixing its JSON
 * key as resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.THYGetRefundSeatResponse

class GetRefundSeatResponse : BaseResponse() {

    @SerializedName("resultInfo")
    var resultInfo: THYGetRefundSeatResponse? = null
}
