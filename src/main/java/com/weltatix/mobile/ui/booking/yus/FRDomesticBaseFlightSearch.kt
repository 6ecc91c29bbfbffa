/*
 * Shared base for flight-list screens that keeps the results RecyclerView, the no-flight layout,
 * the fare message and the bottom bar in step. The show and hide methods for the error and filter
 * layouts each return early when the list is already in the target state, so repeated calls do not
 * re-run the bottom bar animation. The list's scroll state is captured in onPause, written to the
 * Bundle in onSaveInstanceState, and reapplied by setListSavedState after a delay. When scrolling
 * settles, the visible range is reported to analytics. Brand miles results update the
 * MILES_PERCENTAGE texts before the matching row is asked to redraw.
 */
package com.weltatix.mobile.ui.booking.yus

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.adapter.list.FlightSearchListAdapter.OnFlightInfoListener
import com.weltatix.mobile.adapter.recycler.viewholder.InternationalVH
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandMap
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResultInfo
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.FRBaseAvailability
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible

abstract class FRDomesticBaseFlightSearch<T : ViewDataBinding> : FRBaseAvailability<T>(),
    OnFlightInfoListener {
    /**
     * Used by handleCalculateFlightMilesForBrandsResponse to post the delayed brand refresh.
     */
    var handler: Handler = Handler()
    /**
     * Snapshot taken in onPause and put into the Bundle on save; if a save comes before any pause,
     * null is stored.
     */
    private var layoutManagerState: Parcelable? = null

    override fun onClickedFlightDetail(originDestinationOption: THYOriginDestinationOption?) {
        getFlightDetail(originDestinationOption)
    }

    override fun onExpandedLastItem(position: Int) {
        scrollFlightPosition(position)
    }

    override fun onPause() {
        super.onPause()

        // Requires rvFlight to be set; state is captured only when a layout manager is attached.
        rvFlight!!.layoutManager?.apply { layoutManagerState = onSaveInstanceState() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(BUNDLE_LIST_STATE, layoutManagerState)

        super.onSaveInstanceState(outState)
    }

    override fun onCheapestPriceResponse(response: GetCheapestPricesResponse) {
        super.onCheapestPriceResponse(response)

        // Builds the dates around selectedDate from the daily price list, then passes both to the
        // adapter setter.
        val dates = DateUtil.getCheapestPriceDates(
            response.cheapestPricesInfo.dailyPriceList,
            selectedDate
        )

        setCheapestPriceAdapter(selectedDate, dates)
    }

    override fun showErrorLayout() {
        // The description and the stop info row change only for a non-empty errorMessage.
        errorMessage?.let {
            if(it.isNotEmpty()){
                tvNoflightDesc?.text = StringsUtil.getHtmlText(errorMessage)
                llStopInfo?.visibility = View.GONE
            }
        }

        // A hidden list means the error state is already showing, so the rest is skipped and the
        // bottom bar is not animated again.
        if (rvFlight?.visibility == View.GONE) {
            return
        }

        rvFlight?.visibility = View.GONE
        rlSortAndFilter?.visibility = View.INVISIBLE
        btnShowMore?.visibility = View.GONE

        layoutFlights?.gone()

        llNoflight?.visibility = View.VISIBLE

        // Passing false always hides the fare message container while the fragment is added.
        setVisiblePassengerTypeFareMessage(false)

        // In the change-flight reissue flow the bottom bar stays in place; otherwise it slides
        // down by its own height.
        if (!isReissueAwardFlow()) {
            llBottom?.apply {
                animate()?.translationY(height.toFloat())
            }
        }
    }

    /**
     * True only when pageData is a PageDataReissue with reissueType CHANGE_FLIGHT; any other page
     * data gives false.
     */
    fun isReissueAwardFlow(): Boolean {
        val pageData = this.pageData
        return if (pageData is PageDataReissue) {
            pageData.reissueType == ReissueType.CHANGE_FLIGHT
        } else false
    }

    override fun hideErrorLayout() {
        // Mirror of showErrorLayout: a visible list means nothing needs restoring.
        if (rvFlight?.visibility == View.VISIBLE) {
            return
        }

        rvFlight?.visibility = View.VISIBLE
        // Runs after the list becomes VISIBLE, because the fare message check requires a visible
        // list that has items.
        setVisiblePassengerTypeFareMessage(true)

        rlSortAndFilter?.visibility = View.VISIBLE
        llNoflight?.visibility = View.GONE
        layoutFlights?.visible()
        // The bar slides back to 0 here even in the reissue flow, where showErrorLayout did not
        // move it.
        llBottom?.apply {
            animate()?.translationY(0f)
        }
    }

    /**
     * Filter variant: leaves the sort/filter bar, the show-more button and the stop info as they
     * are, and slides the bottom bar down without the reissue check.
     */
    override fun showFilterErrorLayout() {
        errorMessage?.let {
            if(it.isNotEmpty()){
                tvNoflightDesc?.text = StringsUtil.getHtmlText(errorMessage)
            }
        }

        if (rvFlight?.visibility == View.GONE) {
            return
        }

        rvFlight?.visibility = View.GONE

        setVisiblePassengerTypeFareMessage(false)
        layoutFlights?.gone()
        llNoflight?.visibility = View.VISIBLE
        llBottom?.apply {
            animate()?.translationY(height.toFloat())
        }
    }

    override fun hideFilterErrorLayout() {
        if (rvFlight?.visibility == View.VISIBLE) {
            return
        }

        rvFlight?.visibility = View.VISIBLE

        setVisiblePassengerTypeFareMessage(true)

        llNoflight?.visibility = View.GONE
        layoutFlights?.visible()
        llBottom?.apply {
            animate()?.translationY(0f)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Clears the analytics view-item list before this screen starts reporting scrolled items.
        GA4Util.cleanViewItemList()
        // Sends the shown flights to analytics when scrolling stops
        rvFlight!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only on SCROLL_STATE_IDLE sends one event per settled scroll, not one
                // per scroll frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    sendShownFlightsToAnalytics()
                }
            }
        })
    }

    /**
     * The scroll runs 240 ms after the call; offset 0 puts the item's top at the list's top, and
     * the cast requires a LinearLayoutManager.
     */
    open fun scrollFlightPosition(position: Int) {
        val handler = Handler()
        handler.postDelayed({
            rvFlight?.apply {
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }
        }, 240)
    }

    open fun sendShownFlightsToAnalytics() {
        // Without information there is no option list to report, so nothing is sent.
        if (information == null) {
            return
        }

        val layoutManager = rvFlight!!.layoutManager as LinearLayoutManager?

        if (layoutManager != null) {
            // Sends the first and last visible adapter positions, for example 2 and 5 when rows 2
            // to 5 are on screen, along with the full option list.
            GA4Util.onFlightsShown(
                context,
                information.originDestinationOptions,
                layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition(),
                pageData,
                isReturnFlight
            )
        }
    }

    /**
     * Compares the chosen date (return date for the return leg, departure date otherwise) with the
     * flight's departure; a missing date on either side or any non-zero compare result counts as a
     * mismatch.
     */
    open fun selectedDateAndFlightDateDoesNotMatch(information: THYOriginDestinationInformation): Boolean{
        val selectedDepartureDate = if(isReturnFlight) pageData.returnDate else pageData.departureDate
        val flightDepartureData = information.departureDateTime

        if(selectedDepartureDate == null || flightDepartureData == null){
            return true
        }

        if(DateUtil.getCompareDates(selectedDepartureDate, flightDepartureData) != 0){
            return true
        }

        return false
    }

    open fun setListSavedState(bundle: Bundle?) {
        // The restore is posted 350 ms later and only when the Bundle holds the key; the restored
        // value also replaces layoutManagerState, so a later save writes it back.
        val t: Long = 350

        if (bundle != null && bundle.containsKey(BUNDLE_LIST_STATE)) {
            rvFlight!!.postDelayed({
                layoutManagerState = bundle.getParcelable(BUNDLE_LIST_STATE)

                rvFlight!!.layoutManager!!.onRestoreInstanceState(layoutManagerState)
            }, t)
        }
    }

    open fun setVisiblePassengerTypeFareMessage(isVisible: Boolean) {
        // Nothing changes while the fragment is not added.
        if (isAdded) {
            val message = passengerTypeFareMessage
            val itemCount = rvFlight?.adapter?.itemCount ?: 0
            // Shown only when requested, the text is non-blank, the adapter has at least one item
            // and the list is VISIBLE; an itemCount of 0 keeps it hidden even when isVisible is
            // true.
            val isVisibleMessage = isVisible && !message.isNullOrBlank() && itemCount > 0 && rvFlight?.visibility == View.VISIBLE

            if (isVisibleMessage) {
                clPassengerTypeFareMessageContainer?.visibility = View.VISIBLE
                passengerTypeFareMessageText?.text = passengerTypeFareMessage
            } else {
                clPassengerTypeFareMessageContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Copies per-brand miles texts into the MILES_PERCENTAGE items of model and, if any text
     * changed, refreshes the row at adapterPosition.
     */
    fun handleCalculateFlightMilesForBrandsResponse(model: FlightSearchViewModel?, adapterPosition: Int, calculateFlightMilesForBrandsResultInfo: CalculateFlightMilesForBrandsResultInfo?) {
        // Returns without changes for a null model, a position of -1 or below, or an empty brand
        // list.
        if (model == null || adapterPosition <= -1 || !model.brandViewModels.isNotNullAndEmpty()) {
            return
        }

        var needToUpdate = false
        for (brandViewModel in model.brandViewModels) {
            // Brands with no content items or a blank code cannot be matched to the result map and
            // are skipped.
            if (brandViewModel == null || brandViewModel.brandInfo == null || !brandViewModel.brandInfo.brandPackageContentList.isNotNullAndEmpty() || !brandViewModel.brandInfo.code.isNotNullAndBlank()) {
                continue
            }

            var calculateFlightMilesForBrandMap: CalculateFlightMilesForBrandMap? = null
            // The brand code is the lookup key; a null or empty map leaves the entry null, which
            // leads to the reset branch.
            if (calculateFlightMilesForBrandsResultInfo?.brandMap != null && !calculateFlightMilesForBrandsResultInfo.brandMap!!.isEmpty()) {
                calculateFlightMilesForBrandMap = calculateFlightMilesForBrandsResultInfo.brandMap!![brandViewModel.brandInfo.code]
            }

            if (calculateFlightMilesForBrandMap != null) {
                for (contentInfo in brandViewModel.brandInfo.brandPackageContentList) {
                    if (contentInfo.type == InternationalPackageContentType.MILES_PERCENTAGE) {
                        // Assigns only when the text differs, so a repeated response with the same
                        // text leaves needToUpdate false.
                        if (contentInfo.updatedText == null || contentInfo.updatedText != calculateFlightMilesForBrandMap.text) {
                            contentInfo.updatedText = calculateFlightMilesForBrandMap.text
                            needToUpdate = true
                        }
                    }
                }
            } else {
                // No miles entry for this brand, so updatedText goes back to the content's own
                // text.
                for (contentInfo in brandViewModel.brandInfo.brandPackageContentList) {
                    if (contentInfo.type == InternationalPackageContentType.MILES_PERCENTAGE) {
                        if (contentInfo.updatedText == null || contentInfo.updatedText != contentInfo.text) {
                            contentInfo.updatedText = contentInfo.text
                            needToUpdate = true
                        }
                    }
                }
            }
        }

        // The redraw needs a currently bound InternationalVH at that position; rows without a
        // bound holder are not refreshed here.
        if (needToUpdate && rvFlight?.findViewHolderForAdapterPosition(adapterPosition) is InternationalVH) {
            val internationalVH =
                rvFlight?.findViewHolderForAdapterPosition(adapterPosition) as InternationalVH?
            if (internationalVH != null) {
                // updateBrands runs 1000 ms later, and only if the fragment is still added at that
                // point.
                handler.postDelayed({
                    if (isAdded) {
                        internationalVH.updateBrands(model)
                    }
                }, 1000)
            }
        }
    }

    companion object {
        /**
         * Bundle key for the list's layout manager state.
         */
        private const val BUNDLE_LIST_STATE: String = "tagListState"
    }
}
