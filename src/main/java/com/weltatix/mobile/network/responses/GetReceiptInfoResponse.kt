/*
 * Carries an optional ReceiptResultInfo payload, null until assigned, on a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.ReceiptResultInfo

class GetReceiptInfoResponse : BaseResponse() {

    var resultInfo: ReceiptResultInfo? = null
}
