/*
 * Carries the discounted passenger types in a nullable, publicly writable resultInfo field.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypes

class GetDiscountedPassengerTypesResponse: BaseResponse() {
    var resultInfo: THYDiscountedPassengerTypes? = null
}
