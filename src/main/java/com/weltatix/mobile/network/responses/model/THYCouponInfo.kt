/*
 * Holds coupon figures as nullable strings: remaining, used, tier period and expiry date.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYCouponInfo : Serializable {

    var remaining: String? = null

    var tierPeriod: String? = null

    var used: String? = null

    var expiryDate: String? = null


}
