/*
 * KYC status response whose result is readable outside the class but not assignable there.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.CheckKycStatusResponseResult

class CheckKycStatusResponse : BaseResponse() {

    var resultInfo: CheckKycStatusResponseResult? = null
        private set

}
