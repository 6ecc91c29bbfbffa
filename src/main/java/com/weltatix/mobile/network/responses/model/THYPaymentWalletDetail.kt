/*
 * Serializable, read-only wallet entry with an optional identifier and available total, both
 * defaulting to null.
 */
package com.weltatix.mobile.network.responses.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class THYPaymentWalletDetail(
    val walletId: String?= null,
    val availableTotal: THYFare?= null
): Serializable
