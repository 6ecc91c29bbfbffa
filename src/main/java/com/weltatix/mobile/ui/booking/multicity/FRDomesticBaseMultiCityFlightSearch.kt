/*
 * A base for one page of a multi-city flight search. The page remembers which leg, or city item,
 * it shows, and keeps that index across state saves. Before continuing, it moves the booking data
 * on to the next leg. It also reports the chosen flight to analytics and then queues a fares
 * request. `pageIndex` is set through `setPageIndexFromBase`, saved in `onSaveInstanceState`,
 * restored in `onViewCreated` and read when moving to the next selection.
 */
package com.weltatix.mobile.ui.booking.multicity

import com.weltatix.mobile.ui.booking.FRBaseAvailability
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.booking.yus.FRDomesticBaseFlightSearch
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util

abstract class FRDomesticBaseMultiCityFlightSearch<T : ViewDataBinding> : FRDomesticBaseFlightSearch<T>() {
    /**
     * -1 means no leg has been assigned; it is also the fallback when no saved index is found.
     */
    var pageIndex = -1

    fun setPageIndexFromBase(index: Int) {
        pageIndex = index
    }

    fun getPageIndexFromBase(): Int {
        return pageIndex
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that `onViewCreated` reads, so a recreated page returns to its own
        // leg.
        outState.putInt("tagCurrentIndex", pageIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * Moves the booking page data on to the city item after this page before continuing.
     */
    override fun proceedToNextFlightSelection(fRCurrentNextPreviousFlightSelectionButtonsWidget: FRBaseAvailability<*>) {
        // Page 0 moves the booking data to city item 1. The index is advanced before delegating,
        // so the base class continues with it already moved.
        bookingPageData.currentCityItemIndex = pageIndex + 1
        super.proceedToNextFlightSelection(fRCurrentNextPreviousFlightSelectionButtonsWidget)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null
            && savedInstanceState.containsKey("tagCurrentIndex")
        ) {
            // Restored after `super.onViewCreated`, so it overrides any index set during base
            // setup.
            pageIndex = savedInstanceState.getInt("tagCurrentIndex", -1)
        }
    }

    /**
     * Reports the selected flight to analytics and requests its fares.
     *
     * @param currencyCode currency used when no total is shown yet
     */
    fun sendFaresRequest(currencyCode: String?) {
        // Once a total is shown, the page's currency code is used instead
        val currencyCode: String? = if (!TextUtils.isEmpty(
                tvTotal!!
                    .getText()
            )
        ) {
            pageData.currencyCode
        } else {
            currencyCode
        }
        // The reported price is the difference from the best fare when one exists, otherwise the
        // flight's full total fare amount.
        val price = if (selectedFlight
                .bookingPriceInfo
                .differenceWithBestFare == null
        ) selectedFlight
                .bookingPriceInfo
                .passengerFare
                .totalFare
                .amount
        else selectedFlight
            .bookingPriceInfo
            .differenceWithBestFare
            .amount

        GA4Util.sendAddToCartItem(
            context,
            pageData,
            true,
            currencyCode,
            price,
            selectedFlight.getFareBasisCodeList(),
            selectedFlight
        )

        // Builds a "Book" status fares request from the page's passengers, PNR, flight information
        // and award flag, using the currency chosen above.
        val faresReq = PriceUtil
            .createFaresRequest(
                pageData
                    .getPassengerTypes(),
                pageData.getPnr(),
                null,
                BookingResStatus.Book.name,
                pageData.getAllInformation(),
                null,
                currencyCode,
                null,
                null,
                pageData.isAward(),
                null,
                false
            )
        enqueue(faresReq)
    }
}
