/*
 * Stores a StopOverDetailInfo under the JSON key resultInfo and exposes the same reference
 * read-only through info.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

class GetStopOverDetailsResponse : BaseResponse() {
    @SerializedName("resultInfo")
    var resultInfo: StopOverDetailInfo? = null

    val info: StopOverDetailInfo?
        get() = resultInfo
}
