/*
 * Serializable result with a required check flag; both string fields default to empty.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class THYGetOneTimeWalletPassword(
    var moduleCode: String = "",

    var checkSuccessful: Boolean,

    var walletPaymentPermission: String = ""
) : Serializable
