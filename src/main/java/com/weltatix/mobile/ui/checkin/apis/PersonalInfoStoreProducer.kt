/*
 * Calls ownerProducer on each invocation and returns that owner's ViewModelStore, so the owner is
 * resolved only when this is invoked.
 */
package com.weltatix.mobile.ui.checkin.apis

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class PersonalInfoStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
