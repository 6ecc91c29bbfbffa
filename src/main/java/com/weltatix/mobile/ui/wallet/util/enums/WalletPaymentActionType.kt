/*
 * Lists three wallet payment action kinds: wallet, cards and wallet card.
 */
package com.weltatix.mobile.ui.wallet.util.enums

enum class WalletPaymentActionType {
    WALLET,
    CARDS,
    WALLET_CARD,
}
