/*
 * Serializable result carrying a status code string and an optional list of THYPaymentItem
 * entries.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class FilterPaymentItems(
    val statusCode : String? = null,
    val paymentItemList : ArrayList<THYPaymentItem>? = null
): Serializable
