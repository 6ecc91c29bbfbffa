/*
 * Carries the same THYPetcAvihDetailInfo payload type as GetPetcAvihInfoResponse, null by default.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYPetcAvihDetailInfo

class GetPetcAvihResponse : BaseResponse() {

    var resultInfo: THYPetcAvihDetailInfo? = null

}
