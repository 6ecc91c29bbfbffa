/*
 * Immutable Serializable wallet limits: the maximum top-up, the maximum balance and preset
 * amounts, each nullable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

data class THYWalletPaymentOptions(
        val maximumTopUp: THYFare? = null,
        val maximumBalance: THYFare? = null,
        val predefinedAmountList: ArrayList<THYFare>? = null
) : Serializable
