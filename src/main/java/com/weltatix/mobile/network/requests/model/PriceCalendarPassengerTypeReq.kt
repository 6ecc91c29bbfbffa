/*
 * Serializable passenger type; with no arguments it means one ADULT.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

data class PriceCalendarPassengerTypeReq(var code: String = "ADULT",
                                            var quantity: Int = 1):Serializable {
}
