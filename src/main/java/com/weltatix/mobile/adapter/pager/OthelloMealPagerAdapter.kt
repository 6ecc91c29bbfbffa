/*
 * Creates a new meal page fragment for each position from the meal list. The page count is the
 * list size, or zero when the list is null.
 */
package com.weltatix.mobile.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.weltatix.mobile.network.responses.OthelloMeal
import com.weltatix.mobile.ui.reissue.FROthelloMealPage
import com.weltatix.mobile.util.extensions.getOrZero

class OthelloMealPagerAdapter(
    fragmentManager: FragmentManager,
    private val othelloMealList: ArrayList<OthelloMeal>?
) : FragmentStatePagerAdapter(fragmentManager) {


    override fun getItem(position: Int): Fragment {
        return FROthelloMealPage.newInstance(othelloMealList?.get(position))
    }

    override fun getCount(): Int {
        return othelloMealList?.size.getOrZero()
    }

    override fun getPageWidth(position: Int): Float {
        // A single meal fills the pager. With more meals, each page takes 95% of the width,
        // leaving part of the neighbouring page visible.
        return if(count == 1) 1.0f else 0.95f
    }
}
