/*
 * Serves one boarding pass fragment per flight to a ViewPager and routes each page's icon click
 * back to the listener with that page's index. setBoardingFlights swaps the list and notifies the
 * pager. Because every page reports POSITION_NONE, the pager then rebuilds all of its pages rather
 * than keeping fragments built from the old list.
 */
package com.weltatix.mobile.adapter.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.ui.checkin.FRBoardingPassPagerItem
import com.weltatix.mobile.util.extensions.getOrZero

class BoardingPassPagerAdapter(
        private val fm: FragmentManager,
        boardingFlights: ArrayList<THYBoardingFlight>?,
        private val listener: OnPagerItemClickListener
) : FragmentStatePagerAdapter(fm) {

    private var boardingFlights: ArrayList<THYBoardingFlight>? = boardingFlights

    fun setBoardingFlights(boardingFlights: ArrayList<THYBoardingFlight>?) {
        this.boardingFlights = boardingFlights
        notifyDataSetChanged()
    }

    override fun getCount(): Int =
            boardingFlights?.size.getOrZero()

    /**
     * Each page receives the whole flight list together with its own index.
     */
    override fun getItem(position: Int): FRBoardingPassPagerItem =
        FRBoardingPassPagerItem.newInstance(boardingFlights!!, position).apply {
            setOnIconClickListener {
                listener.onIconClick(position)
            }
        }

    fun getItems(): ArrayList<THYBoardingFlight> = boardingFlights ?: ArrayList()

    /**
     * A single pass fills the full width. With two or more passes, each page takes 0.96 of the
     * width, so the edge of the next pass stays in view.
     */
    override fun getPageWidth(position: Int): Float {
        if (count == 1) return 1.0f
        return 0.96f
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    interface OnPagerItemClickListener {
        fun onIconClick(position: Int)
    }
}
