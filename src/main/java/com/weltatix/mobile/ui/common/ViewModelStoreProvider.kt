/*
 * On each call, returns the ViewModelStore of the produced owner; a null owner, or one that is not
 * a ViewModelStoreOwner, throws.
 */
package com.weltatix.mobile.ui.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: ()->Any?) :(()-> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke()!!.let {
            (it as ViewModelStoreOwner).viewModelStore }
    }

}
