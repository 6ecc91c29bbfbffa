/*
 * Read-only KYC check result, unverified by default, with a maximum attempt count fixed at three.
 */
package com.weltatix.mobile.network.responses.model

class CheckKycStatusResponseResult {
    var transformationParam: String? = null
        private set
    var userVerified: Boolean = false
        private set
    val maxAttemptsCount: Int = 3
}
