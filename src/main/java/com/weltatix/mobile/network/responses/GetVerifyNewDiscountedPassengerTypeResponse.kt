/*
 * Carries an optional VerifyNewDiscountedPassengerTypeInfo payload that is null until assigned,
 * extending BaseResponse.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.VerifyNewDiscountedPassengerTypeInfo

class GetVerifyNewDiscountedPassengerTypeResponse : BaseResponse() {

    var resultInfo: VerifyNewDiscountedPassengerTypeInfo? = null

}
