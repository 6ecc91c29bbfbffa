package com.fentavio.storyly.data.managers.product

import androidx.annotation.Keep

/**
 * Turns a price and its currency into the text shown in product stories; null when the price
 * cannot be shown.
 */
@Keep
fun interface STRPriceFormatter {
    fun format(price: Float?, currency: String): String?
}
