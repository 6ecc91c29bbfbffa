/*
 * Callbacks for a passenger's discount-type form or verify action, keyed by position.
 */
package com.weltatix.mobile.ui.common.util.model

interface OnPassengerDiscountedTypeVerifyListener {
    fun onFillTheFormTypeClickListener(discountType: String, passengerPosition: Int)
    fun onVerifyTypeClickListener(passengerPosition: Int)
}
