/*
 * BaseResponse whose mutable resultInfo holds a nullable THYValidateCodeInfo payload.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYValidateCodeInfo

class ValidateCodeResponse : BaseResponse() {
    var resultInfo: THYValidateCodeInfo? = null
}
