/*
 * BaseResponse whose mutable resultInfo holds a nullable THYValidateVoucherBUPInfo payload.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYValidateVoucherBUPInfo

class ValidateVoucherBUPResponse : BaseResponse() {
    var resultInfo: THYValidateVoucherBUPInfo? = null
}
