/*
 * Carries a KYC result using the same result type as CheckKycStatusResponse, readable but not
 * assignable outside.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.CheckKycStatusResponseResult

class CanDoKycVerificationResponse : BaseResponse() {

    var resultInfo: CheckKycStatusResponseResult? = null
        private set
}
