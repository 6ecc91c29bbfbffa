/*
 * Carries an optional THYPaymentWalletInfo payload, null until assigned, on a BaseResponse
 * subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYPaymentWalletInfo

class GetWalletPaymentDetailResponse : BaseResponse() {

    var resultInfo: THYPaymentWalletInfo? = null

}
