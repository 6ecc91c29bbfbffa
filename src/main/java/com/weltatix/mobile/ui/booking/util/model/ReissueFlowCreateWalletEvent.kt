/*
 * Carries one mutable wallet id as a Serializable event value.
 */
package com.weltatix.mobile.ui.booking.util.model

import java.io.Serializable

data class ReissueFlowCreateWalletEvent(var walletId: String) : Serializable
