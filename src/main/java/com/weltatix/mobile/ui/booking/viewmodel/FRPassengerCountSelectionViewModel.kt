/*
 * Holds the booking page state for the passenger count screen. It builds availability requests and
 * turns availability responses into which search screen to show next, publishing the results
 * through LiveData for an observer. The shared state is `pageData`, plus `moduleType`. The
 * observer assigns both before calling the request or response methods, because most of those
 * methods dereference `pageData` with `!!`. `resetData` nulls every published value, so an
 * observer that attaches again does not receive the previous request or screen a second time.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetAvailabilityRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.booking.FRInternationalFlightSearch
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.yus.FRDomesticFlightSearch
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fbcapi.CApiUtil

import java.util.ArrayList

class FRPassengerCountSelectionViewModel: ViewModel() {
    /**
     * Copy of `pageData.passengerTypes`. It changes only when `setPassengerTypes` runs, so it
     * stays null until that call even if `pageData` already has passenger types.
     */
    private var _passengerItems: ArrayList<THYPassengerTypeReq>? = null
    /**
     * Holds the last stop-over request built by `sendAvailabilityReqForStopOver`. It is null after
     * `resetData`.
     */
    private val _sendAvailabilityReqForStopOver = MutableLiveData<GetAvailabilityRequest?>()
    val sendAvailabilityReqForStopOver: LiveData<GetAvailabilityRequest?>
        get() = _sendAvailabilityReqForStopOver

    private val _showFrInternationalFlightSearch = MutableLiveData<FRInternationalFlightSearch?>()
    val showFrInternationalFlightSearch: LiveData<FRInternationalFlightSearch?>
        get() = _showFrInternationalFlightSearch

    private val _showFrDomesticFlightSearch = MutableLiveData<FRDomesticFlightSearch?>()
    val showFrDomesticFlightSearch: LiveData<FRDomesticFlightSearch?>
        get() = _showFrDomesticFlightSearch

    /**
     * Set to `Unit` by `onResponse` only on its success path. This tells the observer to log the
     * search; no data is carried.
     */
    private val _logCapiUtil = MutableLiveData<Unit?>()
    val logCapiUtil: MutableLiveData<Unit?>
        get() = _logCapiUtil

    /**
     * Must be assigned before calling `sendAvailabilityReqForStopOver`, `isBusinessSelected`,
     * `setPageDataAttributesFromAvailabilityResponse`,
     * `getAvailableRequestForInternationalMultiCity` or the response handlers. Each of these uses
     * `!!` on it and throws when it is null.
     */
    var pageData: PageDataBooking? = null
    var moduleType: ModuleType? = null

    val passengerItems: ArrayList<THYPassengerTypeReq>?
        get() = _passengerItems

    private fun updatePassengerItems() {
        _passengerItems = pageData?.passengerTypes
    }

    /**
     * Returns true when `pageData` is null, has no flight items, or every item has both endpoints
     * domestic. It returns false at the first item with a non-domestic departure or arrival. For
     * example, if the second of two items arrives abroad, the result is false. An item without a
     * selected airport throws because of `!!`.
     */
    fun isDomestic(): Boolean {
        pageData?.flightItems?.run {
            if ((pageData?.flightItems).isNotNullAndEmpty()) {
                for (flightItem in pageData!!.getFlightItems()) {
                    if (!flightItem.getSelectedFrom()!!.isDomestic() ||
                        !flightItem.getSelectedTo()!!.isDomestic()
                    ) return false
                }
            } else {
                return true
            }
        }
        return true
    }

    fun resetData() {
        _logCapiUtil.value = null
        _sendAvailabilityReqForStopOver.value = null
        _showFrDomesticFlightSearch.value = null
        _showFrInternationalFlightSearch.value = null
    }

    /**
     * Builds one origin-destination entry per flight item, keeping their order, and marks entries
     * for stop-over by adapter position. Only positions 0 and 1 are honoured. A stop-over model
     * with position 1 requires at least two flight items, otherwise `list[1]` throws.
     */
    fun sendAvailabilityReqForStopOver() {
        val list: ArrayList<THYOriginDestinationInformationReq> = ArrayList()
        for (flightItem in pageData!!.getFlightItems()) {
            val originDestinationInformationReq: THYOriginDestinationInformationReq =
                THYOriginDestinationInformationReq()
            originDestinationInformationReq.departureDateTime = THYDepartureDateTimeReq(
                flightItem.getDepartureDate()
            )
            originDestinationInformationReq.setDeparturePortInfo(flightItem.getSelectedFrom())
            originDestinationInformationReq.setArrivalPortInfo(flightItem.getSelectedTo())
            list.add(originDestinationInformationReq)
        }

        if (pageData?.stopOverAdapterViewModels.isNotNullAndEmpty()) {
            for (stopOverAdapterViewModel in pageData!!.stopOverAdapterViewModels) {
                if (null != stopOverAdapterViewModel.position && stopOverAdapterViewModel.position == 0) {
                    list[0].isSelectedForStopOver = true
                }

                if (null != stopOverAdapterViewModel.position && stopOverAdapterViewModel.position == 1) {
                    list[1].isSelectedForStopOver = true
                }
            }
        }


        val getAvailabilityRequest = GetAvailabilityRequest()
        // The spa flag is true for every module except `REISSUE`, including when `moduleType` is
        // null.
        getAvailabilityRequest.setSpa((moduleType != ModuleType.REISSUE))
        getAvailabilityRequest.setPassengerTypeList(pageData?.passengerTypes)
        // The fare family is computed from the trip type stored in `pageData`, not from the
        // `MULTICITY` value forced later in this method.
        getAvailabilityRequest.setFareFamily(
            BookingUtil.getSelectedFareFamilyType(
                pageData!!.tripType,
                pageData!!.isDomesticFlight,
                pageData?.isBusinessSelected
            )
        )
        getAvailabilityRequest.setOriginDestinationInformationList(list)
        getAvailabilityRequest.setTripType(pageData?.tripType?.value)
        getAvailabilityRequest.setDomestic(pageData!!.isDomesticFlight)

        // The stop-over night count is sent only when `pageData` has one; otherwise the request
        // keeps its default.
        if (pageData?.stopOverNumberOfDays != null) {
            getAvailabilityRequest.setNumberOfStopOverNight(pageData?.stopOverNumberOfDays)
        }

        if (pageData?.stopOverAdapterViewModels.isNotNullAndEmpty()) {
            for (stopOverAdapterViewModel in pageData!!.stopOverAdapterViewModels) {
                if (null != stopOverAdapterViewModel.position && stopOverAdapterViewModel.position == 0) {
                    list[0].isSelectedForStopOver = true
                }

                if (null != stopOverAdapterViewModel.position && stopOverAdapterViewModel.position == 1) {
                    list[1].isSelectedForStopOver = true
                }
            }
        }
        // Premium is always requested, and the trip type set above from `pageData` is replaced.
        // The emitted request therefore always says `MULTICITY`.
        getAvailabilityRequest.setPremium(true)
        getAvailabilityRequest.setTripType(TripType.MULTICITY.value)

        // Publishing the request is what hands it to the observer; this method performs no network
        // call itself.
        _sendAvailabilityReqForStopOver.value = getAvailabilityRequest

    }

    fun isBusinessSelected(): Boolean {
        return pageData!!.isBusinessSelected
    }

    /**
     * Does nothing when `pageData` is null, and the same holds for the other `pageData?.run`
     * setters below.
     */
    fun setBusinessSelected(isBusinessSelected: Boolean) {
        pageData?.run {
            pageData!!.isBusinessSelected = isBusinessSelected
        }
    }

    fun getSelectedItem(): FlightItem? {
        return pageData?.currentCityItem
    }

    /**
     * Only records the index. `getSelectedItem` reads `currentCityItem`, whose link to this index
     * is kept by `PageDataBooking`.
     */
    fun setCurrentItemIndex(currentItemIndex: Int) {
        pageData?.run {
            pageData!!.currentCityItemIndex = currentItemIndex
        }
    }

    /**
     * Stores the list and refreshes the `passengerItems` copy. If `pageData` is null, the copy
     * becomes null rather than the given list.
     */
    fun setPassengerTypes(passengerTypes: ArrayList<THYPassengerTypeReq>) {
        pageData?.run {
            pageData!!.passengerTypes = passengerTypes
        }
        updatePassengerItems()
    }

    /**
     * Exact-equality checks on a passenger total, so a total of 4 makes all four of these helpers
     * false.
     */
    fun isTotalZero(totalCount: Int): Boolean {
        return totalCount == 0
    }

    fun isTotalOne(totalCount: Int): Boolean {
        return totalCount == 1
    }

    fun isTotalTwo(totalCount: Int): Boolean {
        return totalCount == 2
    }

    fun isTotalThree(totalCount: Int): Boolean {
        return totalCount == 3
    }

    fun isResponseDomestic(response: GetPassengerTypeResponse): Boolean {
        return response.passengerTypeInfo.isDomestic()
    }

    /**
     * Call this before the methods below, since they call `getAvailabilityInfo()` without a null
     * check.
     */
    fun isResponseNull(response: GetAvailabilityResponse) : Boolean {
        return response.getAvailabilityInfo() == null
    }

    /**
     * Returns true when the response has no routes (null or empty list), meaning true signals the
     * empty case.
     */
    fun checkOriginDestinationInformation(response: GetAvailabilityResponse) : Boolean {
        return CollectionUtil.isNullOrEmpty(
            response.getAvailabilityInfo().getOriginDestinationInformations()
        )
    }

    /**
     * Copies the session id, page ticket and booking designator map into `pageData`. The first
     * line throws on a null `pageData`, so the guarded lines after it never see null.
     */
    fun setPageDataAttributesFromAvailabilityResponse(response: GetAvailabilityResponse) {
        pageData!!.setJsessionId(response.getAvailabilityInfo().getjSessionId())
        pageData?.run {
            pageData!!.pageTicket = response.getAvailabilityInfo().pageTicket
        }
        pageData?.run {
            pageData!!.resBookDesigCodeMap = response.getAvailabilityInfo().resBookDesigCodeMap
        }
    }

    /**
     * True only when the error came from the validate-passenger call and carries the child status
     * code.
     */
    fun checkServiceMethod(response: ErrorModel): Boolean {
        return (response.serviceMethod ==
                ServiceMethod.GET_VALIDATE_PASSENGER.getMethodId()) && (response.statusCode == StatusCode.VALIDATE_PASSENGER_CHILD.code)
    }

    /**
     * Handles a normal availability response. It clears the extra-seat choice, forces `ROUNDTRIP`
     * and copies the three popup flags, then publishes exactly one search screen. When the route
     * list is null it returns after updating `pageData`, and no screen is published.
     */
    fun onResponse(availabilityResponse: GetAvailabilityResponse) {
        pageData?.run {
            pageData!!.isExtraSeatSelected = false
            pageData!!.tripType = TripType.ROUNDTRIP
            pageData!!.isEcoFlyExtraFlyComparingPopupActive =
                availabilityResponse.getAvailabilityInfo().isEcoFlyExtraFlyComparingPopupActive
            pageData!!.isEcoFlyPrimeFlyComparingPopupActive =
                availabilityResponse.getAvailabilityInfo().isEcoFlyPrimeFlyComparingPopupActive
            pageData!!.isCancellationWithin24HoursPopupActive =
                availabilityResponse.getAvailabilityInfo().isCancellationWithin24HoursPopupActive
        }
        val originDestinationInformations =
            availabilityResponse.getAvailabilityInfo().originDestinationInformations ?: return

        // Missing entries give null. For example, a one-way response with one route leaves
        // `returnFlightInfo` null.
        val originFlightInfo =
            originDestinationInformations.getOrNull(0)
        val returnFlightInfo =
            originDestinationInformations.getOrNull(1)

        // A non-empty not-found message selects an error screen, domestic or international,
        // according to `pageData.isDomesticFlight`. The international error variant does not
        // receive the fare message.
        if ((availabilityResponse.getAvailabilityInfo().flightNotFoundMessage).isNotNullAndEmpty() && pageData!!.isDomesticFlight) {
            _showFrDomesticFlightSearch.value = (
                    FRDomesticFlightSearch.newErrorInstance(
                        false, originFlightInfo, returnFlightInfo,
                        availabilityResponse.getAvailabilityInfo().flightNotFoundMessage,
                        availabilityResponse.getAvailabilityInfo().passengerTypeFareMessage
                    )
                    )
        } else if ((availabilityResponse.getAvailabilityInfo().flightNotFoundMessage).isNotNullAndEmpty() && !pageData!!.isDomesticFlight) {
            _showFrInternationalFlightSearch.value = (
                    FRInternationalFlightSearch.newErrorInstance(
                        availabilityResponse, false, originFlightInfo,
                        returnFlightInfo,
                        availabilityResponse.getAvailabilityInfo().flightNotFoundMessage
                    )
                    )
        } else {
            // Signals logging only when flights were found, before the screen is published.
            _logCapiUtil.value = Unit

            if (pageData!!.isDomesticFlight) {
                _showFrDomesticFlightSearch.value = (
                        FRDomesticFlightSearch.newInstance(
                            false,
                            originFlightInfo,
                            returnFlightInfo,
                            availabilityResponse.getAvailabilityInfo().passengerTypeFareMessage
                        )
                        )
            } else {
                // An empty route list reaches here with a null origin, and `!!` throws.
                _showFrInternationalFlightSearch.value = (
                        FRInternationalFlightSearch.newInstance(
                            availabilityResponse,
                            false,
                            originFlightInfo!!,
                            returnFlightInfo
                        )
                        )
            }
        }
    }


    /**
     * Handles a response that may have been converted from multi-city. It stores the conversion
     * flag, forces `ONEWAY` and copies the popup flags. Unlike `onResponse`, it keeps
     * `isExtraSeatSelected` and logs the search directly with the given context instead of through
     * `logCapiUtil`. A null route list publishes nothing.
     */
    fun checkIsOndConversionedResponse(
        availabilityResponse: GetAvailabilityResponse,
        context: Context
    ) {
        pageData?.run {
            pageData!!.isOndConversionedResponse =
                availabilityResponse.getAvailabilityInfo().isOndConversionedResponse()
        }

        pageData?.run {
            pageData!!.tripType = TripType.ONEWAY
        }

        val originDestinationInformations =
            availabilityResponse.getAvailabilityInfo().getOriginDestinationInformations()

        pageData?.run {
            pageData!!.isEcoFlyExtraFlyComparingPopupActive =
                availabilityResponse.getAvailabilityInfo().isEcoFlyExtraFlyComparingPopupActive
        }

        pageData?.run {
            pageData!!.isEcoFlyPrimeFlyComparingPopupActive =
                availabilityResponse.getAvailabilityInfo().isEcoFlyPrimeFlyComparingPopupActive
        }

        pageData?.run {
            pageData!!.isCancellationWithin24HoursPopupActive =
                availabilityResponse.getAvailabilityInfo().isCancellationWithin24HoursPopupActive
        }

        // The same origin/return split as in `onResponse`: first and second entries, null when
        // absent.
        originDestinationInformations?.let {
            val originFlightInfo =
                if (!originDestinationInformations.isEmpty()) originDestinationInformations.get(0) else null
            val returnFlightInfo = if (originDestinationInformations.size > 1)
                originDestinationInformations.get(
                    1
                ) else null

            // Null and empty messages are both treated as success.
            if (availabilityResponse.getAvailabilityInfo()
                    .getFlightNotFoundMessage() != null && availabilityResponse.getAvailabilityInfo()
                    .getFlightNotFoundMessage().isNotEmpty()
            ) {
                if (pageData!!.isDomesticFlight) {
                    _showFrDomesticFlightSearch.value = (
                            FRDomesticFlightSearch.newErrorInstance(
                                false,
                                originFlightInfo,
                                returnFlightInfo,
                                availabilityResponse.getAvailabilityInfo().getFlightNotFoundMessage(),
                                availabilityResponse.getAvailabilityInfo()
                                    .getPassengerTypeFareMessage()
                            )
                            )
                } else {
                    _showFrInternationalFlightSearch.value = (
                            FRInternationalFlightSearch.newErrorInstance(
                                availabilityResponse,
                                false,
                                originFlightInfo,
                                returnFlightInfo,
                                availabilityResponse.getAvailabilityInfo()
                                    .getFlightNotFoundMessage()
                            )
                            )
                }
            } else {
                // Both analytics calls run before the screen is published and read the `pageData`
                // already updated above.
                CApiUtil.logSearchedEvent(pageData!!, context)
                AdjustUtil.sendSearchEvent(pageData!!)
                if (pageData!!.isDomesticFlight) {
                    _showFrDomesticFlightSearch.value = (
                            FRDomesticFlightSearch.newInstance(
                                false,
                                originFlightInfo,
                                returnFlightInfo,
                                availabilityResponse.getAvailabilityInfo()
                                    .getPassengerTypeFareMessage()
                            )
                            )
                } else {
                    // As in `onResponse`, an empty route list makes `originFlightInfo` null here
                    // and `!!` throws.
                    _showFrInternationalFlightSearch.value = (
                            FRInternationalFlightSearch.newInstance(
                                availabilityResponse, false, originFlightInfo!!,
                                returnFlightInfo
                            )
                            )
                }
            }
        }
    }

    /**
     * Delegates to `Utils`, passing the current page state, module type and a fare family derived
     * from the stored trip type and business choice.
     */
    fun getAvailableRequestForInternationalMultiCity(): GetAvailabilityRequest? {
        return Utils.getAvailableRequestForInternationalMultiCity(
            pageData!!,
            moduleType,
            BookingUtil.getSelectedFareFamilyType(
                pageData!!.tripType,
                pageData!!.isDomesticFlight,
                pageData?.isBusinessSelected
            )
        )
    }

    /**
     * Switches back to `MULTICITY` only when the last handled response was flagged as converted by
     * `checkIsOndConversionedResponse`. A null flag or null `pageData` counts as false.
     */
    fun changeTripTypeToMultiCityForBackButton() {
        if (pageData?.isOndConversionedResponse.getOrFalse()) {
            pageData?.run {
                pageData!!.tripType = TripType.MULTICITY
            }
        }
    }
    /**
     * Looks up the web entry under a fixed key in the app-wide data singleton; the result depends
     * on what `THYAppData` has loaded.
     */
    public fun getWebUrl(): THYWebInfo {
        return THYAppData.getInstance().getWebUrl("UnaccompaniedChildren")
    }
}
