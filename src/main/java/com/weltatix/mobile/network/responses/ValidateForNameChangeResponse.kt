/*
 * BaseResponse whose mutable resultInfo holds a nullable ValidateForNameChangeResultInfo payload.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.ValidateForNameChangeResultInfo

class ValidateForNameChangeResponse : BaseResponse() {
    var resultInfo: ValidateForNameChangeResultInfo? = null
}
