/*
 * Response type built on BaseResponse whose resultInfo payload callers can read but not assign.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.BaseResponse

class GetFareQuoteResponse : BaseResponse() {
    var resultInfo: GetFareQuoteResponseData? = null
        private set
}
