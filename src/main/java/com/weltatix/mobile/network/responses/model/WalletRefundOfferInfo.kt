/*
 * Holds a serializable refund offer with split amounts and a total. All default to null, and only
 * totalAmount can be reassigned after construction.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class WalletRefundOfferInfo(
    val offerId: String? = null,
    val ticketRefundAmount: THYFare? = null,
    val emdRefundAmount: THYFare? = null,
    val totalRefundAmount: THYFare? = null,
    var totalAmount: THYFare? = null
) : Serializable
