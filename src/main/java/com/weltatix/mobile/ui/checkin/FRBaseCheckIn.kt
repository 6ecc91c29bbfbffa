/*
 * Shared base for check-in fragments: it keeps the check-in state built from a passenger search
 * response and the set of chosen ancillaries, and turns them into requests and screen changes.
 * onSearchPassengerResponse validates the response and fills pageDataCheckIn.
 * sendRandomSeatRequest and finalizeCheckIn then read that state, so the search response must be
 * handled successfully before they are called. Requests are passed to enqueue and navigation to
 * showFragment. The ancillary helpers all treat a null selectedAncillaries as an empty selection.
 */
package com.weltatix.mobile.ui.checkin

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.model.THYAssignSeatInfo
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.checkin.domestic.FRDomesticFlightSelection
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.interfaces.FlightWrapper

/**
 * Class to handle common methods and data of Web Check-In module
 */
abstract class FRBaseCheckIn : BaseFragment() {
    lateinit var pageDataCheckIn: PageDataCheckIn
    /**
     * Null and empty both mean no ancillary is chosen; every helper below treats null as empty
     * instead of failing.
     */
    var selectedAncillaries: HashSet<AncillaryType>? = null

    override fun getBaseActivity(): ACCheckin {
        // Casts the host, so a fragment attached to any other activity type throws
        // ClassCastException here.
        return super.getBaseActivity() as ACCheckin
    }

    /**
     * Builds one seat entry per passenger for a single flight, keyed by that flight index. A
     * passenger with no segment or identifier for the flight gets an index-only entry; otherwise
     * the current seat number is carried along with false. Example: passengers 0 and 1 on flight
     * 2, with only passenger 1 seated in 12A, give {2: [entry(0), entry(1, 12A, false)]}.
     */
    private fun getRandomSeatInfo(
        thyPassengers: ArrayList<THYPassenger>,
        flightIndex: Int
    ): HashMap<Int, ArrayList<THYAssignSeatInfo>> {
        val listCheckInSeatInfoModels = arrayListOf<THYAssignSeatInfo>()
        thyPassengers.forEach { passenger ->
            val passengerSegment =
                CheckInUtil.getPassengerFlightByIndex(passenger.passengerFlightList, flightIndex)
            if (passengerSegment == null || passengerSegment.passengerIdentifier == null) {
                listCheckInSeatInfoModels.add(THYAssignSeatInfo(passenger.index))
            } else {
                listCheckInSeatInfoModels.add(
                    THYAssignSeatInfo(
                        passenger.index,
                        passengerSegment.passengerIdentifier.seatNumber,
                        false
                    )
                )
            }
        }

        return HashMap<Int, ArrayList<THYAssignSeatInfo>>().also {
            it[flightIndex] = listCheckInSeatInfoModels
        }
    }

    private fun proceedToAgencyPage(surname: String?, pnr: String?) {
        // The PNR field is forwarded as an e-ticket number only when CheckInUtil recognises it as
        // one; otherwise the agency page gets null.
        val eTicketNo = if (CheckInUtil.isETicket(pnr)) {
            pnr
        } else {
            null
        }
        showFragment(FRAgencyPnr.newInstance(surname, eTicketNo))
    }

