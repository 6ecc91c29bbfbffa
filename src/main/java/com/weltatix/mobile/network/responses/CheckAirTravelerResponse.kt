/*
 * Response carrying a traveler record that outside code can read but not assign.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.THYAirTraveler

class CheckAirTravelerResponse : BaseResponse() {

    /**
     * Maps the JSON key resultInfo onto the differently named info field.
     */
    @SerializedName("resultInfo")
    var info: THYAirTraveler? = null
        private set

}
