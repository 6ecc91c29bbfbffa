/*
 * Carries the one-time award password result in a nullable, publicly writable resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYGetOneTimeAwardPassword

class GetOneTimeAwardPasswordResponse: BaseResponse() {
    var resultInfo: THYGetOneTimeAwardPassword? = null
}
