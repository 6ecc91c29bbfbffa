/*
 * Maps JSON "resultInfo" onto homePageInfo, the home page data, readable but not reassignable
 * outside this class.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.THYHomeInfo

class GetHomeResponse : BaseResponse() {

    @SerializedName("resultInfo")
    var homePageInfo: THYHomeInfo? = null
        private set
}
