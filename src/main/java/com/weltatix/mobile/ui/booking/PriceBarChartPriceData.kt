/*
 * Pairs a price amount with the date string it belongs to.
 */
package com.weltatix.mobile.ui.booking

data class PriceBarChartPriceData(
    val price: Double,
    val date: String
)
