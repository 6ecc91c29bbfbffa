/*
 * Keeps coupon details in a serializable data class where every field, even the expired flag, may
 * be null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class EarnedYthCoupon(
    val couponCode: String?,

    val expireDateLabel: String?,

    val expired: Boolean?,

    val partnerName: String?,

    val partnerSubtitle: String?,

    val partnerWebUrl: String?
) : Serializable
