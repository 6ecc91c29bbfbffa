/*
 * Backs a my-flights screen: it holds the signed-in member's flights, split into bookings and
 * reservations, pages them into shown lists, keeps the locally saved reservations in step with the
 * shown bookings, and builds the network requests the screen sends. setThyMemberFlight must run
 * before the paging methods, because they dereference _thyMemberFlight with !! and that LiveData
 * starts with no value. Paging moves items from the live copy's lists into the shown lists, while
 * _tempThyMemberFlight keeps a deep clone of the full data for totals and for collapsing. Saved
 * reservations come from SavedReservationPreferencesUtil; any whose PNR is already among the shown
 * bookings is left out of the published saved list.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.GetLastFlightStatusBySavedFlightsRequest
import com.weltatix.mobile.network.requests.GetMemberFlightRequest
import com.weltatix.mobile.network.requests.GetReservationDetailRequest
import com.weltatix.mobile.network.requests.UnsubscribeFlightByPnrRequest
import com.weltatix.mobile.network.requests.UnsubscribeFromFlightRequest
import com.weltatix.mobile.network.requests.model.FlightSubscription
import com.weltatix.mobile.network.responses.model.THYMemberFlight
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYSavedReservation
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem
import com.weltatix.mobile.util.PushSubscriptionUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.speq.SpeqUtil

import java.util.concurrent.atomic.AtomicBoolean

class FRMyFlightsViewModel : BaseReissueViewModel() {

    /**
     * Read before it is toggled, so it tells what the next addItemsShowedSavedBookings call will
     * show: false gives one item, true gives the full list.
     */
    var showAllSavedBookings = false
    var widgetControl = false

    private val _thyMemberFlight = MutableLiveData<THYMemberFlight>()
    val thyMemberFlight: LiveData<THYMemberFlight>
        get() = _thyMemberFlight
    private val _tempThyMemberFlight = MutableLiveData<THYMemberFlight>()

    private val _showedReservations = MutableLiveData<ArrayList<THYOriginDestinationOption>>()
    val showedReservations: LiveData<ArrayList<THYOriginDestinationOption>>
        get() = _showedReservations
    private var tempshowedReservations = ArrayList<THYOriginDestinationOption>()

    private val _showedBookings = MutableLiveData<ArrayList<THYOriginDestinationOption>>()
    val showedBookings: LiveData<ArrayList<THYOriginDestinationOption>>
        get() = _showedBookings
    private var tempShowedBookings = ArrayList<THYOriginDestinationOption>()

    private val _savedReservations = MutableLiveData<ArrayList<THYSavedReservation>>()
    val savedReservations: LiveData<ArrayList<THYSavedReservation>>
        get() = _savedReservations
    /**
     * Loaded once, when the view model is built. removeReservation and updateSavedReservations
     * change this same list, and it is never reloaded here.
     */
    var savedBookings: MutableList<THYSavedReservation>? =
        SavedReservationPreferencesUtil.getSavedReservations()

    private var _unsubscribeFlightByPnrRequest = MutableLiveData<UnsubscribeFlightByPnrRequest>()
    val unsubscribeFlightByPnrRequest: LiveData<UnsubscribeFlightByPnrRequest>
        get() = _unsubscribeFlightByPnrRequest

    val isLoadedMemberFlights = AtomicBoolean(false)

    /**
     * The request uses the last name of the logged-in user held by THYApp.
     */
    fun createGetMemberFlightsRequest(): GetMemberFlightRequest {
        return FlightUtil.createGetMemberFlightRequest(
            THYApp.getInstance().loginInfo.name.lastName
        )
    }

    init {
        // Shown lists start empty rather than null, so observers and updateSavedList get a list
        // right away.
        _showedReservations.value = ArrayList()
        _showedBookings.value = ArrayList()
        _savedReservations.value = ArrayList()
    }

    fun clearUnsubscribeFlightByPnrRequest() {
        _unsubscribeFlightByPnrRequest.value = null
    }

    fun clearLists() {
        _showedReservations.value = ArrayList()
        _showedBookings.value = ArrayList()
        _savedReservations.value = ArrayList()
        // Resets to empty objects rather than null, so the !! reads in the paging methods still
        // succeed after a clear.
        _thyMemberFlight.value = THYMemberFlight()
        _tempThyMemberFlight.value = THYMemberFlight()
        tempShowedBookings = ArrayList()
        tempshowedReservations = ArrayList()
    }

    /**
     * The clone is an untouched copy. The live object's lists shrink as items are moved into the
     * shown lists, and the clone is what the collapse methods and the total counts read.
     */
    fun setThyMemberFlight(thyMemberFlight: THYMemberFlight) {
        _thyMemberFlight.value = thyMemberFlight
        _tempThyMemberFlight.value = Utils.deepClone(thyMemberFlight)
    }

    /**
     * Collects PNRs from bookings first, then reservations, skipping entries whose pnr fails
     * isNotNullAndBlank. A null flight gives an empty list. handleUnsubscribeFlight later passes
     * this list on.
     */
    fun setMemberFlightPnr(flight: THYMemberFlight?) {
        val list = ArrayList<String>().apply {
            addAll(getPnrFromOriginDestinationOptions(flight?.bookingOriginDestinationOptionList))
            addAll(getPnrFromOriginDestinationOptions(flight?.reservationOriginDestinationOptionList))
        }
        pageDataReissue.memberFlightPnrList = list
    }

    private fun getPnrFromOriginDestinationOptions(list: ArrayList<THYOriginDestinationOption>?): List<String> {
        return list?.filter { it.pnr.isNotNullAndBlank() }?.map { it.pnr } ?: ArrayList()
    }

    fun saveMyFlightsForWidget(
        context: Context?,
        thyReservationDetailInfo: THYReservationDetailInfo?,
        originDestinationOptions: ArrayList<THYOriginDestinationOption>
    ) {
        WidgetUtils.saveMyFlightsForWidget(context, thyReservationDetailInfo, originDestinationOptions)
    }


    fun generateMyTripList(
        originDestinationOptions: ArrayList<THYOriginDestinationOption>?,
        isFromGetReservationDetail: Boolean
    ): ArrayList<MyTripsItem> {
        // Null or empty input gives an empty list without calling ReissueUtil, and a null result
        // from ReissueUtil also becomes an empty list.
        return if (originDestinationOptions.isNullOrEmpty())
            ArrayList()
        else
            ReissueUtil.createMyTripsItems(
                getLastname(),
                originDestinationOptions,
                isFromGetReservationDetail
            ) ?: ArrayList()

    }

    /**
     * Moves up to count items from the front of the remaining bookings into the shown list, which
     * grows with each call. Example: remaining [A,B,C,D] with count 2 leaves [C,D] and adds A,B to
     * the shown list. An empty remainder changes nothing.
     */
    fun addItemsShowedBookings(count: Int) {
        val bookings = _thyMemberFlight.value!!.bookingOriginDestinationOptionList
        if (!bookings.isNullOrEmpty()) {
            val firstItems = _thyMemberFlight.value!!.bookingOriginDestinationOptionList.take(count)
            val movedItems = ArrayList(firstItems)
            _thyMemberFlight.value!!.bookingOriginDestinationOptionList.removeAll(movedItems.toSet())
            tempShowedBookings.addAll(movedItems)
            // The same tempShowedBookings instance is posted each time, so observers get the
            // mutated list object, not a new one.
            _showedBookings.value = tempShowedBookings
        }
    }
    /**
     * Collapses to at most one shown booking. The remaining items are replaced by the full cloned
     * list, and its first element becomes the only shown one. If it is empty, nothing is shown.
     */
    fun removeShowedBookings() {
        // Refills the live list from the clone first, so items that paging removed come back
        // before the first one is split off again.
        _thyMemberFlight.value!!.bookingOriginDestinationOptionList.clear()
        _thyMemberFlight.value!!.bookingOriginDestinationOptionList.addAll(_tempThyMemberFlight.value!!.bookingOriginDestinationOptionList)
        val firstItems = _thyMemberFlight.value!!.bookingOriginDestinationOptionList.take(1)
        val movedItems = ArrayList(firstItems)
        _thyMemberFlight.value!!.bookingOriginDestinationOptionList.removeAll(movedItems.toSet())
        tempShowedBookings = movedItems
        _showedBookings.value = tempShowedBookings
    }

    /**
     * Same paging as addItemsShowedBookings, applied to the reservation list and its shown list.
     */
    fun addItemsShowedReservations(count: Int) {
        val reservations = _thyMemberFlight.value!!.reservationOriginDestinationOptionList
        if (!reservations.isNullOrEmpty()) {
            val firstItems = _thyMemberFlight.value!!.reservationOriginDestinationOptionList.take(count)
            val movedItems = ArrayList(firstItems)
            _thyMemberFlight.value!!.reservationOriginDestinationOptionList.removeAll(movedItems.toSet())
            tempshowedReservations.addAll(movedItems)
            _showedReservations.value = tempshowedReservations
        }
    }
    /**
     * Same collapse as removeShowedBookings: restore from the clone, then show only the first
     * reservation, or nothing if there are none.
     */
    fun removeShowedReservations() {
        _thyMemberFlight.value!!.reservationOriginDestinationOptionList.clear()
        _thyMemberFlight.value!!.reservationOriginDestinationOptionList.addAll(_tempThyMemberFlight.value!!.reservationOriginDestinationOptionList)
        val firstItems =
            _thyMemberFlight.value!!.reservationOriginDestinationOptionList.take(1)
        val movedItems = ArrayList(firstItems)
        _thyMemberFlight.value!!.reservationOriginDestinationOptionList.removeAll(movedItems.toSet())
        tempshowedReservations = movedItems
        _showedReservations.value = tempshowedReservations
    }
    /**
     * Alternates between one item and all items on each call. Example: three saved bookings with
     * the flag false publish one item and set the flag to true, so the next call publishes all
     * three.
     */
    fun addItemsShowedSavedBookings() {
        val firstItems: ArrayList<THYSavedReservation> = if (showAllSavedBookings) {
            ArrayList(savedBookings!!)
        } else {
            ArrayList(savedBookings!!.take(1))
        }

        showAllSavedBookings = !showAllSavedBookings
        _savedReservations.value = updateSavedList(firstItems)
    }

    fun createFlightStatus(res: ObservedFlightItem): FlightSubscription {
        return FlightSubscription(
            res.departureAirportCode,
            res.arrivalAirportCode,
            res.flightCode,
            res.flightDate
        )
    }

    /**
     * Returns null for a null or empty list. Otherwise the request is marked async, hides the
     * loading indicator and hides the subscription popup.
     */
    fun createUnsubscribeRequest(flightSubscriptionList: ArrayList<FlightSubscription>?): UnsubscribeFromFlightRequest? {
        return if (flightSubscriptionList.isNullOrEmpty()) {
            null
        } else {
            UnsubscribeFromFlightRequest(flightSubscriptionList).apply {
                setHideSubscriptionPopup(true)
                isHideLoading = true
                async = true
            }
        }
    }

    /**
     * Order inside the let: remove the booking from preferences, request the push unsubscribe,
     * refresh widgets, then rebuild the in-memory list. A null reservation only flips the flag
     * twice, leaving it unchanged.
     */
    fun removeReservation(context: Context?, reservation: THYSavedReservation?) {
        // Flipped temporarily so the rebuilt list keeps the size currently shown
        showAllSavedBookings = !showAllSavedBookings

        reservation?.let {
            SavedReservationPreferencesUtil.removeReservation(it)
            handleUnsubscribeFlight(it)
            WidgetUtils.updateWidgets(context, null)

            savedBookings!!.remove(it)
            val firstItems: ArrayList<THYSavedReservation> = if (showAllSavedBookings) {
                ArrayList(savedBookings!!)
            } else {
                ArrayList(savedBookings!!.take(1))
            }
            // As in addItemsShowedSavedBookings, updateSavedList drops PNRs already among the
            // shown bookings.
            _savedReservations.postValue(updateSavedList(firstItems))
        }

        // Restores the flag, so the next addItemsShowedSavedBookings call still toggles from the
        // same state as before the removal.
        showAllSavedBookings = !showAllSavedBookings
    }

    /**
     * The request built by PushSubscriptionUtil is published for an observer to send. It is given
     * the member PNR list from setMemberFlightPnr, and clearUnsubscribeFlightByPnrRequest resets
     * it to null afterwards.
     */
    private fun handleUnsubscribeFlight(reservation: THYSavedReservation) {
        _unsubscribeFlightByPnrRequest.value =
            PushSubscriptionUtil.sendUnsubscribeFlightByPnr(
                reservation.lastName,
                reservation.pnr,
                pageDataReissue.memberFlightPnrList
            )
    }

    /**
     * This and the two methods after it report full totals. The reservation and booking counts
     * read the clone because the live lists shrink as items are shown.
     */
    fun getSavedBookingsTotalCount(): Int {
        return savedBookings?.size ?: 0
    }

    fun getReservationsTotalCount(): Int {
        return _tempThyMemberFlight.value?.reservationOriginDestinationOptionList?.size ?: 0
    }

    fun getBookingsTotalCount(): Int {
        return _tempThyMemberFlight.value?.bookingOriginDestinationOptionList?.size ?: 0
    }

    /**
     * Falls back to MANAGE_BOOKING when no flow type is set.
     */
    fun getMyFlightsFlowType() = getFlowType() ?: FlowType.MANAGE_BOOKING

    fun getRequestReceiptActive() = THYApp.getInstance().isRequestReceiptActive

    /**
     * Keeps only saved reservations whose PNR matches no currently shown booking. Example: shown
     * bookings with PNRs X and Y and saved PNRs X and Z give a list holding just Z.
     */
    private fun updateSavedList(savedReservations: ArrayList<THYSavedReservation>): ArrayList<THYSavedReservation> {
        val tpSavedReservations: ArrayList<THYSavedReservation> = ArrayList()
        savedReservations.forEach { savedRservationItem ->
            if (!isDuplicate(savedRservationItem, showedBookings.value)) {
                tpSavedReservations.add(savedRservationItem)
            }
        }
        return tpSavedReservations
    }

    private fun isDuplicate(
        option: THYOriginDestinationOption,
        showedBookings: ArrayList<THYSavedReservation>?
    ): Boolean {
        return showedBookings?.firstOrNull { it.pnr == option.pnr }?.let { true } ?: false
    }

    /**
     * True when any element of the list has the same pnr. A null list gives false.
     */
    private fun isDuplicate(
        reservation: THYSavedReservation,
        showedBookings: ArrayList<THYOriginDestinationOption>?
    ): Boolean {
        return showedBookings?.firstOrNull { it.pnr == reservation.pnr }?.let { true } ?: false
    }

    /**
     * Widget requests ignore the flow type and always build a plain reservation detail request.
     * Other requests pick a builder by flow type, and unlisted types also fall back to the plain
     * detail request.
     */
    fun getReservationDetailRequest(pnr: String, surname: String, isWidget: Boolean?): BaseRequest {

        var request = BaseRequest()
        // Passenger e-ticket info is passed to the builders only for agency users. Otherwise they
        // receive null.
        val passengersEticket =
            if (isAgency()) pageDataReissue.passengerETicketInfoList else null

        request = if (isWidget.getOrFalse()) {
            GetReservationDetailRequest(pnr, surname).also {
                it.setModuleType(ModuleType.BOOKING.name)
                it.setSourceType(SourceType.MANAGE_FLIGHT.name)
            }
        } else {
            when (getFlowType()) {
                FlowType.EXTRA_BAGGAGE -> {
                    ExtraBaggageUtil.createBaggageRequest(
                        pnr,
                        surname,
                        FlowStarterModule.MENU,
                        passengersEticket
                    )
                }

                FlowType.PAID_MEAL -> {
                    PaidMealUtil.createPaidMealInfoRequest(
                        pnr,
                        surname,
                        FlowStarterModule.MENU
                    )
                }

                FlowType.CIP_LOUNGE -> {
                    CipUtil.createCipInfoRequest(
                        pnr,
                        surname,
                        FlowStarterModule.MENU,
                        null,
                        null,
                        passengersEticket
                    )
                }

                FlowType.SPORT_EQUIPMENT -> {
                    SpeqUtil.createSpeqInfoRequest(
                        pnr,
                        surname,
                        FlowStarterModule.MENU,
                        passengersEticket
                    )
                }

                FlowType.PETC_AVIH -> {
                    PetcAvihUtil.createGetPetcAvihInfoRequest(
                        pnr,
                        surname,
                        FlowStarterModule.MENU,
                        passengersEticket
                    )
                }

                FlowType.SELECT_ONLY_SEAT -> {
                    pageDataReissue.isRedirectEnable = true
                    GetReservationDetailRequest(pnr, surname).also {
                        it.setModuleType(ModuleType.BOOKING.name)
                        it.setSourceType(SourceType.MANAGE_FLIGHT.name)
                    }
                }

                else -> {
                    (GetReservationDetailRequest(pnr, surname).also {
                        it.setModuleType(ModuleType.BOOKING.name)
                        it.setSourceType(SourceType.MANAGE_FLIGHT.name)
                    })

                }

            }

        }
        pageDataReissue.isRedirectEnable = false
        return request
    }
    /**
     * Reads saved reservations fresh from preferences rather than from savedBookings. It drops any
     * whose PNR appears in the member's remaining, not yet shown, booking list, and returns null
     * when preferences return null.
     */
    fun getGetLastFlightStatusBySavedFlightsRequest(): GetLastFlightStatusBySavedFlightsRequest? {
        val res = SavedReservationPreferencesUtil.getSavedReservations()
        res?.let {
            val filteredList = it.filterNot { item ->
                isDuplicate(item, this._thyMemberFlight.value!!.bookingOriginDestinationOptionList)
            }
            return FlightUtil.createGetLastFlightStatusBySavedFlightsRequest(filteredList as ArrayList<THYSavedReservation>)
        }
        return null
    }

    /**
     * Copies the flight and check-in fields from the entry with the same PNR in the server result.
     * Saved bookings with no match only get isCheckInAvailable set to false, so a null result
     * marks every one unavailable. The updated list is then written back to preferences.
     */
    fun updateSavedReservations(savedFlights: List<THYSavedReservation>?) {
        savedBookings?.forEach { reservation ->
            val matchingFlight = savedFlights?.find { it.pnr == reservation.pnr }
            if (matchingFlight != null) {
                reservation.apply {
                    flights = matchingFlight.flights
                    isCheckInAvailable = matchingFlight.isCheckInAvailable
                    remainingOptionTime = matchingFlight.remainingOptionTime
                    remainingTimeToLastCheckIn = matchingFlight.remainingTimeToLastCheckIn
                    remainingTimeToCheckInOpening = matchingFlight.remainingTimeToCheckInOpening
                    myFlightsIrrMessage = matchingFlight.myFlightsIrrMessage
                    isShowBoardingPass = matchingFlight.isShowBoardingPass
                    isCreateBoardingPass = matchingFlight.isCreateBoardingPass
                }
            } else {
                reservation.isCheckInAvailable = false
            }
        }
        SavedReservationPreferencesUtil.saveReservations(savedBookings)
    }
}
