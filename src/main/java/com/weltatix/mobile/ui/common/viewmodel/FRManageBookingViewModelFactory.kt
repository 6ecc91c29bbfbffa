/*
 * Supplies FRManageBookingViewModel with the module type, booking type, flow starter, selected
 * ancillaries and payment transaction type given to this factory, so a ViewModelProvider can build
 * it with constructor arguments.
 */
package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import java.util.HashSet

class FRManageBookingViewModelFactory(
    val moduleType: ModuleType,
    private var manageBookingType: Int,
    val flowStarterModule: FlowStarterModule,
    val selectedAncillaries: HashSet<AncillaryType>?,
    val paymentTransactionType: PaymentTransactionType
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked; whatever class is requested, the result is a new
     * FRManageBookingViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRManageBookingViewModel(
            moduleType,
            manageBookingType,
            flowStarterModule,
            selectedAncillaries,
            paymentTransactionType
        ) as T
    }
}
