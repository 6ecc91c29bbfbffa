/*
 * Response carrying a check-in traveler record that outside code can read but not assign.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.THYAirTravelerCheckin

class CheckAirTravelerForCheckinResponse : BaseResponse() {

    /**
     * The JSON key resultInfo is mapped onto this field named info.
     */
    @SerializedName("resultInfo")
    var info: THYAirTravelerCheckin? = null
        private set

}
