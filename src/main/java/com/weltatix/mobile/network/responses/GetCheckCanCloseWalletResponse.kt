/*
 * Carries the wallet close check result in a nullable, publicly writable resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYCloseWalletInfo

class GetCheckCanCloseWalletResponse: BaseResponse() {
    var resultInfo: THYCloseWalletInfo? = null
}
