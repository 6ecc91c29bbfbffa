/*
 * Response wrapper carrying the SSR save result after an FQTV add.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.SaveSSRResponseResult

class AddFQTVResponse : BaseResponse() {
    var resultInfo: SaveSSRResponseResult? = null
}
