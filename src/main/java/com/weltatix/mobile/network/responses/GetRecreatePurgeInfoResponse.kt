/*
 * Carries an optional PurgeInfo payload, null until assigned, on a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.PurgeInfo

class GetRecreatePurgeInfoResponse : BaseResponse() {

    var resultInfo: PurgeInfo? = null
}
