/*
 * A singleton function that returns an empty string on every call.
 */
package com.weltatix.mobile.ui.reissue

object FRPaymentDetailsEmptyString : Function0<String> {
    override fun invoke(): String {
        return ""
    }
}
