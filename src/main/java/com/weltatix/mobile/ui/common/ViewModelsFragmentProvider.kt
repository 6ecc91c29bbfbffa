/*
 * A function object that always returns the fragment it was constructed with.
 */
package com.weltatix.mobile.ui.common

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider(private val fragment: Fragment) : (()->Fragment) {

    override fun invoke(): Fragment {
        return fragment
    }
}
