/*
 * Adds an optional base fare to BasePenaltyItem through its no-argument constructor.
 */
package com.weltatix.mobile.network.responses.model

class RefundPenaltyItemList(
    var baseFare: THYFare? = null
) : BasePenaltyItem()
