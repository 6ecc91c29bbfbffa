/*
 * Supplies the wrapped fragment as the owner producer and returns the same instance on every call.
 */
package com.weltatix.mobile.ui.checkin.apis

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class PersonalInfoFragmentProducer(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
