/*
 * Holds a withdraw result: a nullable success flag plus an optional list of details.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYWithdrawInfo : Serializable {
    var success: Boolean? = null
    var withdrawDetailList: ArrayList<THYWithdrawDetailInfo>? = null
}
