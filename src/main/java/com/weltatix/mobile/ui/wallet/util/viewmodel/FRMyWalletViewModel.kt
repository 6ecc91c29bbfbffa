/*
 * Keeps wallet screen state in the shared PageDataWallet and builds the wallet's network requests
 * from it. Wallet detail passed to setWalletDetailList or setPageWalletParams fills the payment
 * options, maximum top-up and currency that the top-up amount logic reads later, so that detail
 * has to be set before amounts are chosen or checked. currentPaymentItem is the card being worked
 * on: the origin, CVC and expiry setters change it in place, and the installments request reads
 * from it. The nested factory passes pageData and flowStarterModule into new instances.
 */
package com.weltatix.mobile.ui.wallet.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.GetCardInfoRequest
import com.weltatix.mobile.network.requests.GetWalletPaymentPreferencesRequest
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.network.responses.model.THYWalletDetail
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.wallet.PageDataWallet
import com.weltatix.mobile.util.PriceUtil

import java.util.ArrayList

class FRMyWalletViewModel(
    var pageData: PageDataWallet,
    var flowStarterModule: FlowStarterModule,
) : ViewModel() {
    /**
     * Set only by setDefaultPaymentItem, and it keeps its previous value when a later list has no
     * default item.
     */
    var defaultPaymentItem: THYPreferencesPaymentInfoItem? = null
        private set
    /**
     * While this is null the card setters do nothing, and the installments request gets a null
     * card number and surname with validation false.
     */
    var currentPaymentItem: THYCreditCardInfo? = null

    fun setPageWalletParams(detail: THYWalletDetail?) {
        pageData.walletPaymentOptions = detail?.walletPaymentOptions
        pageData.walletDetail = detail
        pageData.totalEarnedTkMoney = detail?.totalEarnedTkMoney
        pageData.maximumWalletTopUp = detail?.walletPaymentOptions?.maximumTopUp
        pageData.walletCurrency = detail?.availableTotal?.currencyCode
    }

    fun setWalletDetailList(list: ArrayList<THYWalletDetail>?) {
        // Only the first wallet detail is used, and a null or empty list sets all the derived
        // pageData fields to null.
        setPageWalletParams(list?.firstOrNull())
    }

    /**
     * A null or empty list is returned as it is.
     */
    fun filterPaymentItems(list: ArrayList<THYPreferencesPaymentInfoItem>?): ArrayList<THYPreferencesPaymentInfoItem>? {
        // Keeps only credit card and Miles&Smiles items, modifying the given list
        if (!list.isNullOrEmpty()) {
            list.removeAll { it.code != PaymentType.CREDIT_CARD.type.toString() && it.code != PaymentType.MILESANDSMILES.type.toString() }
        }
        return list
    }

    fun setOtherValueParams(amount: Double?) {
        // Zero and null both clear the selection, so an empty "other value" entry leaves no fare
        // selected.
        if (amount != 0.0 && amount != null) {
            // The fare is built from the first predefined amount and only its amount is then
            // replaced, so entering 150.0 gives a fare built from entry 0 with amount 150.0.
            val fare = THYFare(pageData.walletPaymentOptions?.predefinedAmountList?.get(0))

            fare.amount = amount
            pageData.selectedWalletBalanceFare = fare
        } else {
            pageData.selectedWalletBalanceFare = null
        }
    }

    fun getPopupFareText(): String {
        return PriceUtil.getSpannableAmount(pageData.maximumWalletTopUp).toString()
    }

    fun checkMaxTopUp(): Boolean {
        val selectedAmount = pageData.selectedWalletBalanceFare?.amount
        val maximumAmount = pageData.maximumWalletTopUp?.amount
        // If either amount is missing the check passes. With a maximum of 1000.0, a selection of
        // 500.0 or 1000.0 passes and 1500.0 fails.
        return if (selectedAmount != null && maximumAmount != null) selectedAmount <= maximumAmount else true
    }

    fun setDefaultPaymentItem(items: ArrayList<THYPreferencesPaymentInfoItem>): THYPreferencesPaymentInfoItem? {
        // The loop does not stop at the first match, so when several items are default the last
        // one wins.
        items.forEach { item ->
            if (item.isDefault) {
                defaultPaymentItem = item
            }
        }
        return defaultPaymentItem
    }

    // Appends an empty fare entry for the "other value" option unless the last entry already is one
    fun getBalanceListWithOtherValue(list: ArrayList<THYFare>?): ArrayList<THYFare>? {
        // With a last entry of 100.0, the empty entry is appended. It is skipped only when the
        // last amount is 0.0 and its currency is null. A null list is returned as null.
        if (list?.last()?.amount != 0.0 || list?.last()?.currencyCode != null)
            list?.add(THYFare(null, null, 0.0))

        return list
    }

    fun setCardOrigin(cardOriginCode: String?) {
        currentPaymentItem?.cardOrigin = cardOriginCode
    }

    fun getDeleteRequest(cardNo: String): RemovePaymentPreferenceRequest =
        RemovePaymentPreferenceRequest().apply {
            // The payment type is always credit card.
            setPaymentType(PaymentType.CREDIT_CARD.type.toString())
            setCreditCardNo(cardNo)
        }

    fun getInstallmentsRequest(): GetCardInfoRequest =
        GetCardInfoRequest().apply {
            setCardNo(currentPaymentItem?.cardNo)
            // Validation is requested only when a card number is present.
            setValidation(currentPaymentItem?.cardNo.isNullOrEmpty().not())
            setSurname(currentPaymentItem?.surname)
            setTransactionType(TransactionType.WALLET_TOP_UP)
            // Amount and currency are set only when a balance fare is selected.
            pageData.selectedWalletBalanceFare?.let {
                setAmount(it.amount)
                setCurrency(it.currencyCode)
            }
        }


    fun setCurrentCardCVC(currentCVC: String) {
        currentPaymentItem?.apply {
            // The CVC goes into seriesCode, the same field that updateLastChangedExpireAndCVV
            // writes.
            seriesCode = currentCVC
        }
    }

    fun updateLastChangedExpireAndCVV(cvc: String, expireDate: String) {
        currentPaymentItem?.seriesCode = cvc
        currentPaymentItem?.expireDate = expireDate
    }

    fun getPaymentPreferencesRequest(): GetWalletPaymentPreferencesRequest {
        // These are the same two payment types that filterPaymentItems keeps.
        val list =
            arrayListOf(
                PaymentType.CREDIT_CARD.type.toString(),
                PaymentType.MILESANDSMILES.type.toString(),
            )

        return GetWalletPaymentPreferencesRequest(list)
    }

    class FRMyWalletViewModelFactory(
        private val pageData: PageDataWallet,
        private val flowStarterModule: FlowStarterModule
    ) :
        ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so this view model is returned whatever modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRMyWalletViewModel(pageData, flowStarterModule) as T
        }
    }
}
