/*
 * Gets the ViewModelStore from whatever ownerProducer returns at call time; that object must be a
 * ViewModelStoreOwner or the cast throws.
 */
package com.weltatix.mobile.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FRDashboardStoreProvider(private val ownerProducer: Function0<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
