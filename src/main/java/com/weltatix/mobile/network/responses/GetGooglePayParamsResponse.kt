/*
 * Carries the pay parameters in a nullable, publicly writable resultInfo field.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.GooglePayParams

class GetGooglePayParamsResponse: BaseResponse() {
    var resultInfo: GooglePayParams? = null
}
