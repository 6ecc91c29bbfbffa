/*
 * Groups a String-keyed DailyPrice map, a currency string and a CheapestPriceDetail, each of which
 * may be null.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.DailyPrice

data class GetPriceCalendarResult(
    val dailyPriceMap: Map<String, DailyPrice>?,
    val currency: String?,
    val cheapestPrice: CheapestPriceDetail?
)
