/*
 * Shows the meal coupons of a reissued booking as swipeable pages, with an optional hotel-right
 * card that opens a web page. The factory methods put the meal list and the optional hotel flag
 * into the arguments. onViewCreated reads the page data and those arguments before setUI builds
 * the views, so setUI always sees the final values. Clicks reach onClick only from the hotel card,
 * and only when the card was made visible.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.OthelloMealPagerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrOthelloMealBinding
import com.weltatix.mobile.network.responses.OthelloMeal
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.othello.OthelloUtil

class FROthelloMeal : BindableBaseFragment<FrOthelloMealBinding>(),
    View.OnClickListener {

    /**
     * Reissue context that holds the PNR and last name used to build the hotel-right URL; it is
     * set in onViewCreated before any click can happen.
     */
    private var pageData: PageDataReissue? = null
    /**
     * Stays null when the arguments have no meal list; the pager adapter then receives null.
     */
    private var othelloMealList: ArrayList<OthelloMeal>? = null
    /**
     * Defaults to false, so the first newInstance overload, which never writes the flag, always
     * hides the hotel card.
     */
    private var othelloHasHotelRight: Boolean = false

    override fun getToolbarProperties(): ToolbarProperties? {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.ICouponPageTitle)
            setIconType(ToolbarProperties.IconType.BACK)
            setColor(ToolbarProperties.ToolbarColor.BLACK)
            isUseToolbarElevation = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the page data is not a PageDataReissue.
        pageData = getPageData() as PageDataReissue
        readBundleData()
        setUI()
    }

    private fun setUI() {
        binding.apply {
            frOthelloMealCvHotelRight.root.apply {
                // The click listener is attached only in the visible branch, so a hidden card
                // never triggers onClick.
                if (othelloHasHotelRight) {
                    visible()
                    setOnClickListener(this@FROthelloMeal)
                } else {
                    gone()
                }
            }
            frOthelloMealVpPager.adapter =
                OthelloMealPagerAdapter(childFragmentManager, othelloMealList)
            // The indicator is bound after the adapter is set, so it reads the page count of the
            // current meal list.
            frOthelloMealIndicator.setViewPager(frOthelloMealVpPager)
        }

    }

    private fun readBundleData() {
        // Reads the serializable list only when the key is present, so a missing entry keeps the
        // field null.
        if (arguments?.getSerializable("bundleTagOthelloMeal") != null)
            othelloMealList =
                arguments?.getSerializable("bundleTagOthelloMeal") as ArrayList<OthelloMeal>?
        if(arguments?.getSerializable("bundleTagOthelloHotelRight") != null)
            // The value is stored with putBoolean and read back through getSerializable, which
            // returns the boxed Boolean.
            othelloHasHotelRight = (arguments?.getSerializable("bundleTagOthelloHotelRight") as Boolean).getOrFalse()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.frOthelloMealCvHotelRight.root -> {
                // A null PNR or last name is passed through orEmpty rather than as null.
                val othelloCouponUrl = OthelloUtil.generateHotelRightUrl(pageData?.pnr.orEmpty(), pageData?.lastName.orEmpty())

                othelloCouponUrl.let {
                    // A null URL opens nothing, and the click is ignored.
                    if (it != null) {
                        showFragment(
                            FRWebPage.customTabsInstance(getStrings(R.string.OthelloCouponHotelRightTitle),
                                it, true, true)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Leaves out the hotel-right flag, so the card stays hidden.
         */
        fun newInstance(
            othelloMealList: ArrayList<OthelloMeal>
        ): FROthelloMeal {
            val fragment = FROthelloMeal()
            val args = Bundle()
            args.putSerializable("bundleTagOthelloMeal", othelloMealList)
            fragment.arguments = args
            return fragment
        }

        /**
         * Also stores the flag, which turns the hotel-right card on or off.
         */
        fun newInstance(
            othelloMealList: ArrayList<OthelloMeal>,
            othelloHasHotelRight: Boolean
        ): FROthelloMeal {
            val fragment = FROthelloMeal()
            val args = Bundle()
            args.putSerializable("bundleTagOthelloMeal", othelloMealList)
            args.putBoolean("bundleTagOthelloHotelRight", othelloHasHotelRight)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_othello_meal
    }
}
