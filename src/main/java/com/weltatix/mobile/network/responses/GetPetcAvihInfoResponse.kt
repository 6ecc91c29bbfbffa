/*
 * Carries an optional THYPetcAvihDetailInfo payload, null until set, as a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYPetcAvihDetailInfo

class GetPetcAvihInfoResponse : BaseResponse() {

    var resultInfo: THYPetcAvihDetailInfo? = null
}
