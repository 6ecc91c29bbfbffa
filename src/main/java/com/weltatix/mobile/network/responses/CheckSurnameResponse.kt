/*
 * Surname check response with a model that outside code can read but not assign.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.CheckSurnameModel

class CheckSurnameResponse : BaseResponse() {

    /**
     * Reads the JSON key resultInfo into the property named info.
     */
    @SerializedName("resultInfo")
    var info: CheckSurnameModel? = null
        private set

}
