/*
 * Serializable coupon list with membership start and end dates kept as strings; each field is
 * nullable but has no default.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class GetYouthClubCouponList(
    val earnedYthCouponList: List<EarnedYthCoupon>?,
    val youthClubMembershipStartDate: String?,
    val youthClubMembershipEndDate: String?
) : Serializable
