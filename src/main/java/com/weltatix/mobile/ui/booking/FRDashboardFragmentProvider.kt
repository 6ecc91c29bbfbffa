/*
 * Hands back the fragment it was built with each time it is invoked, as a no-argument producer.
 */
package com.weltatix.mobile.ui.booking

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FRDashboardFragmentProvider(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
