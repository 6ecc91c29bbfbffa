package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * A payment method offered for a payment: its id (see PaymentType), name and description, and
 * whether a promo code can be used with it, it is a cash-and-miles method and choosing it drops
 * the selected ancillaries. saved is set on the app side for methods the member has saved.
 */
class THYPaymentTypeItem : Serializable {
    var paymentTypeId: Int = 0
    var paymentType: String? = null
    var description: String? = null
    var isPromoCodeAvailable: Boolean = false
    var isCM: Boolean = false
    private var deleteAncillaries: Boolean = false

    @get:JvmName("isSaved")
    var saved: Boolean = false

    fun shouldDeleteAncillaries(): Boolean = deleteAncillaries
}
