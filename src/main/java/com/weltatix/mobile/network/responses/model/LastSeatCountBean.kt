/*
 * Pairs a seat count with a show flag for economy, business and both promotion variants.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * Every field is nullable despite defaults of 0 and false, so readers must still handle null.
 */
data class LastSeatCountBean(
    val lastSeatCountEconomy: Int? = 0,
    val showLastSeatCountEconomy: Boolean? = false,
    val lastSeatCountBusiness: Int? = 0,
    val showLastSeatCountBusiness: Boolean? = false,
    val lastSeatCountEconomyPromotion: Int? = 0,
    val showLastSeatCountEconomyPromotion: Boolean? = false,
    val lastSeatCountBusinessPromotion: Int? = 0,
    val showLastSeatCountBusinessPromotion: Boolean? = false
):Serializable
