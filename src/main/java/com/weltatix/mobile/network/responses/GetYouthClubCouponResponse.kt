/*
 * Data class response that carries one nullable YthCoupon on top of BaseResponse.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.YthCoupon

data class GetYouthClubCouponResponse(
    val ythCoupon: YthCoupon?
) : BaseResponse()
