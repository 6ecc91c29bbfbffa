/*
 * Adds a base fare to the fields inherited from BasePenaltyItem.
 */
package com.weltatix.mobile.network.responses.model

data class ReissuePenaltyItemList(
    var baseFare: THYFare? = null,
) : BasePenaltyItem()
