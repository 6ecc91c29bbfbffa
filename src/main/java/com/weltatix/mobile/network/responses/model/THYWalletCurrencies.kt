/*
 * Serializable wrapper around a nullable list of currency strings.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYWalletCurrencies : Serializable {
    var walletCurrencyList: ArrayList<String>? = null
}
