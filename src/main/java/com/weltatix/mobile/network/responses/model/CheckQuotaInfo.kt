/*
 * Quota check result where quota counts as sufficient by default and wheelchair status is always
 * true.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class CheckQuotaInfo : Serializable {
    var insufficientQuota: Boolean = false
        private set
    val wheelChairQuotaParameterStatus: Boolean = true
}
