/*
 * Holds a nullable list of coupon entries, null until assigned.
 */
package com.weltatix.mobile.network.responses.model

class THYEliteUpgradeCouponList {
    var couponList: ArrayList<THYCouponInfo>? = null
}
