/*
 * Works out adding one flight to a reissue and records each step in a shared PageDataReissue.
 * getOptions sets updatedFlights from the current flights. setFlightAdapterItems builds the flight
 * list rows and publishes them through LiveData. prepareCalculateAddFlightRequest sets
 * addedOptions to the chosen option and builds an ADD calculate request.
 * setCalculateAddFlightResponse then appends that option to updatedFlights and copies totals,
 * flags and passenger statuses from the response into the page data, so getOptions must run before
 * it.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator

/**
 * addedOptions may start null; after prepareCalculateAddFlightRequest it holds only the latest
 * chosen option.
 */
class FRAddFlightSearchViewModel(
    var pageDataReissue: PageDataReissue,
    private var addedOptions: ArrayList<THYOriginDestinationOption>?) : ViewModel() {
    /**
     * Holds the list rows; only setFlightAdapterItems writes to it.
     */
    private val _flightSearchViewModels = MutableLiveData<List<FlightSearchViewModel>>()
    val flightSearchViewModels: LiveData<List<FlightSearchViewModel>>
        get() = _flightSearchViewModels
    /**
     * Starts true and is public, so isSelected and setSelected read and write this same field.
     */
    var hasSelectedFlight: Boolean = true

    /**
     * Sets updatedFlights from pageDataReissue.currentFlights; if currentFlights is null,
     * updatedFlights becomes an empty list.
     */
    fun getOptions() {
        val currentFlights = arrayListOf<THYOriginDestinationOption>()

        pageDataReissue.currentFlights?.let {
            it.forEach { option ->
                currentFlights.add(Utils.deepClone(option))
            }
        }
        // Replaces any earlier updatedFlights, including options added by
        // setCalculateAddFlightResponse.
        pageDataReissue.updatedFlights = currentFlights
    }

    /**
     * Uses LiveData value, so this must run on the main thread; canSelectMore goes straight to the
     * list builder.
     */
    fun setFlightAdapterItems(selectedOption:ArrayList<THYOriginDestinationOption>,
                              canSelectMore: Boolean){
        val flightAdapterItems = BookingViewModelCreator.getInternationalFlightSearchList(selectedOption,
            null, BookingUtil.getFlightListType(pageDataReissue), pageDataReissue.brandInfoList,
            pageDataReissue.tripType, true,canSelectMore)
        _flightSearchViewModels.value = flightAdapterItems
    }

    fun setCalculateAddFlightResponse(response: GetCalculateAddFlightResponse,
                                      selectedOption: THYOriginDestinationOption){
        // The option is marked as changed before it joins updatedFlights, so it can be told apart
        // from copied current flights.
        selectedOption.isChangedFlight = true
        pageDataReissue.changeType = response.info.changeType
        // After the sort below, the new option's place depends on its first segment's departure
        // time. For example, a flight departing between two existing ones ends up in the middle.
        pageDataReissue.updatedFlights.add(selectedOption)
        // Keep the updated flights ordered by the departure of their first segment
        pageDataReissue.updatedFlights.sortWith { thyOption, otherOption ->
            thyOption?.flightSegments!![0].departureDateTime
                .compareTo(otherOption?.flightSegments!![0].departureDateTime)
        }
        // Replaces the price models with those parsed from this response, not merged with earlier
        // ones.
        pageDataReissue.priceModels =
            PriceUtil.parseInnerPriceModels(response.info.priceSummaryComponentList)
        pageDataReissue.grandTotal = response.info.grandTotal
        pageDataReissue.isRefund = response.info.isRefund
        pageDataReissue.isGoToPayment = response.info.isGrandTotalPayment
        pageDataReissue.reissuePassengerStatusList = response.reissuePassengerStatusList
        pageDataReissue.tax = response.info.fareSummary.tax
        pageDataReissue.passengerFares = null
        // Page data keeps its previous addedOptions when this field is still null.
        addedOptions?.let { addedOptions -> pageDataReissue.addedOptions = addedOptions }
    }

    fun prepareCalculateAddFlightRequest(selectedOption: THYOriginDestinationOption) : GetCalculateAddFlightRequest{
        // Any earlier option is dropped, so each request carries exactly one added option.
        addedOptions = arrayListOf()
        addedOptions!!.add(selectedOption)
        return ReissueRequestUtil.getCalculateRequest(pageDataReissue.pnr, pageDataReissue.lastName,
            ReissueActionType.ADD,pageDataReissue.offload!!, pageDataReissue.isTicketed, null,
            null, pageDataReissue.isAward, pageDataReissue.isWalletAndOtherPaymentExist,
            pageDataReissue.itinTotalFareList, if (pageDataReissue.isPnrDivideFlow) {
                // In the divide flow only the selected passengers are sent; otherwise all traveler
                // passengers are sent.
                pageDataReissue.selectedPassengers as ArrayList<THYTravelerPassenger>
            } else {
                pageDataReissue.travelerPassengers
            }, pageDataReissue.currentFlights, pageDataReissue.surnameListForCheckSurname,
            addedOptions!!, pageDataReissue.isPnrDivideFlow, pageDataReissue.isPurge, pageDataReissue.isNoitin,
            pageDataReissue.isSegmentInequality, pageDataReissue.ticketOptionList,
            null, pageDataReissue.irrType, pageDataReissue.issueDate, pageDataReissue.grandTotalFare,
            pageDataReissue.isDivert, pageDataReissue.divertedRphList,
            pageDataReissue.defaultCurrencyCode, pageDataReissue.isTaxWithMiles
        )
    }

    fun isSelected() = hasSelectedFlight

    fun setSelected(select: Boolean){
        hasSelectedFlight = select
    }
}
