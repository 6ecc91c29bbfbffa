/*
 * Maps JSON "resultInfo" onto a private field, so callers read it only through getMernisInfo,
 * which may return null.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.MernisResponseModel

class GetMernisInfoForApisFormResponse : BaseResponse() {

    @SerializedName("resultInfo")
    private var info: MernisResponseModel? = null

    fun getMernisInfo() = info
}
