/*
 * Sets the app's wallet flag to active only when the value is 0; null or any other value sets it
 * to inactive.
 */
package com.weltatix.mobile.ui.main

import com.weltatix.mobile.application.THYApp

object MainActivityGoogleWalletCallback : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        THYApp.getInstance().setGoogleWalletActive(integer == 0)
    }
}
