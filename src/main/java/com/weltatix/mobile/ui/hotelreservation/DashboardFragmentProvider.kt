/*
 * Supplies the Fragment given at construction each time it is invoked.
 */
package com.weltatix.mobile.ui.hotelreservation

import androidx.fragment.app.Fragment

class DashboardFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
