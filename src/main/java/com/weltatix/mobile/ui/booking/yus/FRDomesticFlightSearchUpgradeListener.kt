/*
 * Handles the two buttons of the BSEcoUpgrade bottom sheet for FRDomesticFlightSearch and reports
 * each choice to analytics. Declining continues with the user's current choice and logs an extra
 * price of 0.0. Accepting upgrades every segment of a round trip, or only the selected flight on a
 * one-way trip, and then logs analyticsExtraPrice. The price types are held in Ref.ObjectRef, so
 * each click reads the element value that is current at click time.
 */
package com.weltatix.mobile.ui.booking.yus

import com.weltatix.mobile.ui.booking.BSEcoUpgrade
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType
import com.weltatix.mobile.util.analytics.ga4.GA4Util

import kotlin.jvm.internal.Ref

internal class FRDomesticFlightSearchUpgradeListener(
    private val search: FRDomesticFlightSearch,
    private val selectedBookingPriceType: Ref.ObjectRef<BookingPriceType>,
    private val finalToBeUpgradedPriceType: BookingPriceType,
    private val toBeUpgradedPriceType: Ref.ObjectRef<BookingPriceType>,
    private val analyticsExtraPrice: Double
) :
    BSEcoUpgrade.OnBottomSheetDialogListener() {
    override fun onNegativeClicked() {
        super.onNegativeClicked()
        search.continueWithUserDecision()
        val analyticsExtraPopUpClickButtonName = GA4Util.getExtraPopUpClickButtonName(
            search.context, false,
            selectedBookingPriceType.element
        )
        GA4Util.sendExtraPopUpSelectedEvent(
            search.context,
            search.selectedFlight.originDestinationOption,
            search.pageData,
            0.0, analyticsExtraPopUpClickButtonName
        )
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // A trip that is neither round trip nor one way gets no upgrade, but the analytics event
        // below is still sent.
        if (search.pageData != null && search.pageData?.tripType?.isRoundTrip == true) {
            // Round trip: the upgrade is approved for both segments
            search.pageData?.setPrimeFlyUpgradeApprovedForBoth(true)
            search.updateAllSegmentsToPrimeFly()
        } else if (search.pageData?.tripType?.isOneWay == true) {
            // One way: only the selected flight is changed
            search.setSelectedFlightChanging(finalToBeUpgradedPriceType)
        }
        val analyticsExtraPopUpClickButtonName = GA4Util.getExtraPopUpClickButtonName(
            search.context, true,
            toBeUpgradedPriceType.element
        )
        GA4Util.sendExtraPopUpSelectedEvent(
            search.context,
            search.selectedFlight.originDestinationOption,
            search.pageData,
            analyticsExtraPrice, analyticsExtraPopUpClickButtonName
        )
    }
}
