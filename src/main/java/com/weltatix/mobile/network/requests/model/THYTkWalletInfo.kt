/*
 * Bundles wallet payment details with nested price, cash-back, split-offer and non-refundable
 * parts into one serializable, mutable value.
 */
package com.weltatix.mobile.network.requests.model

import com.weltatix.mobile.network.responses.model.SplitOfferItem
import com.weltatix.mobile.network.responses.model.THYFare

import java.io.Serializable
import java.util.ArrayList

/**
 * All fields default to null, so an empty instance can be built and filled in later by name.
 */
data class THYTkWalletInfo(
        var countryCode: String? = null,
        var walletPaymentPermission: String? = null,
        var price: THYFare? = null,
        var masterOfferId: String? = null,
        var walletId: String? = null,
        var cashBackInfo: THYWalletCashBackInfo? = null,
        var splitOfferItems: ArrayList<SplitOfferItem>? = null,
        var nonRefundableInfo: THYNonRefundableInfo? = null
        ): Serializable
