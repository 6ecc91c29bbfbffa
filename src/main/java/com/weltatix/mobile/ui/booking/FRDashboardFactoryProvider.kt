/*
 * Supplies the ViewModelProvider.Factory for a fragment's view models when invoked. ownerProducer
 * is called again on each invoke, so the owner it returns at that moment decides which default
 * factory is used.
 */
package com.weltatix.mobile.ui.booking

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FRDashboardFactoryProvider(
    private val ownerProducer: Function0<*>,
    private val thisViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    // Owner's default factory if it has one, otherwise the fragment's.
    override fun invoke(): ViewModelProvider.Factory = (((ownerProducer() as? HasDefaultViewModelProviderFactory) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)
        ?: thisViewModels.defaultViewModelProviderFactory
}
