/*
 * Holds the wallet part of a payment response as an immutable, serializable data class. Every
 * field defaults to null, so any value left out stays null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class THYPaymentWalletInfo (
    val walletDetail : THYPaymentWalletDetail? = null,

    val chargeableBalance : THYFare? = null,

    val chargeableTkMoney : THYFare? = null,

    val creditCardCost : THYFare? = null,

    val nonRefCredit : THYFare? = null,

    val splitOfferItem : ArrayList<SplitOfferItem>? = null,

    val masterOfferId : String? = null,

    val otpRequired : Boolean? = null,

    val walletPaymentPermission : String? = null


) : Serializable
