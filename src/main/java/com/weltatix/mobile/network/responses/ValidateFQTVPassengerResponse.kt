/*
 * BaseResponse with read-only resultInfo and type fields, both nullable and starting as null.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYDocApprovalCodeInfo

class ValidateFQTVPassengerResponse : BaseResponse() {
    val resultInfo: THYDocApprovalCodeInfo? = null
    val type: String? = null
}
