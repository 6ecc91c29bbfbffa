/*
 * Wallet-creation response whose resultInfo has a public setter and starts null.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYWalletInfo

class CreateWalletResponse : BaseResponse() {

    var resultInfo: THYWalletInfo? = null

}
