/*
 * Carries an optional THYVoucherBUPInfo payload, null until assigned, on a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYVoucherBUPInfo

class GetVoucherBUPInfoResponse : BaseResponse() {

    var resultInfo: THYVoucherBUPInfo? = null
}
