/*
 * Callback that ignores its argument and does nothing when invoked.
 */
package com.weltatix.mobile.ui.profile

object FrPersonalSmsConsentCallback : (Void?) -> Unit {
    override fun invoke(p1: Void?) {}
}
