/*
 * Maps the JSON "endpoints" array into a private list, reachable only through getAkamaiList, which
 * may return null.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

class GetAkamaiListResponse: BaseResponse() {

    @SerializedName("endpoints")
    private var list: ArrayList<String>? = null

    fun getAkamaiList() = list
}
