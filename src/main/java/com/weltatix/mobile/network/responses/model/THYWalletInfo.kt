/*
 * Serializable wrapper pairing a nullable list of wallet details with a nullable success flag.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYWalletInfo : Serializable {
    var walletDetailList: ArrayList<THYWalletDetail>? = null
    var success: Boolean? = null
}
