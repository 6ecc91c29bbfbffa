/*
 * A function object that always returns the fragment it was built with.
 */
package com.weltatix.mobile.ui.payment

import androidx.fragment.app.Fragment

class FRPickPaymentMethodFragmentProvider(
    private val thisViewModels : Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
