/*
 * Extends the base response with a nullable result holding parsed MRZ information.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYParsedMrzInfo

class ParseMrzResponse : BaseResponse() {
    var resultInfo: THYParsedMrzInfo? = null

}
