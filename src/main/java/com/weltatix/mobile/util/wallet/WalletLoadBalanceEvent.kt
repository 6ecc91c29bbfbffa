/*
 * Event payload reporting a success flag and an optional error body string.
 */
package com.weltatix.mobile.util.wallet

class WalletLoadBalanceEvent(val success: Boolean, val errorBody: String?) {

}
