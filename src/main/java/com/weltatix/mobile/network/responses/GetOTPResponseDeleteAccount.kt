/*
 * Reuses THYGetOneTimeAwardPassword as the payload type for the delete account one-time password
 * result.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYGetOneTimeAwardPassword

class GetOTPResponseDeleteAccount: BaseResponse() {
    var resultInfo: THYGetOneTimeAwardPassword? = null
}
