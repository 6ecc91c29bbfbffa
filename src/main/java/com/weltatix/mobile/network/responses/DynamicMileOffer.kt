/*
 * Serializable miles offer with base and bonus amounts, discount rate, static and discounted
 * prices, and two flags; every field is nullable.
 */
package com.weltatix.mobile.network.responses

import java.io.Serializable

data class DynamicMileOffer(
    val offerId: String?,
    val initialAmount: Double?,
    val bonusAmount: Double?,
    val discountRate: Double?,
    val offerFlag: Boolean?,
    val initialAmountStaticPrice: Double?,
    val initialAmountDiscountedPrice: Double?,
    val recommendedOfferFlag: Boolean?
) : Serializable