    fun showAgencyWarning(pnr: String?, surname: String) {
        DialogUtils.showMessageDialogWithOKButton(
            context,
            getStrings(R.string.ThisAGroupPnr),
            Strings.getStringHtml(R.string.GroupPnrDescAnd).toString(),
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                // The agency page opens only from the dialog's positive button.
                override fun onPositiveClicked() {
                    proceedToAgencyPage(surname, pnr)
                }
            }
        )
    }

    /**
     * Exposed function to used as a common response of search passenger request which can be invoked
     * from activity and/or fragment and return whether continue the task
     */
    fun onSearchPassengerResponse(response: GetSearchPassengerResponse?, lastName: String?): Boolean {
        // A paused activity returns false silently, with no toast, so the caller just stops.
        if (isActivityPaused()) {
            return false
        }

        // An empty last name is rejected along with missing response data, since later requests
        // send it together with the PNR.
        if (response == null || response.checkInInfo == null || response.checkInInfo.originDestinationFlightList == null || lastName.isNullOrEmpty()) {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
            return false
        }

        pageDataCheckIn = PageDataCheckIn().apply {
            checkInInfo = response.checkInInfo
            carbonOffsetInfo = response.checkInInfo.carbonOffsetInfo
            primaryContact = response.checkInInfo.primaryContact
            pnr = response.checkInInfo.pnrCode
            // Spaces are stripped, so "De La Cruz" is stored and later sent as "DeLaCruz".
            this.lastName = lastName?.replace(" ", "")
            setAgency(response.checkInInfo.isAgency)
            // True only with two or more origin-destination flights; a single flight leaves it
            // false.
            isMultipleCheckInFlightAvailable =
                response.checkInInfo.originDestinationFlightList.size > 1
        }

        return true
    }

    /**
     * Reads the lateinit pageDataCheckIn, so it throws if no search response has filled it. The
     * segment index doubles as the flight index key of the seat map.
     */
    fun sendRandomSeatRequest(passengers: ArrayList<THYPassenger>, segment: THYSegment) {
        enqueue(
            CheckInUtil.getSendRandomSeatRequest(
                pageDataCheckIn.checkInInfo.pnrCode,
                pageDataCheckIn.lastName,
                getRandomSeatInfo(passengers, segment.index)
            )
        )
    }

    fun finalizeCheckIn(viewModel: CheckInFlightViewModel) {
        // The next flight is chosen from the model's list position within the response's flight
        // list and is sent with the finalize request.
        val nextCheckInFlight = CheckInUtil.getNextCheckInFlight(
            viewModel.listIndex,
            pageDataCheckIn.checkInInfo.originDestinationFlightList
        )
        enqueue(
            CheckInUtil.getFinalizeCheckIn(
                viewModel.pnr,
                pageDataCheckIn.lastName,
                CheckInUtil.getPassengerIndexes(viewModel.passengerViewModels),
                FlightUtil.getSegmentIndexSet(viewModel.flight.segments),
                nextCheckInFlight
            )
        )
    }

    fun proceedToFlightSelectionByPnrType() {
        showFragment(FRDomesticFlightSelection.newInstance())
    }

    fun onClickBaggageDetail(model: CheckInFlightViewModel) {
        showFragment(FRBaggageDetail.newInstance(model))
    }

    fun onFlightInfoClick(flightWrapper: FlightWrapper) {
        enqueue(CheckInUtil.getFlightDetailRequest(FlightUtil.convertToBookingSegment(flightWrapper)))
    }

    fun onFlightInfoResponse(response: GetFlightDetailResponse) {
        // A response without flight detail is ignored, and no dialog opens.
        response.flightDetailInfo ?: return

        showFragment(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
    }

    private fun hasKeyForAncillary(key: AncillaryType): Boolean {
        return selectedAncillaries?.contains(key) == true
    }

    fun removeAncillaryIfExist(type: AncillaryType) {
        // Does nothing when the set is null or lacks the type.
        if (hasKeyForAncillary(type)) selectedAncillaries?.remove(type)
    }

    /**
     * Removes each given type that is present; a null set or a null array does nothing, and
     * duplicate types in the array are harmless.
     */
    fun removeAncillariesIfExist(types: Array<AncillaryType>?) {
        if (selectedAncillaries != null && types != null) {
            for (type in types) {
                if (selectedAncillaries?.contains(type) == true) {
                    selectedAncillaries?.remove(type)
                }
            }
        }
    }

    private fun removeAncillary(ancillary: AncillaryType) {
        selectedAncillaries?.remove(ancillary)
    }

    /**
     * Clears eight ancillary types; RESERVATION_OPTION and BUP are among those left in the set.
     */
    fun removeBaseAncillariesForPreTicket() {
        if (hasSelectedBaggage()) removeAncillary(AncillaryType.BAGGAGE)
        if (hasSelectedInsurance()) removeAncillary(AncillaryType.INSURANCE)
        if (hasSelectedSeat()) removeAncillary(AncillaryType.SEAT)
        if (hasSelectedPaidMeal()) removeAncillary(AncillaryType.PAID_MEAL)
        if (hasSelectedSpeq()) removeAncillary(AncillaryType.SPEQ)
        if (hasSelectedPackageOffer()) removeAncillary(AncillaryType.PACKAGE_OFFER)
        if (hasSelectedCip()) removeAncillary(AncillaryType.LOUNGE)
        if (hasSelectedSeatPackageOffer()) removeAncillary(AncillaryType.SEAT_PACKAGE_OFFER)
    }

    fun hasSelectedSeat(): Boolean {
        return hasKeyForAncillary(AncillaryType.SEAT)
    }
    fun hasSelectedSeatPackageOffer(): Boolean {
        return hasKeyForAncillary(AncillaryType.SEAT_PACKAGE_OFFER)
    }

    fun hasReservation(): Boolean {
        return hasKeyForAncillary(AncillaryType.RESERVATION_OPTION)
    }

    fun hasSelectedPaidMeal(): Boolean {
        return hasKeyForAncillary(AncillaryType.PAID_MEAL)
    }

    fun hasSelectedBaggage(): Boolean {
        return hasKeyForAncillary(AncillaryType.BAGGAGE)
    }

    fun hasSelectedSpeq(): Boolean {
        return hasKeyForAncillary(AncillaryType.SPEQ)
    }

    /**
     * Checks LOUNGE, not a separate type.
     */
    fun hasSelectedCip(): Boolean {
        return hasKeyForAncillary(AncillaryType.LOUNGE)
    }

    fun hasSelectedInsurance(): Boolean {
        return hasKeyForAncillary(AncillaryType.INSURANCE)
    }

    fun hasSelectedBup(): Boolean {
        return hasKeyForAncillary(AncillaryType.BUP)
    }

    fun hasSelectedPackageOffer(): Boolean {
        return hasKeyForAncillary(AncillaryType.PACKAGE_OFFER)
    }

    fun hasSelectedAnyAncillaryItem(): Boolean {
        return !CollectionUtil.isNullOrEmpty(selectedAncillaries)
    }

    /**
     * True when something other than a lone reservation is chosen: {RESERVATION_OPTION} gives
     * false, {SEAT} or {RESERVATION_OPTION, SEAT} gives true, and null or empty gives false.
     */
    fun hasSelectedAnyAncillaryItemWithOutReservation(): Boolean {
        return !CollectionUtil.isNullOrEmpty(selectedAncillaries)
                && (selectedAncillaries?.size != 1 || selectedAncillaries?.contains(
            AncillaryType.RESERVATION_OPTION
        )?.not() == true)
    }
}
