/*
 * Requires a non-null GetSpeqMerchOfferInfo at construction, unlike every other payload in these
 * classes.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.GetSpeqMerchOfferInfo

data class GetSpeqMerchOfferResponse(
    var resultInfo: GetSpeqMerchOfferInfo
) : BaseResponse()
