/*
 * Maps JSON "resultInfo" onto info, a GetFilteredCheckinPassengersItem that stays null when
 * absent.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

class GetFilteredCheckinPassengersResponse: BaseResponse() {

    @SerializedName("resultInfo")
    var info: GetFilteredCheckinPassengersItem? = null
        private set
}
