/*
 * Wraps an optional OverWeightResultInfo payload in a BaseResponse subclass; resultInfo defaults
 * to null.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.OverWeightResultInfo

data class GetOverWightBaggageOfferResponse(
    var resultInfo : OverWeightResultInfo? = null
) : BaseResponse()
