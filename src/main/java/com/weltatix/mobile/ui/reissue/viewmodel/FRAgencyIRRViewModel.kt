/*
 * Backs the agency passenger screen of the IRR reissue flow. It keeps three lists in LiveData: the
 * passengers loaded from the shared pageDataReissue, the subset the user adds, and the e-ticket
 * records matched to that subset. init seeds all of them, so their values start non-null. Add and
 * remove calls edit the lists in place. checkPassengers then decides whether the flow may
 * continue, and setPageData copies the chosen passengers and tickets back into pageDataReissue for
 * the next step. Event-log and traveler-check requests are only built here and returned to the
 * caller.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CheckAirTravelerRequest
import com.weltatix.mobile.network.requests.IRREventLogRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.reissue.util.enums.PassengerActionForIRREventLog
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.irr.IRREventLogUtil

class FRAgencyIRRViewModel: BaseReissueViewModel() {
    /**
     * Non-infant passenger count from the reservation, filled by getPassengerTypeCount; starts at
     * 0.
     */
    private val _passengerCount = MutableLiveData<Int>()
    /**
     * Candidate passengers, first taken from pageDataReissue.travelerPassengers and replaced only
     * by a non-empty setPassengers call.
     */
    private val _passengers = MutableLiveData<ArrayList<THYTravelerPassenger>>()
    /**
     * Passengers chosen on this screen; edited in place by addPassenger and removePassenger, and
     * written back to the page data by setPageData.
     */
    private val _addedPassengers = MutableLiveData<ArrayList<THYTravelerPassenger>>()
    /**
     * E-ticket records tied to the added passengers; removePassenger drops those whose number
     * belongs to the removed passenger.
     */
    private val _passengerETicketInfoList = MutableLiveData<ArrayList<AirPassengerModel>>()

    /**
     * Result of the last checkPassengers run; true until a check finds a passenger who fails a
     * pairing rule.
     */
    private val _canProceed = MutableLiveData<Boolean>()
    /**
     * Set only by the first pairing rule in checkPassengers, so an infant without an adult blocks
     * the flow without raising this flag.
     */
    private val _adultWithoutInfant = MutableLiveData<Boolean>()

    /**
     * Input-state flags for the e-ticket and surname fields, kept in the ViewModel so they outlive
     * the view when it is recreated.
     */
    private var isETicketHasError = false
    private var isSurnameHasError = false
    private var eTicketFocused = false
    private var surnameFocused = false

    private var baggageTrackingFlow = false

    /**
     * Seeding every LiveData here is what lets canProceed and isAdultWithoutInfant unwrap their
     * values with !! and lets the list helpers find a list to edit.
     */
    init {
        _passengerCount.value = 0
        _passengers.value = pageDataReissue.travelerPassengers
        _addedPassengers.value = arrayListOf()
        _passengerETicketInfoList.value = arrayListOf()
        _canProceed.value = true
        _adultWithoutInfant.value = false
    }

    fun isETicketHasError() = isETicketHasError
    fun setETicketHasError(isETicketHasError: Boolean) { this.isETicketHasError = isETicketHasError}
    fun isSurnameHasError() = isSurnameHasError
    fun setSurnameHasError(isSurnameHasError: Boolean) { this.isSurnameHasError = isSurnameHasError }
    fun getETicketFocused() = eTicketFocused
    fun setETicketFocused(eTicketFocused: Boolean) { this.eTicketFocused = eTicketFocused }
    fun getSurnameFocused() = surnameFocused
    fun setSurnameFocused(surnameFocused: Boolean) { this.surnameFocused = surnameFocused }
    fun getBaggageTrackingFlow() = baggageTrackingFlow
    fun setBaggageTrackingFlow(baggageTrackingFlow: Boolean) { this.baggageTrackingFlow = baggageTrackingFlow }
    fun getPassengerCount(): LiveData<Int> = _passengerCount
    fun getPassengers(): LiveData<ArrayList<THYTravelerPassenger>> = _passengers
    fun getAddedPassengers(): LiveData<ArrayList<THYTravelerPassenger>> = _addedPassengers
    fun getPassengerETicketInfoList(): LiveData<ArrayList<AirPassengerModel>> = _passengerETicketInfoList
    fun getCanProceed(): LiveData<Boolean> = _canProceed
    fun getAdultWithoutInfant(): LiveData<Boolean> = _adultWithoutInfant

    fun addPassenger(passenger: THYTravelerPassenger) {
        // Mutates the held list in place without setting a new LiveData value, so observers are
        // not notified; the same passenger can be added twice.
        addedPassengersValue?.add(passenger)
    }

    fun removePassenger(passenger: THYTravelerPassenger) {
        // remove uses equals and drops only the first match; a passenger not in the list leaves it
        // unchanged.
        addedPassengersValue?.remove(passenger)
        // Removing through the iterator lets entries be dropped while walking the list, where a
        // list remove inside a for loop would throw ConcurrentModificationException; every record
        // whose number is among the passenger's eTicketNumbers goes, not just the first.
        eTicketList?.iterator()?.apply {
            while (hasNext()) {
                val ma = next()
                if (passenger.eTicketNumbers.contains(ma.eTicketNumber)) {
                    remove()
                }
            }
        }
    }

    fun addPassengerETicket(passenger: AirPassengerModel) {
        eTicketList?.add(passenger)
    }

    fun getPassengerTypeCount(): Int {
        val passengerCount = pageDataReissue.reservationDetailInfo?.passengerTypeQuantityList?.let {
            // Infant entries add 0, e.g. quantities 2 and 1 for two other types plus 1 infant give
            // 3; a missing detail or list gives 0.
            it.sumOf { if (it.passengerType != PassengerTypeCode.INF) it.quantity else 0 }
        } ?: 0

        _passengerCount.value = passengerCount
        // Reads back through the LiveData just set, so the returned value equals passengerCount.
        return getPassengerCount().value.getOrZero()
    }

    fun setPassengers(list: ArrayList<THYTravelerPassenger>?) {
        // A null or empty list is ignored and the previous passengers stay.
        if (list.isNotNullAndEmpty()) {
            _passengers.value = list!!
        }
    }

    fun setETicketList(list: ArrayList<AirPassengerModel>) {
        _passengerETicketInfoList.value = list
    }

    fun addToETicketList(passenger: AirPassengerModel) {
        // Uses !! where addPassengerETicket uses ?.; both reach the list seeded in init, since
        // setETicketList only accepts a non-null list.
        eTicketList!!.add(passenger)
    }

    fun checkPassengers() {
        // Both flags are reset first and the loop only ever lowers canProceed, so one failing
        // passenger blocks and the outcome depends on the current list alone.
        _canProceed.value = true
        _adultWithoutInfant.value = false

        // Each added passenger is checked against the whole added list: one marked
        // isTravellingWithInfant for whom hasInfantPassenger is false, or an INF for whom
        // hasAdultPassenger is false, blocks proceeding.
        addedPassengersValue!!.forEach { passenger ->
            if (passenger.isTravellingWithInfant &&
                !ReissueUtil.hasInfantPassenger(
                    passenger,
                    addedPassengersValue!!
                )
            ) {
                _canProceed.value = false
                _adultWithoutInfant.value = true
            }

            if (passenger.passengerTypeCode == PassengerTypeCode.INF &&
                !ReissueUtil.hasAdultPassenger(
                    passenger,
                    addedPassengersValue!!
                )
            ) {
                _canProceed.value = false
            }
        }
    }

    fun sendIRREventLogRequest(action: PassengerActionForIRREventLog): IRREventLogRequest? {
        // Returns null, with no request built, when isSendIRREventLog is false.
        if (!isSendIRREventLog()) return null

        return when (action) {
            is PassengerActionForIRREventLog.ContinueFlow -> {
                // The three passenger actions differ only in event type and all report the current
                // size of the added list, 0 when it is null.
                IRREventLogUtil.createIRREventLogRequestWithAgencyPnr(
                    IRROperationLogType.NONE,
                    IRREventLogType.CONTINUE_PASSENGER,
                    getAddedPassengers().value?.size.getOrZero(),
                )
            }

            is PassengerActionForIRREventLog.AddPassenger -> {
                IRREventLogUtil.createIRREventLogRequestWithAgencyPnr(
                    IRROperationLogType.NONE,
                    IRREventLogType.ADD_PASSENGER,
                    getAddedPassengers().value?.size.getOrZero(),
                )
            }

            is PassengerActionForIRREventLog.RemovePassenger -> {
                IRREventLogUtil.createIRREventLogRequestWithAgencyPnr(
                    IRROperationLogType.NONE,
                    IRREventLogType.REMOVE_PASSENGER,
                    getAddedPassengers().value?.size.getOrZero(),
                )
            }

            is PassengerActionForIRREventLog.DefaultAction -> {
                // The page-level action carries no passenger count.
                IRREventLogUtil.createIRREventLogRequestWithActionType(
                    IRROperationLogType.NONE,
                    IRREventLogType.IRR_AGENCY_PASSENGER_PAGE,
                )
            }
        }
    }

    fun setPageData() {
        // Writes the added passengers into travelerPassengers and agencyPassengers and the
        // e-ticket records into passengerETicketInfoList, so later steps read this screen's
        // choices; meals and assistances are then rebuilt by AncillaryUtil from
        // passengersByPnrType and their current lists.
        pageDataReissue.apply {
            passengerETicketInfoList = this@FRAgencyIRRViewModel.eTicketList
            travelerPassengers = this@FRAgencyIRRViewModel.addedPassengersValue
            agencyPassengers = this@FRAgencyIRRViewModel.addedPassengersValue
            travelerPassengers = this@FRAgencyIRRViewModel.addedPassengersValue
            passengerMeals = AncillaryUtil.fixMealListForAgency(passengersByPnrType, passengerMeals)
            passengerAssistances = AncillaryUtil.fixAsistanceListForAgency(passengersByPnrType, passengerAssistances)
        }
    }

    /**
     * Plain reads of the current LiveData values, for callers that do not observe.
     */
    val passengerCountValue: Int?
        get() = _passengerCount.value

    val passengersValue: ArrayList<THYTravelerPassenger>?
        get() = _passengers.value

    val addedPassengersValue: ArrayList<THYTravelerPassenger>?
        get() = _addedPassengers.value

    val eTicketList: ArrayList<AirPassengerModel>?
        get() = _passengerETicketInfoList.value

    /**
     * Non-null because init seeds it; reflects only the last checkPassengers run, or true before
     * any run.
     */
    fun canProceed(): Boolean= getCanProceed().value!!

    fun isAdultWithoutInfant(): Boolean= _adultWithoutInfant.value!!

    // At most 9 passengers can be added
    fun canAddMorePassengers(): Boolean= getAddedPassengers().value?.size.getOrZero() < 9

    fun setITTAllPassengersEntered(value: Boolean) {
        pageDataReissue.setNonITTAllPassengersEntered(value)
    }

    fun setAllPassengersControlled(value: Boolean) {
        pageDataReissue.setAllPassengerControlled(value)
    }

    /**
     * Combines the entered ticket and surname with getPnr() and the MANAGE_FLIGHT source name into
     * a CheckAirTravelerRequest through ReissueRequestUtil.
     */
    fun getAirTravelerRequest(ticketNumber: String, surname: String, moduleType: ModuleType): CheckAirTravelerRequest =
        ReissueRequestUtil.getCheckAirTravelerRequest(surname, ticketNumber, getPnr(), SourceType.MANAGE_FLIGHT.name, moduleType)
}
