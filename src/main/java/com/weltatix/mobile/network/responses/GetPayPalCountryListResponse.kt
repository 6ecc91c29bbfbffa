/*
 * Carries an optional THYPaypalResultInfo payload, null until assigned, on a BaseResponse
 * subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYPaypalResultInfo

class GetPayPalCountryListResponse : BaseResponse() {

    var resultInfo: THYPaypalResultInfo? = null
}
