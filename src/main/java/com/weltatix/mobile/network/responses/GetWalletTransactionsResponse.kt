/*
 * Carries an optional THYWalletTransaction payload, null until assigned, on a BaseResponse
 * subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYWalletTransaction

class GetWalletTransactionsResponse : BaseResponse() {

    var resultInfo: THYWalletTransaction? = null
}
