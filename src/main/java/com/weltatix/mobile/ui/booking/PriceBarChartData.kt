/*
 * Holds one bar's rate, its date string and its per-day status flags.
 */
package com.weltatix.mobile.ui.booking

data class PriceBarChartData(
    val rate: Float,
    val date: String,
    val passiveDate: Boolean,
    var noFlight: Boolean,
    val soldOutFlight: Boolean
)
