/*
 * Supplies the pages for the histogram pager. Position 0 builds a flight matrix from the
 * constructor lists, with null lists passed on as empty ones, and any other position builds a
 * price bar chart.
 */
package com.weltatix.mobile.ui.booking

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.model.THYMatrix
import java.util.Date

/**
 * Shows one page, or two when both the price calendar and the port check are true. The pages are
 * children of the given fragment.
 */
class HistogramViewPagerAdapter(
    fragment: Fragment,
    private val departureDates: List<Date>?,
    private val arrivalDates: List<Date>?,
    private val matrixList: List<THYMatrix>?,
    private val isFlexSearch: Boolean
) : FragmentStateAdapter(fragment) {
    /**
     * Holds the most recent page 0 fragment and is null until createFragment(0) runs; a later call
     * for page 0 replaces it.
     */
    var matrix: FRFlightMatrix? = null
    override fun getItemCount(): Int {
        return if (THYApp.getInstance()
                .isPriceCalendarActive() && THYApp.getInstance().isValidPort()
        ) 2 else 1
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                matrix = FRFlightMatrix.newInstance(
                    departureDates ?: emptyList(),
                    arrivalDates ?: emptyList(),
                    matrixList ?: emptyList(),
                    isFlexSearch
                )
                // Non-null here because it was assigned on the line above.
                matrix!!
            }

            else -> FRPriceBarChart.newInstance()
        }
    }
}
