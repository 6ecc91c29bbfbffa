/*
 * BaseResponse whose mutable resultInfo holds a nullable THYVerifyDocumentInfo payload.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYVerifyDocumentInfo

class VerifyDocumentResponse : BaseResponse() {
    var resultInfo: THYVerifyDocumentInfo? = null
}
