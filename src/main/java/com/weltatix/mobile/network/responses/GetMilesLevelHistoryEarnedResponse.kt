/*
 * Carries the earned miles level history dates in a nullable, publicly writable resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYMemberActivityDates

class GetMilesLevelHistoryEarnedResponse : BaseResponse() {
    var resultInfo: THYMemberActivityDates? = null
}
