/*
 * BaseResponse whose mutable resultInfo holds a nullable DivertInfoModel payload.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.DivertInfoModel

class ValidateDivertPnrResponse : BaseResponse() {
    var resultInfo: DivertInfoModel? = null
}
