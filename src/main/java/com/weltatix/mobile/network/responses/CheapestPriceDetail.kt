/*
 * Immutable price holding currency code, sign, amount and decimal places, all required and
 * non-null.
 */
package com.weltatix.mobile.network.responses

data class CheapestPriceDetail(
    val currencyCode: String,
    val amount: Double,
    val decimalPlaces: Int,
    val currencySign: String,
)
