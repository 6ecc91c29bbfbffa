/*
 * Holds wallet transaction entries, a flag for further data and a success flag.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYWalletTransaction : Serializable {
    var walletTransactionInfoList: ArrayList<THYWalletTransactionInfo>? = null
    /**
     * Defaults to false, so an unset value reads as no further data.
     */
    var moreDataExists: Boolean? = false
    var success: Boolean? = null
}
