/*
 * Tracks whether the user chose wallet or saved-card payment and builds a token check request that
 * matches the flow. Choosing an action type stores it on the shared BasePage, mirrors it into
 * pageData.isWallet and publishes the result through LiveData. getCheckTokenRequest maps the flow
 * starter module and the payment choice to a flow type string.
 */
package com.weltatix.mobile.ui.wallet.util.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.CheckTokenRequest
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType

class FRWalletPaymentMethodViewModel(
    val pageData: BasePage
) : ViewModel() {

    private val _isWalletPaymentActionType = MutableLiveData<Boolean>()
    /**
     * Emits true for wallet, false for cards and null when neither type is set.
     */
    val isWalletPaymentActionType: LiveData<Boolean> = _isWalletPaymentActionType

    init {
        // The page counts as non-wallet until an action type is chosen.
        pageData.isWallet = false
    }

    fun setWalletPaymentActionType(walletPaymentActionType: WalletPaymentActionType?) {
        pageData.walletSelectedActionType = walletPaymentActionType
        isWalletPayment()
    }

    /**
     * It reads the stored type, not an argument, so calling it again re-emits the current state.
     */
    fun isWalletPayment() {
        when (pageData.walletSelectedActionType) {
            WalletPaymentActionType.CARDS -> {
                pageData.isWallet = false
                _isWalletPaymentActionType.value = false
            }
            WalletPaymentActionType.WALLET -> {
                pageData.isWallet = true
                _isWalletPaymentActionType.value = true
            }
            else -> {
                // This also covers a null action type, and pageData.isWallet keeps its previous
                // value here.
                _isWalletPaymentActionType.value = null
            }
        }
    }

    fun getCheckTokenRequest(isWalletPayment: Boolean): CheckTokenRequest {
        return CheckTokenRequest().apply {
            // For example, CHECK_IN with wallet gives "CHECKIN_WALLET". Any other module falls
            // back to the "OTHER_" strings.
            flowType = when (pageData.flowStarterModule) {
                FlowStarterModule.BOOKING -> if (isWalletPayment) "BOOKING_WALLET" else "BOOKING_SAVED_PAYMENT"
                FlowStarterModule.CHECK_IN -> if (isWalletPayment) "CHECKIN_WALLET" else "CHECKIN_SAVED_PAYMENT"
                FlowStarterModule.PAY_AND_FLY -> if (isWalletPayment) "MYTRIPS_WALLET" else "MYTRIPS_SAVED_PAYMENT"
                else -> if (isWalletPayment) "OTHER_WALLET" else "OTHER_SAVED_PAYMENT"
            }
        }
    }
}
