/*
 * Callbacks through which the PayPal sheet reports its payment result.
 */
package com.weltatix.mobile.ui.payment.paypal

interface DialogActionListener {
    fun onPayPalPaymentSuccess()
    fun onPayPalPaymentFail(message: String)
}
