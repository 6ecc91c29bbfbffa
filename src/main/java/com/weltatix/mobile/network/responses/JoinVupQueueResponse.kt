/*
 * Response type that carries a nullable THYValidateVoucherBUPInfo payload in resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYValidateVoucherBUPInfo

class JoinVupQueueResponse : BaseResponse() {
    var resultInfo: THYValidateVoucherBUPInfo? = null
}
