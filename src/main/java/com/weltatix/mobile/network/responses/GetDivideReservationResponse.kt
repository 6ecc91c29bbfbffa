/*
 * Maps JSON "resultInfo" onto info, the nullable divided reservation result, which cannot be
 * reassigned outside this class.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.THYDivideReservationResponse

class GetDivideReservationResponse: BaseResponse() {

    @SerializedName("resultInfo")
    var info: THYDivideReservationResponse? = null
        private set
}
