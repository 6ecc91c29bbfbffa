/*
 * Feeds a ViewPager2 from an insertion-ordered map of title to fragment, so the page at position n
 * and the title at index n come from the same entry.
 */
package com.weltatix.mobile.adapter.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LoginMyTripsPagerAdapterNew(
    val fragment: Fragment,
    val fragmentList: LinkedHashMap<String, Fragment>
) : FragmentStateAdapter(fragment) {


    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Copies the map values into a new list on every call so they can be indexed by position.
        return fragmentList.values.toList()[position]
    }

    fun getTitles() = ArrayList(fragmentList.keys)
}
