/*
 * Price calendar settings for default stay duration and best-price day limits, split into
 * international and domestic, each defaulting to 0.
 */
package com.weltatix.mobile.network.responses.model

data class PriceCalendarVariables(
    var defaultStayDurationInternational: Int? = 0,
    val defaultStayDurationDomestic: Int? = 0,
    val maxBestPriceDayInternational: Int? = 0,
    val maxBestPriceDayDomestic: Int? = 0
)
