/*
 * Returns the ViewModelStore of whatever ownerProducer yields, resolved on each call; a non-owner
 * throws ClassCastException.
 */
package com.weltatix.mobile.ui.payment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FRPickPaymentMethodStoreProvider (
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
