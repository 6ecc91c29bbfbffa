/*
 * Chooses the ViewModelProvider.Factory for the payment details view models. It uses the owner's
 * default factory when the owner supplies one, and otherwise the fragment's default factory.
 */
package com.weltatix.mobile.ui.reissue

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FRPaymentDetailsFactoryProvider(
    private val ownerProducer: Function0<Any?>,
    val thisViewModels: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // If the producer returns null, or an owner without HasDefaultViewModelProviderFactory,
        // the safe cast gives null and the fragment's factory is used.
        return (ownerProducer.invoke() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
