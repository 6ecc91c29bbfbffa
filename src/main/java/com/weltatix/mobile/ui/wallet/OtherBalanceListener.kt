/*
 * Callback that receives an entered balance, which may be null.
 */
package com.weltatix.mobile.ui.wallet

interface OtherBalanceListener {
    fun onEntered(balance: Double?)
}
