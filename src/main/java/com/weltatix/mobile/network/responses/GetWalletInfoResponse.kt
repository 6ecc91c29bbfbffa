/*
 * Carries an optional THYWalletInfo payload, null until assigned, on a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYWalletInfo

class GetWalletInfoResponse : BaseResponse() {

    var resultInfo: THYWalletInfo? = null
}
