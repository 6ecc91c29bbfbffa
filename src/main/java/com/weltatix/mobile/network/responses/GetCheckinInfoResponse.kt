/*
 * Maps JSON "resultInfo" to checkin info; getInfo returns the same value as the public resultInfo
 * property.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.WidgetCheckinInfo

class GetCheckinInfoResponse: BaseResponse() {
    @SerializedName("resultInfo")
    var resultInfo: WidgetCheckinInfo? = null

    fun getInfo() = resultInfo
}
