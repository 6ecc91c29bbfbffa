/*
 * Produces a ViewModelProvider.Factory on demand, preferring the default factory of whatever
 * ownerProducer returns and otherwise using the fragment's own default factory.
 */
package com.weltatix.mobile.ui.hotelreservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class DashboardViewModelFactoryProvider(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
         // The safe cast returns null when the owner has no default factory, so the call falls
         // back to the fragment.
         return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
