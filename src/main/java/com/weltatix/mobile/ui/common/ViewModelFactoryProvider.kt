/*
 * Supplies a ViewModelProvider.Factory lazily: each call asks ownerProducer for the owner and uses
 * that owner's default factory when it has one. Otherwise it falls back to the fragment's default
 * factory.
 */
package com.weltatix.mobile.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerProducer: ()->Any?,
    private val fragment: Fragment) : (()-> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.invoke()
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
