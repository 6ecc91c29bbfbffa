/*
 * Supplies the ViewModelStore of whatever owner the producer returns when invoked.
 */
package com.weltatix.mobile.ui.reissue

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FRPaymentDetailsStoreProvider(private val ownerProducer: Function0<Any>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the produced object is not a ViewModelStoreOwner.
        val viewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
        return viewModelStoreOwner.viewModelStore
    }
}
