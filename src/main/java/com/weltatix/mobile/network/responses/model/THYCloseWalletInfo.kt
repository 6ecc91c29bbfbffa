/*
 * Carries whether a wallet closure succeeded; the value stays null until it is assigned.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYCloseWalletInfo : Serializable {
    var walletClosureSuccessful: Boolean? = null
}
