/*
 * Supplies a ViewPager2 with seven flight-detail option pages, built once when the adapter is
 * constructed: seat, baggage, meal, assistance, Cip, Speq and PetcAvih. Only the seat page
 * receives the origin-destination options and refundable seat infos; the other pages take no
 * arguments. The page count and each page are read from the same list, so the tab order is the
 * order in which the pages are added.
 */
package com.weltatix.mobile.adapter.pager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.reissue.FRAssistanceOption
import com.weltatix.mobile.ui.reissue.FRBaggageOption
import com.weltatix.mobile.ui.reissue.FRCipOption
import com.weltatix.mobile.ui.reissue.FRMealOption
import com.weltatix.mobile.ui.reissue.FRPetcAvihOption
import com.weltatix.mobile.ui.reissue.FRSeatOption
import com.weltatix.mobile.ui.reissue.FRSpeqOption

class FlightDetailTabsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    originDestinationOptions: List<THYOriginDestinationOption>?,
    refundableSeatInfos: ArrayList<THYRefundableSeatInfo>?
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Holds the fragment instances created in init; createFragment returns these same objects
     * instead of building a new one on each call.
     */
    private val fragments: MutableList<FRBaseFlightDetailFragmentNew<*>>

    init {
        this.fragments = ArrayList()
        fragments.add(
            FRSeatOption.newInstance(
                originDestinationOptions,
                refundableSeatInfos
            )
        )
        fragments.add(FRBaggageOption.newInstance())
        fragments.add(FRMealOption.newInstance())
        fragments.add(FRAssistanceOption.newInstance())
        fragments.add(FRCipOption.newInstance())
        fragments.add(FRSpeqOption.newInstance())
        fragments.add(FRPetcAvihOption.newInstance())
    }


    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Indexes straight into the pre-built list, so position 0 gives the seat page and position 6
     * the PetcAvih page. Any position outside 0..6 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): FRBaseFlightDetailFragmentNew<*> {
        return fragments[position]
    }
}
