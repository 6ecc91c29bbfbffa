/*
 * Serializable wallet record holding an id, several amounts as THYFare values and the payment
 * options, every property nullable and mutable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYWalletDetail : Serializable{
    var walletId: String? = null
    var pendingTkMoney: THYFare? = null
    var chargeableTkMoney: THYFare? = null
    var availableTkMoney: THYFare? = null
    var totalEarnedTkMoney: THYFare? = null
    var availableDepositedMoney: THYFare? = null
    var availableTotal: THYFare? = null
    var walletPaymentOptions: THYWalletPaymentOptions? = null
    var chargeableBalance: THYFare? = null
}
