/*
 * Mutable row state for a refund option, made of a wallet flag, an optional total price and a
 * selection flag.
 */
package com.weltatix.mobile.ui.reissue.util.model

data class RefundMethodAdapterItem(
    var isWallet: Boolean = false,
    var totalPrice: String? = null,
    var isSelectedRefundOffer: Boolean = false
)
