/*
 * Serializable holder of an optional cash-back fare, null unless set.
 */
package com.weltatix.mobile.network.requests.model

import com.weltatix.mobile.network.responses.model.THYFare

import java.io.Serializable

data class THYWalletCashBackInfo(var price: THYFare? = null): Serializable
