/*
 * Wraps a nullable GetPriceCalendarResult that must be supplied at construction, with no default.
 */
package com.weltatix.mobile.network.responses

data class GetPriceCalendarResponse(
    val resultInfo: GetPriceCalendarResult?
) : BaseResponse()
