/*
 * Links a passenger, product and option to wallet, cashback and non-refundable credit amounts;
 * every field defaults to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class SplitOfferItem(
    val paxId: Int? = null,
    val productIndex: Int? = null,
    val productType: String? = null,
    val optionId: Int? = null,
    val wallet: Double? = null,
    val cashback: Double? = null,
    val nonRefundableCredit: Double? = null
): Serializable
