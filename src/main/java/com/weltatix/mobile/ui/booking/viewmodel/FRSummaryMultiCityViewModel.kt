/*
 * Wraps a BasePage of booking data and derives what a multi-city summary pager shows.
 * setFlightList picks either the option list or the flight items into flightList, and
 * createAdapter hands that list to the pager, so setFlightList must be called first or the adapter
 * gets null. A non-null stopOverNumberOfDays switches both the adapter constructor and where
 * isPayAndFlyFlow takes selected options from. getDiffAirlineText picks a label from the segments
 * of the given options.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.adapter.pager.MulticitySummaryPagerAdapter
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

class FRSummaryMultiCityViewModel : ViewModel() {
    /**
     * Holds whichever list setFlightList chose; it stays null until that call.
     */
    var flightList: ArrayList<*>? = null
    var pageData = BasePage()

    fun setFlightList(isReturn: Boolean) {
        flightList = if (isReturn) {
            pageData.optionList
        } else {
            pageData.flightItems
        }
    }

    /**
     * Appends to the caller's list rather than returning one. In pay-and-fly, optionList[index]
     * throws if the index is out of range. In the other branches, getOrNull turns a bad index into
     * a no-op.
     */
    fun isPayAndFlyFlow(list: ArrayList<THYOriginDestinationOption>, isPayAndFly: Boolean, index: Int) {
        if (isPayAndFly) {
            list.add(pageData.optionList[index])
        } else {
            if (pageData.stopOverNumberOfDays != null) {
                pageData.selectedFlights?.getOrNull(index)?.let {
                    list.add(it)
                }
            } else {
                pageData.flightItems?.getOrNull(index)?.selectedInformation?.originDestinationOptions?.let {
                    list.addAll(it)
                }
            }
        }
    }

    fun setSelectedMultiCityIndex(index: Int) {
        pageData.selectedMultictyIndex = index
    }

    fun createAdapter(
        childFragmentManager: FragmentManager
    ): MulticitySummaryPagerAdapter {
        // The stop-over constructor also receives the day count, adapter view models and
        // departure/return information from pageData.
        return if (pageData.stopOverNumberOfDays != null) {
            MulticitySummaryPagerAdapter(
                childFragmentManager,
                flightList,
                pageData.stopOverNumberOfDays,
                pageData.stopOverAdapterViewModels,
                pageData.departureInformation,
                pageData.returnInformation
            )
        } else {
            MulticitySummaryPagerAdapter(
                childFragmentManager,
                flightList
            )
        }
    }

    fun isDifferentAirline(): Boolean {
        return pageData.isFlightHasDifferentAirline
    }

    private fun isSPATrainFlight(flightSegment: THYBookingFlightSegment): Boolean {
        return flightSegment.flightCode.airlineCode == "TRN"
    }

    /**
     * Starts from strDifferentAirline and replaces it only if some segment is a spa flight; the
     * first such segment decides the label. For example, a spa segment with airline code "TRN"
     * yields strSpaTrain, and any other spa segment yields strSpaFlight. A null list or one with
     * no spa segments keeps the default.
     */
    fun getDiffAirlineText(
        list: ArrayList<THYOriginDestinationOption>?,
        strSpaTrain: String,
        strSpaFlight: String,
        strDifferentAirline: String
    ): String {
        var diffAirlineText = strDifferentAirline

        list?.let { options ->
            val spaFlight = options
                .flatMap { it.flightSegments }
                .filter { it.isSpaFlight }
                .map { flightSegment ->
                    if (isSPATrainFlight(flightSegment)) {
                        strSpaTrain
                    } else {
                        strSpaFlight
                    }
                }.firstOrNull()

            spaFlight?.let { diffAirlineText = it }
        }

        return diffAirlineText
    }
}
