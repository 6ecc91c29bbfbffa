/*
 * Supplies a ViewPager2 with three fixed pages and builds a new fragment for position 0, 1 or 2
 * whenever the pager asks for one.
 */
package com.weltatix.mobile.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.ui.youthclub.FRYouthClubFirstPage
import com.weltatix.mobile.ui.youthclub.FRYouthClubSecondPage
import com.weltatix.mobile.ui.youthclub.FRYouthClubThirdPage

/**
 * Despite its name, the argument is a host Fragment, so the pages follow that fragment's
 * lifecycle.
 */
class YouthClubAdapter(fragmentManager: Fragment) :
    FragmentStateAdapter(fragmentManager) {

    override fun createFragment(position: Int): Fragment {
        val youthClubFragment: BindableBaseFragment<*> =
            when (position) {
                0 -> FRYouthClubFirstPage()
                1 -> FRYouthClubSecondPage()
                2 -> FRYouthClubThirdPage()
                else -> throw IllegalArgumentException("Invalid view type: $position")
            }

        return youthClubFragment
    }


    /**
     * This must match the cases in createFragment, because any position outside 0 to 2 throws.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
