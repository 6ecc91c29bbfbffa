/*
 * Quota check response; unlike several sibling responses, resultInfo here has a public setter.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.CheckQuotaInfo

class CheckQuotaResponse : BaseResponse() {
    var resultInfo: CheckQuotaInfo? = null
}
