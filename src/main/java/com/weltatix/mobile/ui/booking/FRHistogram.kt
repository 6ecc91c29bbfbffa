/*
 * Hosts a two-tab pager for one booking search: a flight matrix page and, when the adapter allows
 * it, a price bar chart page. The caller passes the departure dates, arrival dates, matrix rows
 * and a flex flag to newInstance, which stores them in the arguments bundle. onCreate reads them
 * back, and onCreateView hands them to HistogramViewPagerAdapter. onDestroy unregisters the matrix
 * page that the adapter created, then unregisters this fragment from BusProvider.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrHistogramBinding
import com.weltatix.mobile.network.responses.model.THYMatrix
import com.weltatix.mobile.util.Strings
import java.util.ArrayList
import java.util.Date

class FRHistogram : BindableBaseFragment<FrHistogramBinding>() {
    /**
     * These four fields are set only from the arguments in onCreate; each list stays null when its
     * key is missing.
     */
    private var departureDates: List<Date>? = null
    private var arrivalDates: List<Date>? = null
    private var matrixList: List<THYMatrix>? = null
    private var isFlexSearch: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The as? casts yield null instead of throwing when a value is absent or not a List,
            // and the element types go unchecked because of erasure.
            departureDates =
                it.getSerializable(DEPARTURE_LIST_TAG) as? List<Date>
            arrivalDates = it.getSerializable(ARRIVAL_LIST_TAG) as? List<Date>
            matrixList = it.getSerializable(MATRIX_LIST_TAG) as? List<THYMatrix>
            isFlexSearch = it.getBoolean(IS_FLEX_SEARCH_TAG, false)
        }
    }

    companion object {
        private const val DEPARTURE_LIST_TAG = "departureList"
        private const val ARRIVAL_LIST_TAG = "arrivalList"
        private const val MATRIX_LIST_TAG = "matrixList"
        private const val IS_FLEX_SEARCH_TAG = "isFlexSearch"

        /**
         * Use this instead of the constructor so the data lives in the arguments bundle; each list
         * is copied into a java.util.ArrayList because putSerializable needs a Serializable value.
         */
        fun newInstance(
            departureDates: List<Date>,
            arrivalDates: List<Date>,
            matrixList: List<THYMatrix>,
            isFlexSearch: Boolean
        ): FRHistogram {
            val args = Bundle()
            args.putSerializable(DEPARTURE_LIST_TAG, ArrayList(departureDates))
            args.putSerializable(ARRIVAL_LIST_TAG, ArrayList(arrivalDates))
            args.putSerializable(MATRIX_LIST_TAG, ArrayList(matrixList))
            args.putBoolean(IS_FLEX_SEARCH_TAG, isFlexSearch)
            val fragment = FRHistogram()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept as a field so onDestroy can reach the matrix page the adapter built.
     */
    var adapter: HistogramViewPagerAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fr_histogram, container, false)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        adapter = HistogramViewPagerAdapter(
            this,
            departureDates,
            arrivalDates,
            matrixList,
            isFlexSearch
        )
        viewPager.adapter = adapter

        // Tab 0 is labelled for the matrix and every other tab for the chart, which matches the
        // page order in HistogramViewPagerAdapter.createFragment.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text =
                if (position == 0) Strings.getString(R.string.FlexibleMatrixDesc) else Strings.getString(
                    R.string.HistogramChart
                )
        }.attach()

        return view
    }

    override fun onDestroy() {
        // matrix is null if page 0 was never created, and the safe calls then skip the unregister.
        adapter?.matrix?.unregister()
        BusProvider.unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.fr_histogram

}
