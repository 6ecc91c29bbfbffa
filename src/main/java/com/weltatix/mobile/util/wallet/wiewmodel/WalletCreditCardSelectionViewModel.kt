/*
 * Holds a wallet card choice as a mutable, Serializable bundle: the payment info item, its
 * installment option and the selected position, each null until set.
 */
package com.weltatix.mobile.util.wallet.wiewmodel

import com.weltatix.mobile.network.responses.model.THYInstallmentOption
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem

import java.io.Serializable

data class WalletCreditCardSelectionViewModel(
    var paymentInfoItems: THYPreferencesPaymentInfoItem? = null,
    var installmentItemList: THYInstallmentOption? = null,
    var selectPosition: Int? = null
) : Serializable
