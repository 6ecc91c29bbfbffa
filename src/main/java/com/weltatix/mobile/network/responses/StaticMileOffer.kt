/*
 * Immutable offer record holding currency, id, mile price and tax rate, each nullable.
 */
package com.weltatix.mobile.network.responses

import java.io.Serializable

data class StaticMileOffer(
    val currency: String?,
    val offerId: String?,
    val milePrice: Double?,
    val taxRate: Double?
) : Serializable
