/*
 * Wallet transaction filter categories; each typeName equals its constant's name.
 */
package com.weltatix.mobile.ui.wallet.util.enums

enum class WalletFilterType(val typeName: String) {
    TOP_UP("TOP_UP"),
    PAYMENT("PAYMENT"),
    REFUND("REFUND"),
    CASHBACK("CASHBACK"),
    AMOUNT("AMOUNT");
}
