/*
 * Carries an optional THYSpeqDetailInfo payload, null until assigned, on a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYSpeqDetailInfo

class GetSpeqInfoResponse : BaseResponse() {

    var resultInfo: THYSpeqDetailInfo? = null
}
