/*
 * Keeps the signed-in member's booked and reserved flights, plus the reservations saved on the
 * device, and pages them into lists that a screen observes. setThyMemberFlight stores the response
 * and a deep copy; the addItems methods move entries out of the live copy into the shown lists,
 * and the remove methods rebuild the live copy from the deep copy and show only the first entry
 * again. Saved reservations are read from preferences once, at construction, and bookings and
 * saved reservations are filtered against each other by PNR. setThyMemberFlight must run before
 * any paging method, because those methods dereference the live value with !!.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetLastFlightStatusBySavedFlightsRequest
import com.weltatix.mobile.network.requests.GetMemberFlightRequest
import com.weltatix.mobile.network.requests.UnsubscribeFlightByPnrRequest
import com.weltatix.mobile.network.responses.model.THYMemberFlight
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYSavedReservation
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem
import com.weltatix.mobile.util.PushSubscriptionUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import java.util.concurrent.atomic.AtomicBoolean

class FRMyFlightsViewModel : ViewModel() {

    /**
     * Live member flight whose option lists are consumed as entries are paged into the shown
     * lists, so its size shrinks as the user expands.
     */
    private val _thyMemberFlight = MutableLiveData<THYMemberFlight>()

    /**
     * Deep copy that is never consumed, so the remove methods can restore the live lists from it
     * and getBookingsTotalCount can report the full size.
     */
    private val _tempThyMemberFlight = MutableLiveData<THYMemberFlight>()

    private val _showedReservations =
        MutableLiveData<ArrayList<THYOriginDestinationOption>>()

    /**
     * Accumulator behind _showedReservations; addItemsShowedReservations appends to it and
     * publishes this same instance.
     */
    private var tempshowedReservations = ArrayList<THYOriginDestinationOption>()

    private val _showedBookings =
        MutableLiveData<ArrayList<THYOriginDestinationOption>>()

    /**
     * Accumulator behind _showedBookings; it keeps every paged booking, while the published list
     * is a filtered copy of it.
     */
    private var tempShowedBookings = ArrayList<THYOriginDestinationOption>()

    private val _savedReservations = MutableLiveData<ArrayList<THYSavedReservation>>()

    /**
     * Read once when the view model is built; removeReservation and updateSavedReservations change
     * this same list in place.
     */
    private val savedBookings = SavedReservationPreferencesUtil.getSavedReservations()

    private val _unsubscribeFlightByPnrRequest =
        MutableLiveData<UnsubscribeFlightByPnrRequest>()

    /**
     * Flipped by addItemsShowedSavedBookings: while false the next call shows one saved
     * reservation, while true it shows all of them.
     */
    var showAllSavedBookings = false


    val thyMemberFlight: LiveData<THYMemberFlight> = _thyMemberFlight

    val showedReservations: LiveData<ArrayList<THYOriginDestinationOption>> =
        _showedReservations

    val showedBookings: LiveData<ArrayList<THYOriginDestinationOption>> = _showedBookings

    val savedReservations: LiveData<ArrayList<THYSavedReservation>> = _savedReservations

    val unsubscribeFlightByPnrRequest: LiveData<UnsubscribeFlightByPnrRequest> =
        _unsubscribeFlightByPnrRequest

    val isLoadedMemberFlights = AtomicBoolean()

    var allPassengersCheckedIn = false

    var pageDataCheckIn: PageDataCheckIn = PageDataCheckIn()

    var widgetControl = false

    val requestReceiptActive: Boolean
        get() {
            return THYApp.getInstance().isRequestReceiptActive
        }

    /**
     * Starting every list empty means observers receive an empty list rather than nothing; the
     * last name is filled only when login info is present.
     */
    init {
        _showedReservations.value = ArrayList()
        _showedBookings.value = ArrayList()
        _savedReservations.value = ArrayList()
        THYApp.getInstance().loginInfo?.let {
            pageDataCheckIn.lastName = it.name.lastName
        }
    }

    /**
     * Reads loginInfo without a null check, so this needs a signed-in user.
     */
    fun createGetMemberFlightsRequest(): GetMemberFlightRequest {
        return FlightUtil.createGetMemberFlightRequest(THYApp.getInstance().loginInfo.name.lastName)
    }

    fun clearUnsubscribeFlightByPnrRequest() {
        _unsubscribeFlightByPnrRequest.value = null
    }

    /**
     * The temp accumulators are not reset here; the remove methods replace them.
     */
    fun clearLists() {
        _showedReservations.value = ArrayList()
        _showedBookings.value = ArrayList()
        _savedReservations.value = ArrayList()
        _thyMemberFlight.value = THYMemberFlight()
        _tempThyMemberFlight.value = THYMemberFlight()
    }

    /**
     * The deep copy keeps the backup intact while the paging methods remove entries from the live
     * lists.
     */
    fun setThyMemberFlight(thyMemberFlight: THYMemberFlight) {
        this._thyMemberFlight.value = thyMemberFlight
        this._tempThyMemberFlight.value = Utils.deepClone(thyMemberFlight)
    }

    fun saveMyFlightsForWidget(
        context: Context?,
        detailInfo: THYReservationDetailInfo?,
        list: ArrayList<THYOriginDestinationOption>
    ) {
        WidgetUtils.saveMyFlightsForWidget(context, detailInfo, list)
    }

    /**
     * Null or empty input returns an empty list without calling ReissueUtil.
     */
    fun generateMyTripList(list: ArrayList<THYOriginDestinationOption>?, isUpcomingFlight: Boolean): ArrayList<MyTripsItem> {
        return list?.takeIf { it.isNotEmpty() }?.let {
            val userLastName = THYApp.getInstance().loginInfo?.name?.lastName
            ReissueUtil.createMyTripsItems(userLastName, it, isUpcomingFlight)
        } ?: arrayListOf()
    }

    /**
     * Example: with 5 bookings and count 2, the first 2 move into tempShowedBookings and 3 stay in
     * the live list. The published list then drops any booking whose PNR matches a published saved
     * reservation. removeAll compares by equality, so any later entries equal to a moved one are
     * removed as well.
     */
    fun addItemsShowedBookings(count: Int) {
        if (!_thyMemberFlight.value!!.bookingOriginDestinationOptionList.isNullOrEmpty()) {
            val sublist =
                ArrayList(_thyMemberFlight.value!!.bookingOriginDestinationOptionList.take(count))
            _thyMemberFlight.value!!.bookingOriginDestinationOptionList.removeAll(sublist.toSet())
            tempShowedBookings.addAll(sublist)
            _showedBookings.value = updateBookingList(tempShowedBookings)
        }
    }

    /**
     * Collapses the bookings: with 5 in the deep copy, 1 is shown and 4 stay in the live list.
     * Unlike addItemsShowedBookings, this list is published without filtering against saved
     * reservations.
     */
    fun removeShowedBookings() {
        _thyMemberFlight.value!!.bookingOriginDestinationOptionList.clear()
        _thyMemberFlight.value!!.bookingOriginDestinationOptionList.addAll(_tempThyMemberFlight.value!!.bookingOriginDestinationOptionList)
        val sublist =
            ArrayList(_thyMemberFlight.value!!.bookingOriginDestinationOptionList.take(1))
        _thyMemberFlight.value!!.bookingOriginDestinationOptionList.removeAll(sublist.toSet())
        tempShowedBookings = sublist
        _showedBookings.value = sublist

    }

    /**
     * Same paging as bookings, but the accumulator itself is published and no PNR filtering is
     * applied.
     */
    fun addItemsShowedReservations(count: Int) {
        if (!_thyMemberFlight.value!!.reservationOriginDestinationOptionList.isNullOrEmpty()) {
            val sublist =
                ArrayList(_thyMemberFlight.value!!.reservationOriginDestinationOptionList.take(count))
            _thyMemberFlight.value!!.reservationOriginDestinationOptionList.removeAll(sublist.toSet())
            tempshowedReservations.addAll(sublist)
            _showedReservations.value = tempshowedReservations
        }

    }
    fun removeShowedReservations() {
        _thyMemberFlight.value!!.reservationOriginDestinationOptionList.clear()
        _thyMemberFlight.value!!.reservationOriginDestinationOptionList.addAll(_tempThyMemberFlight.value!!.reservationOriginDestinationOptionList)
        val sublist =
            ArrayList(_thyMemberFlight.value!!.reservationOriginDestinationOptionList.take(1))
        _thyMemberFlight.value!!.reservationOriginDestinationOptionList.removeAll(sublist.toSet())
        tempshowedReservations = sublist
        _showedReservations.value = sublist

    }

    /**
     * Example: with 3 saved reservations, the first call shows 1 and sets the flag to true; the
     * next call shows all 3 and sets it back to false.
     */
    fun addItemsShowedSavedBookings() {
        val sublist = if (showAllSavedBookings)
            ArrayList(savedBookings!!)
        else {
            ArrayList(savedBookings!!.take(1))
        }
        showAllSavedBookings = !showAllSavedBookings
        _savedReservations.value = updateSavedList(sublist)
    }

    /**
     * The flag is inverted before and after. After addItemsShowedSavedBookings, the flag holds the
     * next state, so the first inversion recovers the current one and the rebuilt list keeps its
     * expanded or collapsed size. The second inversion restores the flag. For example, while all
     * are shown the flag is false, becomes true for the rebuild, then false again.
     */
    fun removeReservation(context: Context?, savedReservation: THYSavedReservation?) {
        showAllSavedBookings = !showAllSavedBookings

        savedReservation?.let {
            SavedReservationPreferencesUtil.removeReservation(it)
            handleUnsubscribeFlight(it)
            WidgetUtils.updateWidgets(context, null)
            savedBookings.remove(it)
            val sublistList = if (showAllSavedBookings) {
                ArrayList(savedBookings!!)
            } else {
                ArrayList(savedBookings!!.take(1))
            }
            // postValue delivers the list asynchronously, whereas the unsubscribe request above is
            // set synchronously.
            _savedReservations.postValue(updateSavedList(sublistList!!))
        }

        showAllSavedBookings = !showAllSavedBookings
    }

    /**
     * The request is built from the saved reservation's last name and PNR together with the member
     * PNR list filled by setMemberFlightPnr, then published for an observer.
     */
    private fun handleUnsubscribeFlight(savedReservation: THYSavedReservation) {
        val unsubscribeFlightByPnrRequest = PushSubscriptionUtil
            .sendUnsubscribeFlightByPnr(
                savedReservation.lastName,
                savedReservation.pnr,
                pageDataCheckIn.memberFlightPnrList
            )
        this._unsubscribeFlightByPnrRequest.value = unsubscribeFlightByPnrRequest
    }

    fun getSavedBookings(): List<THYSavedReservation>? {
        return savedBookings
    }

    fun getSavedBookingsTotalCount(): Int {
        return savedBookings?.size ?: 0
    }

    /**
     * Counts the deep copy, so the total stays fixed while entries move between the live and shown
     * lists.
     */
    fun getBookingsTotalCount(): Int {
        return _tempThyMemberFlight.value?.bookingOriginDestinationOptionList?.size ?: 0
    }

    /**
     * Drops options whose PNR matches a currently published saved reservation; with no saved
     * reservations published, every option is kept.
     */
    private fun updateBookingList(flightList: List<THYOriginDestinationOption>): ArrayList<THYOriginDestinationOption> {
        val returnList = arrayListOf<THYOriginDestinationOption>()
        flightList.forEach { item ->
            if (!isDuplicate(item, _savedReservations.value)) {
                returnList.add(item)
            }
        }
        return returnList
    }

    /**
     * Keeps saved reservations whose PNR is not among the published bookings, then sorts them by
     * the first flight's departure time, earliest first. Reservations with no flights or no
     * departure go last; for example, departures at 09:00 and 07:00 plus one without flights sort
     * as 07:00, 09:00, then the one without flights.
     */
    private fun updateSavedList(savedBookings: List<THYSavedReservation>): ArrayList<THYSavedReservation> {
        val returnList = arrayListOf<THYSavedReservation>()
        savedBookings.forEach { item ->
            if (!isDuplicate(item, _showedBookings.value)) {
                returnList.add(item)
            }
        }

        returnList.sortWith { thisObj: THYSavedReservation, thatObj: THYSavedReservation ->
            val thisFirstFlightDateTime = thisObj.flights.firstOrNull()?.departureDateTime
            val thatFirstFlightDateTime = thatObj.flights.firstOrNull()?.departureDateTime

            when {
                thisFirstFlightDateTime == null && thatFirstFlightDateTime == null -> 0
                thisFirstFlightDateTime == null -> 1
                thatFirstFlightDateTime == null -> -1
                else -> thisFirstFlightDateTime.compareTo(thatFirstFlightDateTime)
            }
        }

        return returnList

    }


    /**
     * Linear scan by PNR; a null or empty list means no duplicate.
     */
    private fun isDuplicate(
        option: THYOriginDestinationOption,
        savedReservations: List<THYSavedReservation>?
    ): Boolean {
        var duplicate = false
        if (!savedReservations.isNullOrEmpty()) {
            for (slItem in savedReservations) {
                if (slItem.pnr == option.pnr) {
                    duplicate = true
                    break
                }
            }
        }

        return duplicate
    }
    private fun isDuplicate(
        savedReservation: THYSavedReservation,
        myBookings: List<THYOriginDestinationOption>?
    ): Boolean {
        var duplicate = false
        if (!myBookings.isNullOrEmpty()) {
            for (slItem in myBookings) {
                if (slItem.pnr == savedReservation.pnr) {
                    duplicate = true
                    break
                }
            }
        }

        return duplicate
    }

    /**
     * When every passenger is already checked in, all passenger indexes are selected before the
     * flight view models are built.
     */
    fun getFlightViewModel(): CheckInFlightViewModel? {
        allPassengersCheckedIn =
            CheckInUtil.allPassengerCheckedIn(
                pageDataCheckIn.flight,
                pageDataCheckIn.checkInInfo.passengerList
            )

        if (allPassengersCheckedIn) {
            pageDataCheckIn.selectedPassengerIndex =
                CheckInUtil.getAllPassengerIndexes(pageDataCheckIn.checkInInfo.passengerList)
        }

        return CheckInUtil.getViewModelsForFlight(
            pageDataCheckIn.flight, pageDataCheckIn.checkInPassengersByPnrType,
            false, pageDataCheckIn.pnr,
            pageDataCheckIn.lastName, pageDataCheckIn.checkInInfo.isRequiredApis,
            pageDataCheckIn.selectedFlightArrayIndex,
            true
        )
    }

    /**
     * Rereads preferences on each access instead of using the cached list, and returns null when
     * nothing is stored.
     */
    val getLastFlightStatusBySavedFlightsRequest: GetLastFlightStatusBySavedFlightsRequest?
        get() {
            val savedBookings = SavedReservationPreferencesUtil.getSavedReservations()
            if (savedBookings != null) {
                return FlightUtil.createGetLastFlightStatusBySavedFlightsRequest(savedBookings)
            }
            return null
        }

    @Suppress("DEPRECATION")
    fun updateSavedReservations(response: List<THYSavedReservation>?) {
        savedBookings?.let { savedList ->
            for (saved in savedList) {
                val responseRes = response?.find { it.pnr == saved.pnr }
                if (responseRes != null) {
                    saved.flights = responseRes.flights
                    saved.isCheckInAvailable = responseRes.isCheckInAvailable
                    saved.remainingOptionTime = responseRes.remainingOptionTime
                    saved.remainingTimeToLastCheckIn = responseRes.remainingTimeToLastCheckIn
                    saved.remainingTimeToCheckInOpening = responseRes.remainingTimeToCheckInOpening
                    saved.myFlightsIrrMessage = responseRes.myFlightsIrrMessage
                    saved.isShowBoardingPass = responseRes.isShowBoardingPass
                    saved.isCreateBoardingPass = responseRes.isCreateBoardingPass
                } else {
                    saved.isCheckInAvailable = false
                }
            }
        }
        SavedReservationPreferencesUtil.saveReservations(savedBookings);
    }

    /**
     * Booking PNRs come first, followed by reservation PNRs; a null member flight gives an empty
     * list.
     */
    fun setMemberFlightPnr(thyMemberFlight: THYMemberFlight?) {
        val pnrArrayList = ArrayList<String>()
        pnrArrayList.addAll(getPnrFromOriginDestinationOptions(thyMemberFlight?.bookingOriginDestinationOptionList))
        pnrArrayList.addAll(getPnrFromOriginDestinationOptions(thyMemberFlight?.reservationOriginDestinationOptionList))
        pageDataCheckIn.memberFlightPnrList = pnrArrayList
    }

    /**
     * Null or blank PNRs are skipped, and a null input list yields an empty list.
     */
    private fun getPnrFromOriginDestinationOptions(originDestinationOptions: ArrayList<THYOriginDestinationOption>?): List<String> =
        originDestinationOptions?.run {
            filter { it.pnr.isNotNullAndBlank() }.map { it.pnr }
        } ?: listOf()
}
