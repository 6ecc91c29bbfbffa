/*
 * Carries an optional THYEliteUpgradeCouponList payload, null until assigned, on a BaseResponse
 * subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYEliteUpgradeCouponList

class GetUpgradeCouponsResponse : BaseResponse()
{
    var resultInfo: THYEliteUpgradeCouponList? = null
}
