/*
 * Holds wallet-flow state that several screens can share. Three LiveData values (the flow starter
 * module, the payment transaction type and the forced wallet currency) can only be written through
 * the setters and are exposed read-only. Plain fields carry the wallet detail list and two entry
 * flags. The nested factory builds a new instance with no arguments.
 */
package com.weltatix.mobile.ui.wallet.util.enums

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.responses.model.THYWalletDetail
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.util.flowinfo.FlowInfo

class ACWalletViewModel : ViewModel() {

    private val _flowStarterModule = MutableLiveData<FlowStarterModule>()
    val flowStarterModule: LiveData<FlowStarterModule> = _flowStarterModule

    private val _paymentTransactionType = MutableLiveData<Int>()
    val paymentTransactionType: LiveData<Int> = _paymentTransactionType

    private val _forcedWalletCurrency = MutableLiveData<String>()
    val forcedWalletCurrency: LiveData<String> = _forcedWalletCurrency

    var walletDetailList: ArrayList<THYWalletDetail>? = null

    var fromCloseWallet: Boolean = false

    var fromSignIn: Boolean = false

    /**
     * Stores only the starter module taken from the given FlowInfo. As with the other setters, it
     * assigns through value, so it must run on the main thread.
     */
    fun setFlowStarterModule(flowInfo: FlowInfo){
        _flowStarterModule.value = flowInfo.starterModule
    }

    fun setPaymentTransactionType(type: Int) {
        _paymentTransactionType.value = type
    }

    /**
     * A null currency is stored as it is, so observers can receive null.
     */
    fun setForcedWalletCurrency(currency: String?) {
        _forcedWalletCurrency.value = currency
    }

    /**
     * Returns a new ACWalletViewModel whatever modelClass is requested.
     */
    class ACWalletVMFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ACWalletViewModel() as T
        }
    }
}
