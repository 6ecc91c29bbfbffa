/*
 * Event payload carrying a single mutable view id.
 */
package com.weltatix.mobile.util.wallet

class WalletDetailModifyEvent(var viewId: Int)
