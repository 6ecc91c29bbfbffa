/*
 * Carries an optional THYWalletCurrencies payload, null until assigned, on a BaseResponse
 * subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYWalletCurrencies

class GetWalletCurrenciesResponse : BaseResponse() {

    var resultInfo: THYWalletCurrencies? = null
}
