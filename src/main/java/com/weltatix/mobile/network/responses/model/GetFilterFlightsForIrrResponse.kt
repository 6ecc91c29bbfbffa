/*
 * Response type that maps the JSON key resultInfo onto info, a THYReservationDetailInfo that
 * callers can read but not set.
 */
package com.weltatix.mobile.network.responses.model

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.BaseResponse

class GetFilterFlightsForIrrResponse : BaseResponse() {
    @SerializedName("resultInfo")
    var info: THYReservationDetailInfo? = null
        private set
}
