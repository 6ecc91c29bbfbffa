/*
 * Supplies a ViewModel factory lazily. It uses the default factory of the owner from ownerProducer
 * if it has one, otherwise the given fragment's, and it resolves the owner again on each invoke.
 */
package com.weltatix.mobile.ui.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FRPickPaymentMethodFactoryProvider(
    private val ownerProducer: () -> Any,
    private val thisViewModels : Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer() as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }

}
