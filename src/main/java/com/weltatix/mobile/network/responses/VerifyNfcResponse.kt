/*
 * Same shape as VerifyDocumentResponse: a nullable THYVerifyDocumentInfo held in resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYVerifyDocumentInfo

class VerifyNfcResponse : BaseResponse() {
    var resultInfo: THYVerifyDocumentInfo? = null
}
