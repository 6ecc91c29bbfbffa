/*
 * A function that always returns the fragment it was built with, so the fragment can serve as a
 * view model owner producer.
 */
package com.weltatix.mobile.ui.reissue

import androidx.fragment.app.Fragment

class FRPaymentDetailsFragmentProvider(val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
