/*
 * Maps JSON "resultInfo" onto a nullable THYMemberDetailInfo, which outside code can read but not
 * reassign.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo

class GetMemberDetailYouthClubResponse: BaseResponse() {

    @SerializedName("resultInfo")
    var resultInfo: THYMemberDetailInfo? = null
        private set
}
