/*
 * Response type that adds a nullable THYVoucherBUPInfo payload to BaseResponse.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYVoucherBUPInfo

class IssueVoucherBUPResponse: BaseResponse() {
    var resultInfo: THYVoucherBUPInfo? = null
}
