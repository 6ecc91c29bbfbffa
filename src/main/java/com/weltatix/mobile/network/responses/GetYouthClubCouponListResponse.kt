/*
 * Response type pairing BaseResponse with a nullable GetYouthClubCouponList payload, read through
 * resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.GetYouthClubCouponList

class GetYouthClubCouponListResponse : BaseResponse() {
    var resultInfo: GetYouthClubCouponList? = null
}
