/*
 * Carries the one-time wallet password validation result in a nullable, publicly writable
 * resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYGetOneTimeWalletPassword

class GetOneTimeWalletPasswordValidResponse : BaseResponse() {
    var resultInfo: THYGetOneTimeWalletPassword? = null
}
