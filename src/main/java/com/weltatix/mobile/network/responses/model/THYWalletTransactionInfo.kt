/*
 * Holds one wallet transaction as a mutable, serializable record. Every field starts null, so
 * readers must handle any part being absent.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.ui.wallet.util.enums.WalletTransactionType
import java.io.Serializable

class THYWalletTransactionInfo: Serializable {
    var type: WalletTransactionType? = null
    var typeLabel: String? = null
    var orderId: String? = null
    /**
     * The date is kept as three separate strings rather than one value.
     */
    var transactionYear: String? = null
    var transactionMonth: String? = null
    var transactionDay: String? = null
    var amount: THYFare? = null
    var cashbackExpirationDate: String? = null
}
