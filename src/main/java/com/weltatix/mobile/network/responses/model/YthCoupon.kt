/*
 * Carries one nullable coupon code, which every constructor call must supply.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class YthCoupon(
    val couponCode: String?,
) : Serializable
