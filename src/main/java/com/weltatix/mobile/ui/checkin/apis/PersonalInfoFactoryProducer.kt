package com.weltatix.mobile.ui.checkin.apis

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default view model factory when the owner has one, else the fragment's own
 * default factory.
 */
class PersonalInfoFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val thisViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory falls back to
     * thisViewModels.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Determine the factory to be used
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // If the owner provides no default factory, use this fragment's default factory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
