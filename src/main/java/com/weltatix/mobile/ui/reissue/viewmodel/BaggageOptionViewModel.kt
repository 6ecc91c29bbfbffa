/*
 * Holds the extra-baggage state for one flight of a booking page and turns baggage data into pager
 * items and requests. setExtraBaggageInfoResponse splits a fetched response. The option list stays
 * on this view model, where isCanBuyBaggage reads it. The catalog, bundle, passenger and parameter
 * data go onto the shared pageData. trackBaggageStatusViewPagerItems and
 * setGetBaggageStatusRequest then read the flight list, surname, PNR and agency passengers from
 * that same pageData.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetBaggageStatusRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetExtraBaggageInfoResponse
import com.weltatix.mobile.network.responses.model.BaggageStatusModel
import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil

import java.util.ArrayList
import java.util.HashMap

class BaggageOptionViewModel(
    val pageData: BasePage,
    val selectedFlightPos: Int
) :
    ViewModel() {

    /**
     * Remains null until setExtraBaggageInfoResponse has run, so isCanBuyBaggage sees no options
     * before then.
     */
    var option: ArrayList<THYOriginDestinationOption>? = null
    var isDataLoaded = false

    init {
        isCanBuyBaggage()
    }

    var selectedOfferFromSeat: HashMap<Int, List<Specification>>? = null
    var selectedOfferFromMix: HashMap<Int, List<Specification>>? = null
    var selectedOffer: HashMap<Int, List<Specification>>? = null

    /**
     * Passes the stored options and the constructor's flight position to ExtraBaggageUtil, which
     * decides the result.
     */
    fun isCanBuyBaggage(): Boolean {
        return ExtraBaggageUtil.canBaggageBuy(option, selectedFlightPos)
    }

    /**
     * Only the option list is kept here; the other response parts are written onto pageData rather
     * than this view model.
     */
    fun setExtraBaggageInfoResponse(response: GetExtraBaggageInfoResponse) {
        option = response.info.originDestinationOptionList
        pageData.extraBaggageFareMap = response.info.extraBaggageCatalogMap
        pageData.passengerBaggageList = response.info.passengerBaggageList
        pageData.extraBaggageBundleOffer = response.info.extraBaggageMerchPackagesOffer
        pageData.baggageParameters = response.info.baggageParameters
    }

    /**
     * Appends one pager item per segment of pageData's selected flight, using
     * pageData.selectedFlightPos rather than the constructor value. Results are matched by plain
     * flight number but shown with the full code. A segment with no entry in the map gets an empty
     * list and keeps its default flight number.
     */
    fun trackBaggageStatusViewPagerItems(
        segmentListForBaggageStatus: HashMap<String, List<BaggageStatusModel>>,
        baggageStatusPagerList: ArrayList<BaggageStatusViewPagerVM>
    ) {
        if (pageData.selectedFlightPos >= 0 && pageData.currentFlights[pageData.selectedFlightPos] != null) {
            pageData.currentFlights[pageData.selectedFlightPos].flightSegments.forEach { segment ->
                val bagInfoTabModel = BaggageStatusViewPagerVM()
                bagInfoTabModel.arrivalPort = segment.arrivalAirportObject
                bagInfoTabModel.departurePort = segment.departureAirportObject
                bagInfoTabModel.flightDate = segment.departureDate
                if (segmentListForBaggageStatus.containsKey(segment.flightCode.flightNumber))  {
                    bagInfoTabModel.flightNumber = segment.flightCode.fullCode
                    bagInfoTabModel.segmentListForBaggageStatus =
                        segmentListForBaggageStatus[segment.flightCode.flightNumber]
                }else{
                    bagInfoTabModel.segmentListForBaggageStatus = ArrayList()
                }
                baggageStatusPagerList.add(bagInfoTabModel)
            }
        }
    }

    /**
     * The request always carries the surname and PNR. E-ticket numbers are added only for agency
     * bookings whose page is a PageDataReissue with a non-null agency passenger list.
     */
    fun setGetBaggageStatusRequest(): GetBaggageStatusRequest {
        val getBaggageStatusRequest = GetBaggageStatusRequest()
        getBaggageStatusRequest.setLastName(pageData.lastName)
        getBaggageStatusRequest.setPnr(pageData.pnr)
        if (pageData.isAgency) {
            (pageData as? PageDataReissue)?.agencyPassengers?.let { agencyPassengers ->
                getBaggageStatusRequest.setETicketNumberList(PassengerUtil.getETicketNumberList(agencyPassengers as? ArrayList<THYTravelerPassenger>))
            }
        }
        return getBaggageStatusRequest
    }
}
