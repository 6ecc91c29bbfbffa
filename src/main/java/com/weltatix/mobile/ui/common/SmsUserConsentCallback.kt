/*
 * A singleton callback that accepts a nullable Void and does nothing.
 */
package com.weltatix.mobile.ui.common

object SmsUserConsentCallback : (Void?)->Unit {

    override fun invoke(void: Void?) {

    }
}
