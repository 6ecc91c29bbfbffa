/*
 * BaseResponse whose mutable resultInfo holds a nullable THYValidateResetPassword payload.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYValidateResetPassword

class ValidateResetPasswordResponse : BaseResponse() {
    var resultInfo: THYValidateResetPassword? = null
}
