/*
 * Wallet-closing response whose resultInfo has a public setter and starts null.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYCloseWalletInfo

class CloseWalletResponse : BaseResponse() {

    var resultInfo: THYCloseWalletInfo? = null

}
