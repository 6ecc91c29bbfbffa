/*
 * Helpers for seat selection. Seat-map responses are turned into a flat grid of SeatViewModel
 * cells: a header row of column letters, then one run of cells per seat row. For a given
 * passenger, the code marks which cells can be picked, records each pick on the passenger view
 * models and writes it back onto THYTravelerPassenger identifiers. Seat fares are summed with
 * options covered by a selected seat package left out, and the file also builds the seat-related
 * request objects and the rows of flight-detail and refund lists. The usual path is
 * getSeatViewModels, then setAssignedSeatsOnViewModels, then configureSeatViewModelsForPassenger,
 * then assignSeatToPassenger or setSelectedSeatsToPassenger when a seat is picked. The object
 * holds no mutable state, but many functions change the models passed to them in place.
 */
package com.weltatix.mobile.util.seat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.DropSeatRequest
import com.weltatix.mobile.network.requests.GetAssignSeatRequest
import com.weltatix.mobile.network.requests.GetExitSeatMapRequest
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.GetRefundSeatRequest
import com.weltatix.mobile.network.requests.GetSeatPackagesRequest
import com.weltatix.mobile.network.requests.GetSeatSellConversionRequest
import com.weltatix.mobile.network.requests.GetSeatSellRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.Service
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo
import com.weltatix.mobile.network.responses.model.Fare
import com.weltatix.mobile.network.responses.model.MiniRulesInfo
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.PassengerSeatFare
import com.weltatix.mobile.network.responses.model.SeatFareMap
import com.weltatix.mobile.network.responses.model.ServiceRequestTypeList
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYCabinElement
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier
import com.weltatix.mobile.network.responses.model.THYPassengerPetcAvihInfo
import com.weltatix.mobile.network.responses.model.THYProperties
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import com.weltatix.mobile.network.responses.model.THYSeat
import com.weltatix.mobile.network.responses.model.THYSeatEmd
import com.weltatix.mobile.network.responses.model.THYSeatMapInfo
import com.weltatix.mobile.network.responses.model.THYSeatRow
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.checkin.util.enums.CabinElementType
import com.weltatix.mobile.ui.checkin.util.enums.SeatInformation
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.SeatPriceViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.ui.petc.model.DropSeatType
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.ui.seat.viewmodel.ExitPassengerViewModel
import com.weltatix.mobile.ui.seat.viewmodel.SeatFlightViewModel
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.Categories
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.interfaces.OnPassengerSeatEditListener
import com.weltatix.mobile.util.interfaces.OnPassengerSeatRefundListener
import java.util.ArrayList
import java.util.HashMap

object SeatUtil {

    /**
     * Reads back the PassengerSeat that getPassengerSeatBundle stores under the same key. From API
     * 33 the typed getSerializable overload is used. Older releases use the untyped call with a
     * safe cast, so a value of another type gives null. A null intent or an intent without extras
     * also returns null.
     */
    @JvmStatic
    fun getPassengerSeat(intent: Intent?): PassengerSeat? {
        intent?.extras?.let { bundle ->
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "bundlePassengerSeat",
                    PassengerSeat::class.java
                )
            } else {
                bundle.getSerializable("bundlePassengerSeat") as? PassengerSeat
            }
        }
        return null
    }

    /**
     * A null or empty list counts as not seated. Otherwise the result is true only when no
     * passenger lacks a seat on the segment. A non-empty list needs a non-null segmentIndex,
     * because getUnSeatedPassengers dereferences it with !!.
     */
    fun allPassengersSeated(
        viewModels: List<BasePassengerViewModel>,
        segmentIndex: Int?
    ): Boolean {
        return if (CollectionUtil.isNullOrEmpty(viewModels)) {
            false
        } else {
            getUnSeatPassengerCount(viewModels, segmentIndex) == 0
        }
    }

    /**
     * Differs from allPassengersSeated: an empty list gives true and a null list gives false. A
     * null segmentIndex makes a non-empty list give false instead of throwing.
     */
    fun allPassengerSeated(
        passengerViewModelList: List<BasePassengerViewModel>?, segmentIndex: Int?
    ): Boolean {
        return if (passengerViewModelList == null) false
        else if (passengerViewModelList.isEmpty()) true
        else passengerViewModelList.all { segmentIndex != null && it.getSelectedSeatForSegment(segmentIndex) != null }
    }

    /**
     * Without a package offer this is the plain all-seated check. With an offer, the filter
     * collects the passengers that are still incomplete, and the result is true only when none
     * are. segmentIndex must be non-null once the list is non-empty.
     */
    fun allPassengersSeatedForPackageSelection(
        viewModels: List<BasePassengerViewModel>,
        segmentIndex: Int?,
        selectedSeatPackageOffer: OfferItem?
    ): Boolean {
        if (CollectionUtil.isNullOrEmpty(viewModels)) {
            return false
        }

        if (selectedSeatPackageOffer == null) {
            return allPassengersSeated(viewModels, segmentIndex)
        }

        // The filter keeps a passenger when they have no seat on the segment, or when their
        // package service carries SEAT_PREFERRED_ANY for this segment and the chosen seat is not
        // marked preferred. Example: for rph "1" with that service on segment 2 and isPreferred
        // false, the passenger is kept and the method returns false.
        return viewModels.filter { passengerPayment ->
            // a passenger without a seat on this segment is not complete
            val selectedSeatForSegment = passengerPayment.getSelectedSeatForSegment(segmentIndex!!) ?: return@filter true

            // The offer stores passenger rph as a number, so it is compared through its string
            // form against the view model's rph.
            val passengerService = selectedSeatPackageOffer.passengerServiceList.firstOrNull { passengerService ->
                passengerService.passengerRph.toString() == passengerPayment.rph
            }
            val packageSeatService = passengerService?.service?.firstOrNull { service ->
                service.code == "SEAT_PREFERRED_ANY" &&
                        service.getSegmentRphList().contains(segmentIndex.toString())
            }

            // when the package covers this segment, the selected seat has to be a preferred one
            packageSeatService != null && selectedSeatForSegment.viewModel?.seatProperties?.isPreferred != true
        }.isEmpty()
    }

    /**
     * True when at least one passenger has the extra-seat flag and a non-empty extra-seat number.
     * A null or empty list gives false.
     */
    fun isExtraSeatSelected(passengerList: ArrayList<THYTravelerPassenger>?): Boolean {
        return if (passengerList != null && !passengerList.isEmpty())
            getExtraSeatSelection(passengerList)
        else false
    }

    /**
     * Returns deep copies of the options. Each copy keeps only the passengers whose main seat (not
     * an extra seat) has a base fare with an amount. Options left with no such passenger are
     * dropped. A null or empty option list is returned unchanged, as the same instance.
     */
    fun getSellAncillaryOptionsForSeat(
        passengerList: ArrayList<THYTravelerPassenger?>,
        ancillarySellOptions: ArrayList<THYOriginDestinationOption?>
    ): ArrayList<THYOriginDestinationOption?> {
        if (CollectionUtil.isNullOrEmpty(ancillarySellOptions)) {
            return ancillarySellOptions
        }
        // The passenger list is cloned so that PassengerUtil.setCreateProfileResponseRph works
        // against a copy while each kept passenger is processed.
        val sellPassengerList = Utils.deepClone(passengerList)!!
        val returnAncillaryOptionList = ArrayList<THYOriginDestinationOption?>()
        for (ancillarySellOption in ancillarySellOptions) {
            val tempAncillarySellOption = Utils.deepClone(
                ancillarySellOption
            )!!
            var seatIsHave = false
            val returnSellPassengerList = ArrayList<THYTravelerPassenger?>()
            for (p in tempAncillarySellOption.airTravellerList) {
                // Extra-seat passengers are excluded here, so only main seats with a charge are
                // sent for selling.
                if (!p.isHasExtraSeat && p.identifier != null && p.identifier.cabinElement != null
                    && p.identifier.cabinElement.seat != null
                    && PriceUtil.hasAmount(p.identifier.cabinElement.seat.baseFare)
                ) {
                    if (PriceUtil.hasAmount(p.identifier.cabinElement.seat.baseFare)) {
                        seatIsHave = true
                    }
                    PassengerUtil.setCreateProfileResponseRph(sellPassengerList, p)
                    returnSellPassengerList.add(p)
                }
            }

            tempAncillarySellOption.airTravellerList = returnSellPassengerList
            // seatIsHave becomes true as soon as one passenger was kept, so an option is kept
            // exactly when its filtered passenger list is non-empty.
            if (seatIsHave) {
                returnAncillaryOptionList.add(tempAncillarySellOption)
            }

        }
        return returnAncillaryOptionList
    }

    /**
     * Stops at the first passenger who has a seat on the segment. A non-empty list needs a
     * non-null segmentIndex because of the !! on each lookup.
     */
    fun hasSeatedPassenger(viewModels: List<BasePassengerViewModel>, segmentIndex: Int?): Boolean {
        if (CollectionUtil.isNullOrEmpty(viewModels))
            return false

        for (viewModel in viewModels) {
            val selectedSeat = viewModel.getSelectedSeatForSegment(segmentIndex!!)
            if (selectedSeat != null)
                return true
        }

        return false
    }

    /**
     * The pick is recorded on the passenger (event and seat number under segmentIndex) before the
     * cell is marked as occupied. When the event carries an extra seat, that cell is marked too
     * and keeps its number visible. The passenger then gets a new single-entry map from
     * segmentIndex to the extra seat number.
     */
    @JvmStatic
    fun assignSeatToPassenger(
        viewModel: ExitPassengerViewModel,
        event: SeatSelectionEvent,
        segmentIndex: Int
    ) {
        viewModel.setSelectedSeat(segmentIndex, event)
        viewModel.setSeats(segmentIndex, event.seatNumber)
        assignSeatToPassenger(viewModel, event.viewModel)


        if (event.extraSeatViewModel != null) {
            assignSeatToPassenger(viewModel, event.extraSeatViewModel)
            event.extraSeatViewModel.setShowSeatText(true)
            viewModel.setExtraSeat(hashMapOf(segmentIndex to event.extraSeatViewModel.text))
        }
    }

    /**
     * hideSeatNumber runs first and resets the background from the seat properties. The selected
     * drawable set at the end then replaces it. The cell stays selectable so its own passenger can
     * tap it again. passenger must be non-null because of the !!.
     */
    @JvmStatic
    fun assignSeatToPassenger(passenger: BasePassengerViewModel?, viewModel: SeatViewModel) {
        hideSeatNumber(viewModel)
        viewModel.setHasSeatedPassenger(true)
        viewModel.isSelectable = true
        viewModel.passengerInitials = passenger!!.initials
        viewModel.seatedPassengerIndex = passenger.passengerIndex
        viewModel.drawableRes = R.drawable.ic_seat_selected
    }

    /**
     * Adds identifier.seatFare for each non-extra-seat passenger in options that the package does
     * not cover. Example: option A has passenger fares 10 and 15, and option B is covered by the
     * package, so the sum is 25. A null or empty list returns null.
     */
    fun calculateFaresForSelectedSeats(
        optionList: List<THYOriginDestinationOption?>?,
        selectedSeatPackageOffer: OfferItem?
    ): THYFare? {
        if (CollectionUtil.isNullOrEmpty(optionList)) {
            return null
        }
        val fareList = ArrayList<THYFare?>()
        optionList?.let { options ->
            for (option in options) {
                // Options whose element is null throw at the !!. Options with no travellers
                // contribute nothing.
                val shouldAddFare = !option!!.airTravellerList.isNullOrEmpty()
                        && !seatOfferIncludesSelectedOption(option, selectedSeatPackageOffer)
                if (shouldAddFare) {
                    option.airTravellerList.forEach {
                        if (it.identifier != null && !it.isHasExtraSeat) {
                            fareList.add(it.identifier.seatFare)
                        }
                    }
                }
            }
        }
        return PriceUtil.sumPrices(fareList)
    }

    /**
     * Only seats whose randomSelection is explicitly false count as new picks. When a package fare
     * is given, no seat fare is added and the result is the sum of an empty list.
     */
    fun calculateFaresForSelectedSeats(seatViewModels: Collection<SeatViewModel>?, selectedSeatPackageFare: THYFare?): THYFare? {
        val newSeats: ArrayList<SeatViewModel> = getNewSelectedSeats(seatViewModels)
        val fareList = ArrayList<THYFare?>()
        newSeats.forEach {
            if(it.seatFare!= null && selectedSeatPackageFare == null){
                fareList.add(it.seatFare)
            }
        }

        return PriceUtil.sumPrices(fareList)
    }

    /**
     * Each exit passenger's selection for the segment is removed and its cell is reset to free.
     * Then setAssignedSeatsOnViewModels runs in preview mode, which only flags cells still
     * recorded in passenger.seats and reassigns nothing. The returned positions combine both sets
     * and may contain duplicates, for refreshing the adapter.
     */
    fun clearAllSelectedSeats(
        seats: List<SeatViewModel>, exitPassengers: List<ExitPassengerViewModel>,
        segmentIndex: Int
    ): ArrayList<Int> {
        val unSelectedPositions: ArrayList<Int> = ArrayList<Int>()

        for (p in exitPassengers) {
            val event = p.removeSelectedSeat(segmentIndex)
            if (event != null) {
                unSelectedPositions.add(event.position)
                removeAssignmentFromSeat(event.viewModel)
            }
        }

        val freedSeats = setAssignedSeatsOnViewModels(seats, exitPassengers, segmentIndex, true)
        freedSeats.addAll(unSelectedPositions)
        return freedSeats
    }

    /**
     * Shortcut with no flight view model, so occupied seats are not written back to passengers. It
     * also sets PETC selection off and seat-property checking on.
     */
    fun configureSeatViewModelsForPassenger(
        seatViewModels: List<SeatViewModel>,
        passenger: BasePassengerViewModel,
        availableForInfant: Boolean
    ): List<SeatViewModel> {
        return configureSeatViewModelsForPassenger(
            null,
            seatViewModels,
            passenger,
            availableForInfant,
            false,
            true
        )
    }

    /**
     * Works in place on the given cells and returns the same list. Occupied cells are selectable
     * only by their own passenger, and their data is copied back to the flight's passengers. Free
     * cells get their selectability from the passenger type, the infant flag and the seat's
     * blocking state.
     */
    fun configureSeatViewModelsForPassenger(
        viewModel: SeatFlightViewModel?,
        seats: List<SeatViewModel>,
        passenger: BasePassengerViewModel,
        availableForInfant: Boolean,
        isPetcSelection: Boolean,
        shouldCheckSeatProperties: Boolean
    ): List<SeatViewModel> {
        if (CollectionUtil.isNullOrEmpty(seats)) {
            return seats
        }
        for (seat in seats) {
            // Edges, corridors and letter cells are skipped, and so are seat cells without
            // properties, such as BLANK elements.
            if (!seat.isSeat || seat.seatProperties == null) {
                continue
            }
            val isAvailableForPassenger = isSeatAvailableForPassenger(
                seat.seatProperties,
                passenger.passengerTypeCode,
                passenger.isWithInfant,
                isPetcSelection
            )
            // thySeat is set only by getSeatRow, for cells backed by a seat in the response, so
            // header-built or overlay-only cells cannot be chosen here.
            val seatIsAvailableForSelection: Boolean =
                isAvailableForPassenger && seat.thySeat != null

            val seatIsAvailableForInfant: Boolean = passenger.isWithInfant && availableForInfant
            // && binds tighter than ||, so a passenger with an infant gets the seat whenever
            // availableForInfant is true, whatever the type and blocking checks say. Example: an
            // adult with an infant and availableForInfant true can pick a seat whose
            // seatInformation is neither USABLE nor LEAST_PREFERABLE.
            val isSelectable = seatIsAvailableForInfant || seatIsAvailableForSelection &&
                    isSeatNotBlocked(
                        seat.seatFare,
                        seat.seatFareMile,
                        seat.seatInformation,
                        shouldCheckSeatProperties
                    )

            // An occupied seat is selectable only when seatedPassengerIndex equals this
            // passenger's index, which allows re-tapping one's own seat.
            if (seat.hasSeatedPassenger()) {
                seat.isSelectable =
                    seat.seatedPassengerIndex != null && seat.seatedPassengerIndex == passenger.passengerIndex
                seat.drawableRes = R.drawable.ic_seat_selected
                setSeatPropertiesToPassenger(viewModel, seat)
                setExtraSeatPropertiesToPassenger(viewModel, seat)
            } else {
                // setSelectable returns the same view model, which lets the background be set in
                // the same statement from the properties.
                seat.setSelectable(isSelectable)
                    .drawableRes = SeatViewUtil.getSeatBackgroundResource(seat.seatProperties)
            }
        }
        return seats
    }

    /**
     * A non-empty map of current selections takes precedence over the list of already seated
     * PETC/AVIH entries. Both checks use the rph of the first key segment. A missing resource key
     * or an empty segment list gives false.
     */
    fun checkUserHasPetcSelection(
        petcInfoResourceKey: String?,
        keySegmentList: ArrayList<THYBookingFlightSegment>,
        selectedPetcAvihHashMap: HashMap<String, SelectedPetcAvih>?,
        seatedPetcAvihList: ArrayList<THYPassengerPetcAvihInfo>?
    ): Boolean {
        return if (!CollectionUtil.isNullOrEmpty(selectedPetcAvihHashMap) && !StringsUtil.isEmpty(
                petcInfoResourceKey
            ) && !CollectionUtil.isNullOrEmpty(keySegmentList)
        ) {
            val keySegmentRph = keySegmentList[0].rph
            PetcAvihUtil.checkSelectedMapHasPetc(
                selectedPetcAvihHashMap!!,
                petcInfoResourceKey!!,
                keySegmentRph
            )
        } else if (!CollectionUtil.isNullOrEmpty(seatedPetcAvihList)
            && !StringsUtil.isEmpty(petcInfoResourceKey)
            && !CollectionUtil.isNullOrEmpty(keySegmentList)
        ) {
            val keySegmentRph = keySegmentList[0].rph
            PetcAvihUtil.checkPassengerPetcAvihListHasPetc(
                seatedPetcAvihList!!, petcInfoResourceKey!!, keySegmentRph
            )
        } else false
    }

    /**
     * Builds the grid for one passenger and one flight. The passenger index selects the
     * per-passenger fares, flight.unSelectableSeats supplies the overlays for occupied seats, and
     * the grid is then configured for that passenger.
     */
    @JvmStatic
    fun convertResponseToViewModel(
        seatResponseModel: THYSeatMapInfo,
        flight: SeatFlightViewModel,
        passenger: BasePassengerViewModel,
        availableForInfant: Boolean,
        isPetcSelection: Boolean,
        shouldCheckSeatProperties: Boolean
    ): List<SeatViewModel> {
        val assignedIndex: Int? = passenger.passengerIndex
        val seats = getSeatViewModels(
            assignedIndex.toString(), seatResponseModel.seatRows,
            seatResponseModel.columnKeys, flight.unSelectableSeats
        )
        // Only the segment at list index 0 is used. An index of -1 skips restoring existing
        // assignments.
        val segment: THYBookingFlightSegment =
            FlightUtil.getSegmentByListIndex(flight, 0)
        //Set assigned passengers to view model
        if (segment.index != -1) {
            // Not preview mode, so passengers who already hold a seat number on this segment are
            // reassigned into the new cells.
            setAssignedSeatsOnViewModels(
                seats, flight.passengerViewModels, segment.index,
                false
            )
        }
        //configure view models
        return configureSeatViewModelsForPassenger(
            flight,
            seats,
            passenger,
            availableForInfant,
            isPetcSelection,
            shouldCheckSeatProperties
        )
    }

    /**
     * An empty promo code is sent as null. The cabin type is set only when a segment is given.
     */
    fun createSeatMapRequest(
        pnr: String?,
        selectedFlightSegment: THYBookingFlightSegment?,
        includeUnchargable: Boolean, currency: String?,
        moduleType: FlowStarterModule?,
        isExtraSeatSelected: Boolean,
        promoCode: String?,
        segmentIndex: Int?,
        passengerList: ArrayList<THYTravelerPassenger>?,
        lastName: String?,
        selectedSeatPackageOffer: OfferItem?,
        fromAccessibility: Boolean
    ): GetExitSeatMapRequest {
        val request = GetExitSeatMapRequest()
        request.currency = currency
        selectedFlightSegment?.let {
            request.setCabinType(selectedFlightSegment.cabinType)
        }
        request.setPromoCode(if (TextUtils.isEmpty(promoCode)) null else promoCode)
        request.setSegment(selectedFlightSegment)
        request.setPnr(pnr)
        request.setSurname(lastName)
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(moduleType))
        request.setSourceType(PaymentUtil.getSourceTypeByFlow(moduleType))
        request.setIncludeUnchargable(includeUnchargable)
        request.isExtraSeatSelected = isExtraSeatSelected
        request.setSelectedPackageOfferItem(selectedSeatPackageOffer)
        request.setFromAccessibility(fromAccessibility)

        // From accessibility, only passengers whose index equals segmentIndex are sent. Otherwise
        // the whole list goes through, which may be null.
        if (fromAccessibility) {
            val segmentPassengers = ArrayList<THYTravelerPassenger>()
            passengerList?.forEach {
                if (it.index == segmentIndex) {
                    segmentPassengers.add(it)
                }
            }
            request.setAirTravelerList(segmentPassengers)
        } else {
            request.setAirTravelerList(passengerList)
        }

        return request
    }

    /**
     * Same as the full overload with type DROP_SEAT_PASSENGER. A null rph or pnr becomes an empty
     * string.
     */
    fun createDropSeatsRequest(
        rph: String?, pnr: String?,
        isPassengerSeat: Boolean,
        serviceRequestInfo: List<ServiceRequestTypeList>
    ): DropSeatRequest {
        return DropSeatRequest(
            rph.orEmpty(), pnr.orEmpty(), isPassengerSeat, serviceRequestInfo,
            DropSeatType.DROP_SEAT_PASSENGER
        )
    }

    fun createDropSeatsRequest(
        rph: String?, pnr: String?,
        isPassengerSeat: Boolean,
        serviceRequestInfo: List<ServiceRequestTypeList>,
        type: DropSeatType,
    ): DropSeatRequest {
        return DropSeatRequest(rph.orEmpty(), pnr.orEmpty(), isPassengerSeat, serviceRequestInfo, type)
    }

    /**
     * Wraps the cell's data into a new THYSeat inside a new THYCabinElement, with the given fare
     * as base fare. Properties fall back to thySeat.properties, so a cell without seatProperties
     * must carry a thySeat.
     */
    @JvmStatic
    fun getCabinElement(viewModel: SeatViewModel, fare: THYFare?): THYCabinElement {
        val seat = THYSeat()
        seat.baseFare = fare
        seat.extension = viewModel.extension
        seat.properties = viewModel.seatProperties ?: viewModel.thySeat.properties
        seat.seatNumber = viewModel.text
        seat.isSelectable = viewModel.isSelectable
        seat.seatType = viewModel.seatInformation
        seat.leftSeatNumber = viewModel.leftSeatNumber
        seat.rightSeatNumber = viewModel.rightSeatNumber

        val cabinElement = THYCabinElement()
        cabinElement.seat = seat
        return cabinElement
    }

    /**
     * The returned Int is a color for WING and ENGINE but a drawable for EXIT. Callers using
     * edgeDrawableRes must accept both kinds of resource. Other types and null give transparent.
     */
    private fun getEdgeColorByType(type: CabinElementType?): Int {
        return if (type != null) {
            when (type) {
                CabinElementType.WING -> R.color.blue_edge_wings
                CabinElementType.ENGINE -> R.color.gray_edge_engine
                CabinElementType.EXIT -> R.drawable.ic_edge_exit
                else -> R.color.transparent
            }
        } else R.color.transparent
    }

    /**
     * Returns null rather than a summed zero when no option carries exitSeatOptionTotalFare. Null
     * elements in the list throw at the !!.
     */
    fun getExitSeatTotalFare(optionList: ArrayList<THYOriginDestinationOption?>?): THYFare? {
        val fares = ArrayList<THYFare?>()
        optionList?.let { options ->
            for (option in options) {
                if (option!!.exitSeatOptionTotalFare != null) {
                    fares.add(option.exitSeatOptionTotalFare)
                }
            }
        }
        return if (fares.isEmpty()) null else PriceUtil.sumPrices(fares)
    }

    /**
     * Changes the map in place and returns the same instance. Each list is cut down to seats
     * picked in this session, and entries left empty are removed through the iterator, which
     * avoids a ConcurrentModificationException.
     */
    fun getNewSelectedSeats(allSeats: HashMap<Int, ArrayList<SeatViewModel>?>): HashMap<Int, ArrayList<SeatViewModel>?> {
        if (CollectionUtil.isNullOrEmpty(allSeats)) return allSeats

        val iterator: MutableIterator<MutableMap.MutableEntry<Int, ArrayList<SeatViewModel>?>> =
            allSeats.iterator()
        while (iterator.hasNext()) {
            val entry: MutableMap.MutableEntry<Int, ArrayList<SeatViewModel>?> = iterator.next()
            val seatsByIndex: ArrayList<SeatViewModel>? = entry.value

            val newSeatsList: ArrayList<SeatViewModel> = getNewSelectedSeats(seatsByIndex)
            if (CollectionUtil.isNullOrEmpty(newSeatsList)) {
                iterator.remove()
                continue
            }
            // An entry with a null list yields an empty result and is removed above, so the !!
            // only sees non-null lists.
            seatsByIndex!!.clear()
            seatsByIndex.addAll(newSeatsList)
        }
        return allSeats
    }

    /**
     * A null collection gives an empty list. Seats with randomSelection null or true are left out.
     */
    private fun getNewSelectedSeats(seatsByIndex: Collection<SeatViewModel>?): ArrayList<SeatViewModel> {
        val newSeatList = ArrayList<SeatViewModel>()
        if (seatsByIndex == null) return newSeatList

        newSeatList.addAll(seatsByIndex.filter { it.randomSelection != null && it.randomSelection == false })
        return newSeatList
    }

    /**
     * Counterpart of getPassengerSeat; both sides must use the key "bundlePassengerSeat".
     */
    fun getPassengerSeatBundle(
        selectedFlightSeats: ArrayList<THYOriginDestinationOption?>?,
        seatFare: THYFare?, selectedSeatPackageOffer: OfferItem?,
        selectedSeatPackageFare: THYFare?
    ): Bundle {
        val passengerSeat = PassengerSeat()
        passengerSeat.selectedFlightSeats = selectedFlightSeats
        passengerSeat.seatFare = seatFare
        passengerSeat.selectedSeatOffer = selectedSeatPackageOffer
        passengerSeat.selectedSeatOfferFare = selectedSeatPackageFare

        val bundle = Bundle()
        bundle.putSerializable("bundlePassengerSeat", passengerSeat)
        return bundle
    }

    /**
     * Returns a one-entry map from index to the passenger's seat number, or null when the
     * passenger has no seat number.
     */
    @JvmStatic
    fun getPassengerSegmentSeats(
        passenger: THYTravelerPassenger,
        index: Int
    ): HashMap<Int, String>? {
        val segments = HashMap<Int, String>()
        if (passenger.identifier != null && StringsUtil.isNotEmpty(passenger.identifier.seatNumber)) {
            segments[index] = passenger.identifier.seatNumber
        }

        return if (CollectionUtil.isNullOrEmpty(segments)) null else segments
    }

    /**
     * Counts options, not passengers. An option counts once, at the first displayed passenger who
     * has a paid seat, or when the package covers the option and at least one displayed passenger
     * is on it. Example: option 1 has a passenger with a paid seat, option 2 is covered, option 3
     * has only free seats, so the count is 2.
     */
    fun getSeatAssignedFlightCountFilteredByPassenger(
        flights: ArrayList<THYOriginDestinationOption>?,
        displayedPassengerList: List<THYTravelerPassenger?>?,
        seatOffer: OfferItem?
    ): Int {
        var seatAssignCount = 0
        if (flights == null || CollectionUtil.isNullOrEmpty(displayedPassengerList)) {
            return seatAssignCount
        }

        val idMap: HashMap<String, THYTravelerPassenger> =
            PassengerUtil.getTravelerPassengerIdMap(ArrayList<THYTravelerPassenger?>(
                displayedPassengerList!!
            ))
        for (flight in flights) {
            if (flight.airTravellerList == null) {
                continue
            }
            for (passenger in flight.airTravellerList) {
                // Passengers are matched by their index string against the keys of the map from
                // PassengerUtil.getTravelerPassengerIdMap. Anyone not shown is ignored.
                if (!idMap.containsKey(passenger.index.toString())) {
                    continue
                }
                if ((hasPassengerSeated(passenger) && hasPassengerFeeSeat(passenger)) || seatOfferIncludesSelectedOption(
                        flight,
                        seatOffer
                    )
                ) {
                    seatAssignCount++
                    break
                }
            }
        }
        return seatAssignCount
    }

    /**
     * Builds the header row. The first and last column keys are replaced by edge cells and only
     * the keys in between become letter cells. Example: 6 keys give a left edge, 4 letters and a
     * right edge. A null list gives no header at all.
     */
    private fun getSeatLetterViewModels(columnKeyList: Array<String>?): ArrayList<SeatViewModel> {
        if (columnKeyList == null) return ArrayList()
        val viewModels = ArrayList<SeatViewModel>(columnKeyList.size)

        viewModels.add(SeatViewModel().setLeftEdge(true))
        for (i in 1 until columnKeyList.size - 1) {
            viewModels.add(SeatViewModel().setText(columnKeyList[i]).setSeatLetter(true))
        }
        viewModels.add(SeatViewModel().setRightEdge(true))
        return viewModels
    }

    /**
     * Makes one legend entry per key, with icon and label chosen by the key. A missing value shows
     * as an empty price. The order follows HashMap iteration and is not fixed.
     */
    fun getSeatPriceViewModels(payment: HashMap<String, String>): ArrayList<SeatPriceViewModel> {
        val seatPriceViewModels = ArrayList<SeatPriceViewModel>()
        if (CollectionUtil.isNullOrEmpty(payment)) {
            return seatPriceViewModels
        }

        for (key in payment.keys) {
            val seatPriceViewModel = SeatPriceViewModel()
            seatPriceViewModel.seatIcon = SeatViewUtil.getSeatIconByType(key)
            seatPriceViewModel.seatType = SeatViewUtil.getSeatTextByType(key)
            seatPriceViewModel.seatPrice = SpannableString(payment[key] ?: "")
            seatPriceViewModels.add(seatPriceViewModel)
        }
        return seatPriceViewModels
    }

    /**
     * Makes one cell per cabin element. The first and last elements become edges coloured by their
     * type, corridors show the row number, BLANK elements become seat-sized cells without
     * properties, and all other elements take the seat data. A null row or a row without elements
     * gives an empty list.
     */
    private fun getSeatRow(
        indexOfPassenger: String,
        row: THYSeatRow?, assignedPassengerHashMap: HashMap<String?, SeatViewModel?>?
    ): ArrayList<SeatViewModel> {
        val seats = ArrayList<SeatViewModel>()
        if (row == null || CollectionUtil.isNullOrEmpty(row.cabinElement)) return seats
        val cabinCount: Int = row.cabinElement.size
        for (i in 0 until cabinCount) {
            val seat = SeatViewModel()
            val cabinElement: THYCabinElement = row.cabinElement[i] as THYCabinElement
            val cabinType: CabinElementType? = cabinElement.cabinElementType
            if (i == 0) {
                seat.setLeftEdge(true).edgeDrawableRes = getEdgeColorByType(cabinType)
            } else if (i == cabinCount - 1) {
                seat.setRightEdge(true).edgeDrawableRes = getEdgeColorByType(cabinType)
            } else {
                when (cabinType) {
                    CabinElementType.CORRIDOR -> seat.setCorridor(true)
                        .setText(row.rowNumber.toString())

                    // BLANK is flagged as a seat so it takes a seat's span width. Having no
                    // properties, it is skipped by configureSeatViewModelsForPassenger.
                    CabinElementType.BLANK -> seat.setSeat(true)
                    else -> {
                        // An element without a seat is still drawn as a seat cell, with the
                        // background chosen for null properties.
                        if (cabinElement.seat != null) {
                            val mySeat: THYSeat = cabinElement.seat
                            seat.setText(mySeat.seatNumber)
                                .seatProperties = mySeat.properties
                            // Fares are resolved for the passenger whose index string was passed
                            // in. Only the money fare falls back to the first entry when that
                            // passenger has none.
                            seat.seatFare = getSeatFare(
                                indexOfPassenger,
                                cabinElement.seat.passengerSeatFareList
                            )
                            seat.seatFareMile = getSeatFareMile(
                                indexOfPassenger,
                                cabinElement.seat.passengerSeatFareList
                            )
                            seat.initialBaseFare = getSeatInitialFare(
                                indexOfPassenger,
                                cabinElement.seat.passengerSeatFareList, false
                            )
                            seat.initialBaseFareMile = getSeatInitialFare(
                                indexOfPassenger,
                                cabinElement.seat.passengerSeatFareList, true
                            )
                            seat.seatInformation = mySeat.seatType
                            seat.isChargeable = mySeat.isChargeable
                            seat.leftSeatNumber = mySeat.leftSeatNumber
                            seat.rightSeatNumber = mySeat.rightSeatNumber
                            seat.extension = mySeat.extension
                            seat.thySeat = mySeat

                            seat.seatIdForTesting = -1

                            // Overlays occupancy from the map keyed by seat number. This can
                            // replace the seatProperties set just above.
                            setSeatedToSeatViewModel(seat, assignedPassengerHashMap)
                        }
                        seat.setSeat(true).drawableRes =
                            SeatViewUtil.getSeatBackgroundResource(seat.seatProperties)
                    }
                }
            }
            seats.add(seat)
        }

        return seats
    }

    /**
     * Finds the mile fare for this passenger only, without the first-entry fallback that money
     * fares have. An empty index gives null. The list must be non-null and free of null entries
     * because of the !! calls.
     */
    private fun getSeatFareMile(indexOfPassenger: String, passengerSeatList: MutableList<PassengerSeatFare?>?): THYFare? {
        return getPassengerIndexSeatFareMile(indexOfPassenger, passengerSeatList)
    }

    private fun getPassengerIndexSeatFareMile(indexOfPassenger: String,passengerSeatList: MutableList<PassengerSeatFare?>?): THYFare? {
        if (StringsUtil.isEmpty(indexOfPassenger)) {
            return null
        }
        val passengerSeatFare = passengerSeatList!!.find { psf ->
            !StringsUtil.isEmpty(psf!!.passengerIndex)  && psf.passengerIndex == indexOfPassenger
        }
        return passengerSeatFare?.baseFareMile
    }

    /**
     * Returns initialBaseFareMile or initialBaseFare from the entry whose passengerIndex matches.
     * It has the same null and empty rules as the mile lookup.
     */
    private fun getSeatInitialFare(
        indexOfPassenger: String,
        passengerSeatList: MutableList<PassengerSeatFare?>?,
        isMile: Boolean
    ): THYFare? {
        if (StringsUtil.isEmpty(indexOfPassenger)) {
            return null
        }

        val passengerSeatFare = passengerSeatList!!.find { psf ->
            !StringsUtil.isEmpty(psf!!.passengerIndex)  && psf.passengerIndex == indexOfPassenger
        }
        if(isMile){
            return passengerSeatFare?.initialBaseFareMile
        }else{
            return passengerSeatFare?.initialBaseFare
        }

    }


    private fun getSeatFare(
        indexOfPassenger: String,
        passengerSeatList: MutableList<PassengerSeatFare?>?
    ): THYFare? {
        return getPassengerIndexSeatFare(indexOfPassenger, passengerSeatList)
    }

    /**
     * An empty index returns null before the list is touched. Otherwise the list must be non-null
     * because of the !!.
     */
    private fun getPassengerIndexSeatFare(indexOfPassenger: String, passengerSeatList: MutableList<PassengerSeatFare?>?): THYFare? {
        if (indexOfPassenger.isEmpty()) {
            return null
        }

        // falls back to the first fare when the passenger has no own fare
        return passengerSeatList!!.firstOrNull { psf ->
            psf!!.passengerIndex.isNotNullAndEmpty() && psf.passengerIndex == indexOfPassenger
        }?.baseFare ?: passengerSeatList.firstOrNull()?.baseFare
    }

    /**
     * Sums the main-seat base fares of the flight's passengers. With includeFeeSeat false only
     * seats with a positive fare are taken. With true every passenger is taken, but extra-seat
     * passengers still give no fare. Example: fares 0 and 12 plus an extra-seat passenger give 12
     * either way.
     */
    @JvmStatic
    fun getSeatTotalFare(
        flight: SeatFlightViewModel,
        includeFeeSeat: Boolean
    ): THYFare? {
        // The cast throws when flight is not a THYOriginDestinationOption. An empty traveller list
        // returns null.
        val selectedOption = flight.flight as THYOriginDestinationOption
        if (CollectionUtil.isNullOrEmpty(selectedOption.airTravellerList)) {
            return null
        }
        val fares = ArrayList<THYFare?>()
        val opt = flight.flight as THYOriginDestinationOption?
        if (opt != null) {
            val travelPassengerList = opt.airTravellerList
            if (travelPassengerList != null) {
                val passengerList = ArrayList<THYTravelerPassenger?>()
                for (passenger in travelPassengerList) {
                    if (hasPassengerFeeSeat(passenger) || includeFeeSeat) {
                        passengerList.add(passenger)
                    }
                }
                val fareCollection = ArrayList<THYFare?>()
                for (passenger in passengerList) {
                    val fare = getPassengerSeatFare(passenger)
                    if (fare != null) {
                        fareCollection.add(fare)
                    }
                }
                fares.addAll(fareCollection)
            }
        }

        return PriceUtil.sumPrices(fares)
    }

    /**
     * Returns null for extra-seat passengers and for passengers without the identifier-to-seat
     * chain. passenger must be non-null.
     */
    private fun getPassengerSeatFare(passenger: THYTravelerPassenger?): THYFare? {
        return if (passenger!!.identifier != null && !passenger.isHasExtraSeat
            && passenger.identifier.cabinElement != null && passenger.identifier.cabinElement.seat != null
        ) {
            passenger.identifier.cabinElement.seat.baseFare
        } else null
    }

    /**
     * Replaces the option's traveller list with those of the given passengers who have a seat
     * number, in the order of passengerList. The same, now modified, option is returned. Null or
     * empty inputs return null without changes.
     */
    fun getSeatedPassengersOption(
        option: THYOriginDestinationOption?,
        passengerList: ArrayList<ExitPassengerViewModel>?
    ): THYOriginDestinationOption? {
        if (option == null || passengerList == null || passengerList.isEmpty()
            || option.airTravellerList == null || option.airTravellerList.isEmpty()
        ) {
            return null
        }

        val seatedPassengers: ArrayList<THYTravelerPassenger?> = ArrayList<THYTravelerPassenger?>()
        for (p in passengerList) {
            val passenger: THYTravelerPassenger? = PassengerUtil.getTravelerPassengerByIndex(
                option.airTravellerList, p.passengerIndex
            )
            val isSeated = passenger?.identifier?.seatNumber?.isNotNullAndEmpty() == true

            if (isSeated) {
                seatedPassengers.add(passenger)
            }
        }

        option.airTravellerList = seatedPassengers
        return option
    }

    /**
     * A paid seat means a main seat, not an extra seat, whose base fare amount is above zero.
     */
    private fun hasPassengerFeeSeat(passenger: THYTravelerPassenger?): Boolean {
        return passenger!!.identifier != null && !passenger.isHasExtraSeat
                && passenger.identifier.cabinElement != null && passenger.identifier.cabinElement.seat != null
                && passenger.identifier.cabinElement.seat.baseFare != null
                && passenger.identifier.cabinElement.seat.baseFare.getAmount() > 0
    }

    /**
     * The header row comes first, then the cells of each row in order. This flat list is what
     * getSpanCount and getSpanSizeByViewModel measure.
     */
    fun getSeatViewModels(
        indexOfPassenger: String,
        responseSeatList: ArrayList<THYSeatRow>,
        columnKeyList: Array<String>?,
        assignedPassengerHashMap: HashMap<String?, SeatViewModel?>?
    ): List<SeatViewModel> {
        val seats = ArrayList<SeatViewModel>(getSeatLetterViewModels(columnKeyList))

        for (i in responseSeatList.indices) {
            seats.addAll(
                getSeatRow(
                    indexOfPassenger,
                    responseSeatList[i], assignedPassengerHashMap
                )
            )
        }

        return seats
    }

    /**
     * Maps passengerIndex to the picked seat cell. Passengers without a pick on the segment are
     * left out. segmentIndex must be non-null.
     */
    fun getSelectedSeatsForSegment(
        passengerList: ArrayList<ExitPassengerViewModel>,
        segmentIndex: Int?
    ): HashMap<Int, SeatViewModel> {
        val selectedSeats = HashMap<Int, SeatViewModel>()
        for (p in passengerList) {
            val seat = p.getSelectedSeatForSegment(segmentIndex!!)
            if (seat != null) {
                selectedSeats[p.passengerIndex] = seat.viewModel
            }
        }
        return selectedSeats
    }

    /**
     * Only the first row is measured: counting stops once the second edge is seen, which in this
     * layout is the end of the header. Example: 2 edges and 6 letters give 2×1 + 6×4 = 26.
     * Letters, seats and corridors all weigh 4, so rows fit only when a row's seat, blank and
     * corridor cells match the header's letter count.
     */
    fun getSpanCount(viewModels: List<SeatViewModel>): Int {
        var totalCorridor = 0
        var totalSeat = 0
        var totalEdge = 0
        for (viewModel in viewModels) {
            if (viewModel.isSeat || viewModel.isSeatLetter) {
                totalSeat++
            } else if (viewModel.isCorridor) {
                totalCorridor++
            } else {
                totalEdge++
            }
            if (totalEdge == 2) {
                break
            }
        }
        return getSpanCount(totalEdge, totalCorridor, totalSeat)
    }

    private fun getSpanCount(totalEdge: Int, totalCorridor: Int, totalSeat: Int): Int {
        return totalEdge * SPAN_EDGE_VALUE + totalCorridor * SPAN_CORRIDOR_VALUE + totalSeat * SPAN_SEAT_VALUE
    }

    /**
     * Seats, corridors and letters take SPAN_SEAT_VALUE, exit-blank cells take the endValue passed
     * in, and every other cell is treated as an edge.
     */
    @JvmStatic
    fun getSpanSizeByViewModel(viewModel: SeatViewModel, endValue: Int): Int {
        var result = endValue
        if (viewModel.isSeat || viewModel.isCorridor || viewModel.isSeatLetter) {
            result = SPAN_SEAT_VALUE
        } else if (!viewModel.isExitBlank) {
            result = SPAN_EDGE_VALUE
        }
        return result
    }

    /**
     * Stays null for a null or empty list, and comparing with TRUE turns that null into false.
     */
    private fun getExtraSeatSelection(passengerList: ArrayList<THYTravelerPassenger>?): Boolean {
        var isExtraSeatSelection: Boolean? = null
        if (passengerList != null && !passengerList.isEmpty()) {
            isExtraSeatSelection =
                !passengerList.none { it.isHasExtraSeat && it.extraSeatPassengerIdentifier?.seatNumber.isNotNullAndEmpty() }
        }
        return java.lang.Boolean.TRUE == isExtraSeatSelection
    }

    private fun getUnSeatPassengerCount(
        viewModels: List<BasePassengerViewModel>?,
        segmentIndex: Int?
    ): Int {
        return getUnSeatedPassengers(viewModels, segmentIndex).size
    }

    /**
     * Collects the passengers without a seat on the segment. A non-empty list needs a non-null
     * segmentIndex.
     */
    private fun getUnSeatedPassengers(
        viewModels: List<BasePassengerViewModel>?,
        segmentIndex: Int?
    ): ArrayList<BasePassengerViewModel> {
        val filteredReq = ArrayList<BasePassengerViewModel>()
        if (CollectionUtil.isNullOrEmpty(viewModels))
            return filteredReq

        for (viewModel in viewModels!!) {
            val selectedSeat = viewModel.getSelectedSeatForSegment(segmentIndex!!)
            if (selectedSeat == null)
                filteredReq.add(viewModel)
        }

        return filteredReq
    }

    /**
     * Builds overlays keyed by seat number for seats already held, covering main seats and extra
     * seats, in the shape getSeatViewModels expects. Only extra-seat overlays carry properties. A
     * later passenger with the same seat number replaces the earlier entry. Elements must be
     * non-null.
     */
    fun getUnSelectableSeats(exitPassengers: MutableList<THYTravelerPassenger?>): HashMap<String?, SeatViewModel?> {
        val assignedPassengerHashMap = HashMap<String?, SeatViewModel?>()
        for (p in exitPassengers) {
            if (p!!.identifier != null && !TextUtils.isEmpty(p.identifier.seatNumber)) {
                val seat = SeatViewModel()
                seat.setHasSeatedPassenger(true)
                seat.text = p.identifier.seatNumber
                seat.assignedPassengerIndex = p.passengerIndex
                seat.passengerInitials = p.firstChars

                assignedPassengerHashMap[seat.text] = seat
            }

            if (p.extraSeatPassengerIdentifier != null && !TextUtils.isEmpty(p.extraSeatPassengerIdentifier.seatNumber)) {
                val seat = SeatViewModel()
                seat.setHasSeatedPassenger(true)
                seat.assignedPassengerIndex = p.passengerIndex
                seat.text = p.extraSeatPassengerIdentifier.seatNumber
                seat.assignedPassengerIndex = p.passengerIndex
                seat.passengerInitials = p.firstChars
                if (p.extraSeatPassengerIdentifier.cabinElement != null
                    && p.extraSeatPassengerIdentifier.cabinElement.seat != null
                ) {
                    seat.seatProperties = p.extraSeatPassengerIdentifier.cabinElement.seat.properties
                }
                assignedPassengerHashMap[seat.text] = seat
            }
        }
        return assignedPassengerHashMap
    }

    /**
     * True only when the passenger has an extra-seat identifier with a non-empty seat number.
     */
    fun hasExtraSeat(passenger: THYTravelerPassenger?): Boolean {
        return (passenger != null
                && passenger.extraSeatPassengerIdentifier != null
                && !TextUtils.isEmpty(passenger.extraSeatPassengerIdentifier.seatNumber))
    }

    /**
     * True only when the passenger's identifier has a non-empty seat number.
     */
    @JvmStatic
    fun hasPassengerSeated(travelerPassenger: THYTravelerPassenger?): Boolean {
        return (travelerPassenger != null
                && travelerPassenger.identifier != null
                && !TextUtils.isEmpty(travelerPassenger.identifier.seatNumber))
    }

    @JvmStatic
    fun hideSeatNumber(viewModel: SeatViewModel) {
        viewModel.drawableRes = SeatViewUtil.getSeatBackgroundResource(viewModel.seatProperties)
        viewModel.setShowSeatText(false)
    }

    @JvmStatic
    fun hideSeatNumber(selectionEvent: SeatSelectionEvent) {
        hideSeatNumber(selectionEvent.viewModel)
    }

    /**
     * Despite the helper's name, isSeat checks the exit flag, so this is true when a passenger's
     * stored seat is an exit seat. A null traveller list in an option throws at the !!.
     */
    fun isExitSeatSelected(optionList: ArrayList<THYOriginDestinationOption>?): Boolean {
        if (CollectionUtil.isNullOrEmpty(optionList)) {
            return false
        }
        for (option in optionList!!) {
            val travelPassenger: ArrayList<THYTravelerPassenger?>? = option?.airTravellerList
            for (passenger in travelPassenger!!) {
                if (passenger!!.identifier != null && passenger.identifier.cabinElement != null
                    && passenger.identifier.cabinElement.seat != null
                    && isSeat(passenger.identifier.cabinElement.seat.properties)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same exit-seat test, applied to the selection events held by the view models instead of
     * stored passengers.
     */
    fun isExitSeatSelectedPassengerViewModels(models: ArrayList<ExitPassengerViewModel>): Boolean {
        if (CollectionUtil.isNullOrEmpty(models)) {
            return false
        }
        for (model in models) {
            if (!CollectionUtil.isNullOrEmpty(model.selectedSeats)) {
                val keys: MutableSet<Int?> = model.selectedSeats.keys
                for (key in keys) {
                    val seat: SeatSelectionEvent? = model.selectedSeats[key]
                    if (seat != null
                        && seat.viewModel != null
                        && isSeat(seat.viewModel.seatProperties)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun isSeat(
        properties: THYProperties?
    ): Boolean {
        // Tests only the exit flag of the properties; null properties give false.
        return properties != null && properties.isExit
    }

    private fun isPassengerChild(code: PassengerTypeCode): Boolean {
        return PassengerTypeUtil.isChild(code)
    }

    @JvmStatic
    fun isPassengerSeatedToSeat(
        passengerIndex: Int,
        viewModel: SeatViewModel?
    ): Boolean {
        return viewModel != null && viewModel.seatedPassengerIndex != null &&
                viewModel.seatedPassengerIndex == passengerIndex
    }

    /**
     * Children take precedence over PETC selection. Children need a non-exit seat that is not
     * marked not-for-young, not-for-child or bassinet. For PETC the seat must not be marked
     * not-for-petc. Otherwise a passenger without an infant can take the seat, and one with an
     * infant can take exit seats or seats not marked not-for-infant.
     */
    private fun isSeatAvailableForPassenger(
        properties: THYProperties, passengerTypeCode: PassengerTypeCode?,
        availableForInfant: Boolean,
        isPetcSelection: Boolean
    ): Boolean {
        if (passengerTypeCode != null && isPassengerChild(passengerTypeCode)) {
            return !properties.isExit && seatIsAvailableForChild(properties)
        } else if (isPetcSelection) {
            return !properties.isNotForPetc
        } else {
            return !availableForInfant || properties.isExit || !properties.isNotForInfant
        }
    }

    /**
     * The seat type must be USABLE or LEAST_PREFERABLE. In addition, unless
     * shouldCheckSeatProperties is true, the seat needs a money or mile fare. Example:
     * shouldCheckSeatProperties false with both fares null means the seat is blocked.
     */
    private fun isSeatNotBlocked(fare: THYFare?, favMileFare: THYFare?, seatType: SeatInformation?, shouldCheckSeatProperties: Boolean): Boolean {
        return (shouldCheckSeatProperties || fare != null || favMileFare != null) && (seatType === SeatInformation.USABLE || seatType === SeatInformation.LEAST_PREFERABLE)
    }

    /**
     * True at the first passenger in any option who has a seat number.
     */
    private fun isSeatSelectedAnyOption(optionList: ArrayList<THYOriginDestinationOption?>?): Boolean {
        if (CollectionUtil.isNullOrEmpty(optionList)) return false
        for (option in optionList!!) {
            if (option!!.airTravellerList != null) {
                for (passenger in option.airTravellerList) {
                    if (passenger.identifier != null && !TextUtils.isEmpty(passenger.identifier.seatNumber)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * With check true, the result is false as soon as an exit-sell option has an extra-seat
     * passenger with no extra seat number, and true otherwise. With check false, the result is
     * true when an exit-sell option has any passenger with a seat number. A null or empty list
     * gives false in both modes.
     */
    fun isSeatSelectedExtraSeatOption(
        optionList: ArrayList<THYOriginDestinationOption?>?,
        check: Boolean
    ): Boolean {
        if (CollectionUtil.isNullOrEmpty(optionList)) {
            return false
        }

        var isSelected = false
        if (optionList != null) {
            loop@ for (option in optionList) {
                val passengers = option?.airTravellerList
                if (passengers != null) {
                    for (passenger in passengers) {
                        if (check) {
                            if (option.isExitSellEnable && passenger.isHasExtraSeat
                                && (passenger.extraSeatPassengerIdentifier == null
                                        || TextUtils.isEmpty(
                                    passenger.extraSeatPassengerIdentifier.seatNumber
                                ))
                            ) {
                                return false
                            }
                        } else if (option.isExitSellEnable && passenger.identifier != null
                            && !TextUtils.isEmpty(passenger.identifier.seatNumber)
                        ) {
                            isSelected = true
                            break@loop
                        }
                    }
                }
            }
        }

        return if (!check) isSelected else true
    }

    /**
     * Single-option form of isSeatSelectedAnyOption.
     */
    @JvmStatic
    fun isSeatSelectedOption(option: THYOriginDestinationOption): Boolean {
        val optionList = ArrayList<THYOriginDestinationOption?>()
        optionList.add(option)
        return isSeatSelectedAnyOption(optionList)
    }

    /**
     * True only when the rules entry for the key exists and allows seat selection. An empty map or
     * key gives false.
     */
    fun isSeatSelectionFreeForMiniRules(miniRulesKey: String?, miniRulesMap: Map<String?, MiniRulesInfo?>?): Boolean {
        if (CollectionUtil.isNullOrEmpty(miniRulesMap) || TextUtils.isEmpty(miniRulesKey)) {
            return false
        }
        if (miniRulesMap != null && miniRulesMap.containsKey(miniRulesKey)) {
            val miniRules: MiniRulesInfo? = miniRulesMap[miniRulesKey]
            return miniRules != null && miniRules.isSeatSelection
        }
        return false
    }

    /**
     * Resets the cell to free and selectable. The background comes from thySeat.properties, not
     * seatProperties, so the cell must hold a thySeat. A null cell is ignored.
     */
    @JvmStatic
    fun removeAssignmentFromSeat(viewModel: SeatViewModel?) {
        viewModel?.let {
            it.isSelectable = true
            it.setHasSeatedPassenger(false)
            it.passengerInitials = null
            it.seatedPassengerIndex = null
            it.drawableRes = SeatViewUtil.getSeatBackgroundResource(it.thySeat.properties)
        }

    }

    /**
     * Frees the cell picked for the segment but leaves the selection event on the passenger. The
     * returned position lets the caller refresh that cell; -1 means nothing was picked.
     */
    @JvmStatic
    fun removePreviousAssignment(viewModel: ExitPassengerViewModel, segmentIndex: Int?): Int {
        val selectedSeat = viewModel.getSelectedSeatForSegment(segmentIndex!!)
        if (selectedSeat != null) {
            removeAssignmentFromSeat(selectedSeat.viewModel)

            return selectedSeat.position // return unselected position
        }

        return -1
    }

    /**
     * Hides the number first and then frees the cell. removeAssignmentFromSeat sets the background
     * again from thySeat.
     */
    private fun hideSeatViewModel(viewModel: SeatViewModel) {
        hideSeatNumber(viewModel)
        removeAssignmentFromSeat(viewModel)
    }

    /**
     * The extra seat of the current selection event is used first. Otherwise the extra-seat map
     * entry under key 0 is looked up in the grid by seat number, whatever segmentIndex is. Returns
     * the freed position, or -1.
     */
    fun removePreviousAssignmentExtraSeat(
        viewModel: ExitPassengerViewModel,
        seats: List<SeatViewModel>, segmentIndex: Int?
    ): Int {
        val selectedSeat = viewModel.getSelectedSeatForSegment(segmentIndex!!)
        if (selectedSeat?.extraSeatViewModel != null) {
            hideSeatViewModel(selectedSeat.extraSeatViewModel)
            return selectedSeat.extraSeatPosition
        } else if (!CollectionUtil.isNullOrEmpty(viewModel.extraSeat) && viewModel.extraSeat.containsKey(
                0
            )
        ) {
            val extraSeatPosition: Int = getSeatViewModelPositionBySeatNumber(
                seats,
                viewModel.getExtraSeat(0)
            )
            hideSeatViewModel(seats[extraSeatPosition])
            return extraSeatPosition
        }

        return -1
    }

    @JvmStatic
    fun removeExtraSeatFromEvent(selectionEvent: SeatSelectionEvent?): Int {
        if (selectionEvent != null && selectionEvent.extraSeatViewModel != null) {
            hideSeatViewModel(selectionEvent.extraSeatViewModel)
            return selectionEvent.extraSeatPosition
        }
        return -1
    }

    /**
     * Drops this passenger's picked seat for the segment from the overlay map so that it no longer
     * shows as taken. passengerIndex is only checked for emptiness. An empty seat name leaves the
     * map unchanged.
     */
    fun removeUnselectableSeat(
        unSelectableSeats: HashMap<String?, SeatViewModel?>,
        viewModel: ExitPassengerViewModel?,
        passengerIndex: String?, segmentIndex: Int?
    ) {
        if (viewModel != null && !CollectionUtil.isNullOrEmpty(unSelectableSeats) && !TextUtils.isEmpty(
                passengerIndex
            )
        ) {
            val seatName = viewModel.getSelectedSeatName(segmentIndex!!)

            if (TextUtils.isEmpty(seatName)) return

            unSelectableSeats.remove(seatName)
        }
    }

    private fun seatIsAvailableForChild(properties: THYProperties): Boolean {
        return !properties.isNotForYoung && !properties.isNotForChild && !properties.isBasinet
    }

    /**
     * The first loop maps seat numbers recorded for the segment to their passengers; if two
     * passengers share a number, the later one wins. The second loop finds matching seat cells,
     * flags them as assigned and builds an event that includes the extra seat when it is found.
     * Outside preview mode it reassigns the passenger. The positions of matched cells are
     * returned.
     */
    private fun setAssignedSeatsOnViewModels(
        viewModels: List<SeatViewModel>, passengerViewModels: List<ExitPassengerViewModel>,
        segmentIndex: Int, isPreviewMode: Boolean
    ): ArrayList<Int> {
        val freeSeats = HashMap<String?, BasePassengerViewModel>()
        for (passenger in passengerViewModels) {
            if (passenger.seats != null && passenger.seats.containsKey(segmentIndex)) {
                freeSeats[passenger.seats[segmentIndex]] = passenger
            }
        }

        val selectedPositions = ArrayList<Int>()
        for (i in 0 until viewModels.size) {
            val model = viewModels[i]
            if (model.isSeat && freeSeats.containsKey(model.text)) {
                // Removing the entry means each seat number matches only its first cell. The cast
                // holds because the map is filled only from ExitPassengerViewModel instances.
                val pvm = freeSeats.remove(model.text) as ExitPassengerViewModel
                model.isAssignedSeat = true
                model.assignedPassengerIndex = pvm.passengerIndex

                val event = SeatSelectionEvent(i, model)
                if (!TextUtils.isEmpty(pvm.getExtraSeat(segmentIndex))) {
                    val extraSeatPos: Int = getSeatViewModelPositionBySeatNumber(
                        viewModels,
                        pvm.getExtraSeat(segmentIndex)
                    )
                    if (extraSeatPos != -1) {
                        event.extraSeatViewModel = viewModels[extraSeatPos]
                        event.extraSeatPosition = extraSeatPos
                    }
                }
                if (!isPreviewMode) {
                    assignSeatToPassenger(pvm, event, segmentIndex)
                }
                selectedPositions.add(i)
            }
        }
        return selectedPositions
    }

    /**
     * Cells with empty text are skipped, so a null or empty seatNumber always gives -1.
     */
    fun getSeatViewModelPositionBySeatNumber(seats: List<SeatViewModel>, seatNumber: String?): Int {
        if (CollectionUtil.isNullOrEmpty(seats)) {
            return -1
        }

        var i = 0
        for (s in seats) {
            if (s.isSeat && !TextUtils.isEmpty(s.text) && TextUtils.equals(
                    s.text,
                    seatNumber
                )
            ) {
                return i
            }
            ++i
        }

        return -1
    }

    /**
     * Stores the fare directly on the flight's option. The cast throws if flight is another type.
     */
    @JvmStatic
    fun setSeatFareToFlight(
        viewModel: SeatFlightViewModel,
        fare: THYFare?
    ) {
        (viewModel.flight as THYOriginDestinationOption).exitSeatOptionTotalFare = fare
    }

    /**
     * Copies occupancy, initials, passenger index and properties from the overlay with the same
     * seat number. Overlays for main seats carry no properties, so such cells lose theirs and
     * configureSeatViewModelsForPassenger then skips them.
     */
    private fun setSeatedToSeatViewModel(
        seat: SeatViewModel,
        assignedPassengerHashMap: HashMap<String?, SeatViewModel?>?
    ) {
        if (CollectionUtil.isNullOrEmpty(assignedPassengerHashMap)) {
            return
        }

        val ovm = assignedPassengerHashMap?.get(seat.text)
        if (ovm != null) {
            seat.setHasSeatedPassenger(ovm.hasSeatedPassenger())
            seat.passengerInitials = ovm.passengerInitials
            seat.assignedPassengerIndex = ovm.assignedPassengerIndex
            seat.seatProperties = ovm.seatProperties
        }
    }

    /**
     * Looks up the passenger view model at the given position and uses its passengerIndex as an
     * rph to find the traveller. The seat number and properties are written onto the traveller's
     * identifier, the extra seat onto the extra-seat identifier, and exit sell is switched on for
     * the option.
     */
    @JvmStatic
    fun setSelectedSeatsToPassenger(
        viewModel: SeatFlightViewModel,
        seatSelectionEvent: SeatSelectionEvent,
        passengerViewModelIndex: Int
    ) {
        val selectedOption = viewModel.flight as THYOriginDestinationOption
        val airTravelers = selectedOption.airTravellerList
        if (CollectionUtil.isNullOrEmpty(airTravelers)) {
            return
        }

        val rph: String? =
            (viewModel.passengerViewModels[passengerViewModelIndex] as ExitPassengerViewModel).passengerIndex.toString()

        for (airTraveler in airTravelers) {
            if (TextUtils.equals(airTraveler.rph, rph) && seatSelectionEvent.viewModel != null) {
                airTraveler.identifier.seatNumber = seatSelectionEvent.viewModel.text
                setSeatPropertiesToPassengerIdentifier(
                    airTraveler,
                    seatSelectionEvent.viewModel
                )

                if (seatSelectionEvent.extraSeatViewModel != null) {
                    setSeatPropertiesToExtraSeatPassengerIdentifier(
                        airTraveler,
                        seatSelectionEvent.extraSeatViewModel
                    )
                }
                (viewModel.flight as THYOriginDestinationOption).isExitSellEnable = true
            }
        }
    }

    /**
     * Missing identifier, cabin element and seat objects are created first. isSelectable copies
     * the cell's occupied flag. With onlyFareAmount and a known occupant, the fare is looked up
     * again for that occupant, because seatFare was resolved for the passenger the grid was built
     * for. The seat number itself is not set here.
     */
    private fun setSeatPropertiesToPassengerIdentifier(
        passenger: THYTravelerPassenger,
        viewModel: SeatViewModel,
        onlyFareAmount: Boolean = false,
    ) {
        if (passenger.identifier == null) passenger.identifier = THYPassengerIdentifier()
        if (passenger.identifier.cabinElement == null) {
            passenger.identifier.cabinElement = THYCabinElement()
        }

        if (passenger.identifier.cabinElement.seat == null) {
            passenger.identifier.cabinElement.seat = THYSeat()
        }

        passenger.identifier.cabinElement.seat.isSelectable = viewModel.hasSeatedPassenger()
        passenger.identifier.cabinElement.seat.properties =
            viewModel.seatProperties ?: viewModel.thySeat.properties

        if (onlyFareAmount && viewModel.seatedPassengerIndex != null && viewModel.thySeat != null && viewModel.thySeat.passengerSeatFareList != null) {
            passenger.identifier.cabinElement.seat.baseFare =
                getPassengerIndexSeatFare(viewModel.seatedPassengerIndex.toString(), viewModel.thySeat.passengerSeatFareList)
        } else
            passenger.identifier.cabinElement.seat.baseFare = viewModel.seatFare

        passenger.identifier.cabinElement.seat.extension = viewModel.extension
    }

    /**
     * Unlike the main-seat writer, this sets the seat number both on the identifier and on its
     * inner seat, and always takes the cell's seatFare.
     */
    private fun setSeatPropertiesToExtraSeatPassengerIdentifier(
        passenger: THYTravelerPassenger,
        viewModel: SeatViewModel
    ) {
        if (passenger.extraSeatPassengerIdentifier == null) {
            passenger.extraSeatPassengerIdentifier = THYPassengerIdentifier()
        }

        if (passenger.extraSeatPassengerIdentifier.cabinElement == null) {
            passenger.extraSeatPassengerIdentifier.cabinElement = THYCabinElement()
        }

        if (passenger.extraSeatPassengerIdentifier.cabinElement.seat == null) {
            passenger.extraSeatPassengerIdentifier.cabinElement.seat = THYSeat()
        }

        passenger.extraSeatPassengerIdentifier.cabinElement.seat.seatNumber = viewModel.text
        passenger.extraSeatPassengerIdentifier.cabinElement.seat.isSelectable =
            viewModel.hasSeatedPassenger()
        passenger.extraSeatPassengerIdentifier.seatNumber = viewModel.text
        passenger.extraSeatPassengerIdentifier.cabinElement.seat.properties =
            viewModel.seatProperties ?: viewModel.thySeat.properties
        passenger.extraSeatPassengerIdentifier.cabinElement.seat.baseFare = viewModel.seatFare
        passenger.extraSeatPassengerIdentifier.cabinElement.seat.extension = viewModel.extension
    }

    /**
     * Writes the cell back to the first traveller whose extra seat number equals the cell text. It
     * does nothing when the flight is not a THYOriginDestinationOption or has no travellers.
     */
    private fun setExtraSeatPropertiesToPassenger(viewModel: SeatFlightViewModel?, vm: SeatViewModel?) {
        if (vm == null || viewModel == null || viewModel.flight == null ||
            viewModel.flight !is THYOriginDestinationOption
        ) {
            return
        }

        if (CollectionUtil.isNullOrEmpty((viewModel.flight as THYOriginDestinationOption).airTravellerList)) return
        for (passenger in (viewModel.flight as THYOriginDestinationOption).airTravellerList
        ) {
            val isExtraSeatPassenger: Boolean =
                passenger.extraSeatPassengerIdentifier != null && TextUtils.equals(
                    passenger.extraSeatPassengerIdentifier.seatNumber,
                    vm.text
                )
            if (isExtraSeatPassenger) {
                setSeatPropertiesToExtraSeatPassengerIdentifier(passenger, vm)
                break
            }
        }
    }

    /**
     * Writes the cell back to the first traveller whose main seat number equals the cell text,
     * re-resolving the fare for the occupant.
     */
    private fun setSeatPropertiesToPassenger(viewModel: SeatFlightViewModel?, vm: SeatViewModel?) {
        if (vm == null || viewModel == null || viewModel.flight == null ||
            viewModel.flight !is THYOriginDestinationOption
        ) {
            return
        }


        if (CollectionUtil.isNullOrEmpty((viewModel.flight as THYOriginDestinationOption).airTravellerList)) return
        for (passenger in (viewModel.flight as THYOriginDestinationOption).airTravellerList
        ) {
            val isSelectedSeatPassenger: Boolean =
                passenger.identifier != null && TextUtils.equals(
                    passenger.identifier.seatNumber,
                    vm.text
                )
            if (isSelectedSeatPassenger) {
                setSeatPropertiesToPassengerIdentifier(passenger, vm, true)

                // the same seat is also recorded as the passenger's extra seat
                if (passenger.extraSeatPassengerIdentifier != null && TextUtils.equals(
                        passenger.extraSeatPassengerIdentifier.seatNumber,
                        vm.text
                    )) {
                    setSeatPropertiesToExtraSeatPassengerIdentifier(passenger, vm)
                }
                break
            }
        }
    }

    @JvmStatic
    fun showSeatNumber(selectionEvent: SeatSelectionEvent) {
        showSeatNumber(selectionEvent.viewModel)
    }

    /**
     * Shows the seat number on the selected background. hideSeatNumber restores the property-based
     * look.
     */
    @JvmStatic
    fun showSeatNumber(viewModel: SeatViewModel) {
        viewModel.drawableRes = R.drawable.ic_seat_selected
        viewModel.setShowSeatText(true)
    }

    /**
     * Builds a flat list for the flight detail screen. Each segment gets a header, then a refund
     * warning for each refundable entry on that segment that includes a seated passenger, then one
     * row per seated traveller. segmentOrder counts segments across all options, starting at 1.
     */
    fun getSeatDetail(
        seatedPassengers: Map<String, THYTravelerPassenger>,
        isTicketed: Boolean,
        canBuySeat: Boolean,
        isManageBooking: Boolean,
        optionList: List<THYOriginDestinationOption?>?,
        refundableSeatList: ArrayList<THYRefundableSeatInfo>?,
        listener: OnPassengerSeatEditListener?,
        refundListener: OnPassengerSeatRefundListener?
    ): ArrayList<FlightDetailSeatItem>? {
        if (CollectionUtil.isNullOrEmpty(optionList) ||
            CollectionUtil.isNullOrEmpty(
                seatedPassengers
            )
        ) {
            return null
        }
        val seatList = ArrayList<FlightDetailSeatItem>()
        var segmentOrder = 1
        if (optionList != null) {
            for (option in optionList) {
                // An option without travellers or segments ends the whole build and returns the
                // rows made so far.
                if (CollectionUtil.isNullOrEmpty(option?.airTravellerList) ||
                    CollectionUtil.isNullOrEmpty(option?.segments)
                ) {
                    return seatList
                }
                for (segment in option!!.segments) {
                    val item = FlightDetailSeatItem()
                    item.isHeader = true
                    item.setOrder(segmentOrder)
                    item.rph = segment.rph
                    item.departureAirport = segment.departureAirportCode
                    item.arrivalAirport = segment.arrivalAirportCode
                    item.setDepartureDateTime(segment.departureDate)
                    item.setArrivalDateTime(segment.arrivalDate)
                    item.departureCity = segment.departureCity
                    item.arrivalCity = segment.arrivalCity
                    item.setExitSellMessage(option.exitSellMessage)
                    item.setListener(listener)
                    item.isManageBooking = isManageBooking
                    seatList.add(item)

                    if (refundableSeatList != null) {
                        for (refundableSeat in refundableSeatList) {
                            val isRefundableflight =
                                refundableSeat.flightRph == segment.rph && !CollectionUtil.isNullOrEmpty(
                                    refundableSeat.passengerSeatList
                                )

                            if (isRefundableflight) {
                                var isFlightHaveRefundablePassengers = false
                                // The loop stops at the first EMD whose traveller is seated, which
                                // is enough to show the warning.
                                for (emd in refundableSeat.passengerSeatList!!) {
                                    isFlightHaveRefundablePassengers =
                                        seatedPassengers.containsKey(emd.travelerRph)

                                    if (isFlightHaveRefundablePassengers) break
                                }

                                if (isFlightHaveRefundablePassengers) {
                                    val refundWarning = FlightDetailSeatItem()
                                    refundWarning.isRefundWarning = true
                                    refundWarning.rph = segment.rph
                                    refundWarning.refundListener = refundListener
                                    refundWarning.isManageBooking = isManageBooking
                                    seatList.add(refundWarning)
                                }
                            }
                        }
                    }

                    for (passenger in option.airTravellerList) {
                        if (seatedPassengers.containsKey(passenger.rph)) {
                            val viewModel: FlightDetailSeatItem = getFlightDetailItem(
                                passenger,
                                segmentOrder,
                                segment.rph,
                                option.exitSellMessage,
                                isTicketed,
                                listener,
                                option.isExitSellEnable,
                                canBuySeat,
                                isManageBooking
                            )
                            seatList.add(viewModel)
                        }
                    }


                    segmentOrder++
                }
            }
        }
        return seatList
    }

    /**
     * Only the segment whose rph equals the refundable flightRph gets rows. For each traveller
     * with an EMD there, a seat row is added when the traveller is seated, always followed by a
     * fare row that carries the EMD. A null or empty option list or passenger map returns null.
     */
    fun getRefundSeatDetail(
        seatedPassengers: Map<String, THYTravelerPassenger>?,
        isTicketed: Boolean,
        canBuySeat: Boolean,
        isManageBooking: Boolean,
        optionList: List<THYOriginDestinationOption?>?,
        viewModels: List<THYTravelerPassenger?>?,
        refundableSeatList: THYRefundableSeatInfo
    ): ArrayList<FlightDetailSeatItem>? {
        if (CollectionUtil.isNullOrEmpty(optionList) ||
            CollectionUtil.isNullOrEmpty(
                seatedPassengers
            )
        ) {
            return null
        }
        val seatList = ArrayList<FlightDetailSeatItem>()
        var segmentOrder = 1
        if (optionList != null) {
            for (option in optionList) {
                for (segment in option!!.segments) {
                    if (segment.rph == refundableSeatList.flightRph) {
                        val item = FlightDetailSeatItem()
                        item.isHeader = true
                        item.setOrder(segmentOrder)
                        item.rph = segment.rph
                        item.departureAirport = segment.departureAirportCode
                        item.arrivalAirport = segment.arrivalAirportCode
                        item.setDepartureDateTime(segment.departureDate)
                        item.setArrivalDateTime(segment.arrivalDate)
                        item.departureCity = segment.departureCity
                        item.arrivalCity = segment.arrivalCity
                        item.setExitSellMessage(option.exitSellMessage)
                        item.isManageBooking = isManageBooking
                        seatList.add(item)

                        // When fewer view models than option travellers are given, rows are
                        // limited to those view models. Example: 3 travellers and 1 view model
                        // give rows for that one traveller only.
                        var userList: List<THYTravelerPassenger?>? = option.airTravellerList
                        if (!CollectionUtil.isNullOrEmpty(option.airTravellerList) && !CollectionUtil.isNullOrEmpty(
                                viewModels
                            ) &&
                            viewModels!!.size < option.airTravellerList.size
                        ) {
                            userList = viewModels
                        } else if (CollectionUtil.isNullOrEmpty(option.airTravellerList)) {
                            userList = viewModels
                        }

                        for (passenger in option.airTravellerList) {
                            for (viewModel in userList!!) {
                                if (passenger.rph == viewModel!!.rph &&
                                    refundableSeatList.passengerSeatList != null
                                ) {
                                    for (emd in refundableSeatList.passengerSeatList) {
                                        if (emd.travelerRph == passenger.rph) {

                                            var viewModel = FlightDetailSeatItem()

                                            if (CollectionUtil.isNullOrEmpty(seatedPassengers) || seatedPassengers!!.containsKey(
                                                    passenger.rph
                                                )
                                            ) {
                                                viewModel = getFlightDetailItem(
                                                    passenger, segmentOrder, segment.rph,
                                                    option.exitSellMessage, isTicketed, null,
                                                    option.isExitSellEnable, canBuySeat,
                                                    isManageBooking
                                                )
                                                seatList.add(viewModel)
                                            }


                                            viewModel = FlightDetailSeatItem()
                                            viewModel.isFare = true
                                            viewModel.thySeatEmd = emd
                                            seatList.add(viewModel)
                                        }
                                    }
                                }
                            }
                        }

                        segmentOrder++
                    }
                }
            }
        }
        return seatList
    }

    /**
     * Check-in form of the refund list. Segments are matched by their index string against
     * flightRph, and passengers by their index. The seat number comes from selectedSeats keyed by
     * passenger index and is empty when absent. The exit-sell flag is passed as true.
     */
    fun getRefundSeatDetailForCheckin(
        seatedPassengers: Map<String, THYPassenger?>?,
        isTicketed: Boolean,
        canBuySeat: Boolean,
        isManageBooking: Boolean,
        optionList: List<THYOriginDestinationFlight?>?,
        viewModels: List<THYPassenger?>,
        refundableSeatList: THYRefundableSeatInfo,
        selectedSeats: HashMap<Int, SeatViewModel?>
    ): java.util.ArrayList<FlightDetailSeatItem>? {
        if (optionList.isNullOrEmpty() ||
            seatedPassengers.isNullOrEmpty()
        ) {
            return null
        }
        val seatList = ArrayList<FlightDetailSeatItem>()
        var segmentOrder = 1
        if (optionList != null) {
            for (option in optionList) {
                for (segment in option!!.segments) {
                    if (segment.index.toString() == refundableSeatList.flightRph) {
                        val item = FlightDetailSeatItem()
                        item.isHeader = true
                        item.setOrder(segmentOrder)
                        item.rph = segment.rph
                        item.departureAirport = segment.departureAirportCode
                        item.arrivalAirport = segment.arrivalAirportCode
                        item.setDepartureDateTime(segment.departureDate)
                        item.setArrivalDateTime(segment.arrivalDate)
                        item.departureCity = segment.departureCity
                        item.arrivalCity = segment.arrivalCity
                        item.setExitSellMessage(option.seatingMessage)
                        item.isManageBooking = isManageBooking
                        seatList.add(item)

                        for (passenger in viewModels) {

                            val passengerSeatList = refundableSeatList.passengerSeatList
                            if (passengerSeatList != null) {
                                for (emd in passengerSeatList) {

                                    if (emd.travelerRph == passenger!!.index.toString()) {

                                        var viewModel = FlightDetailSeatItem()

                                        if (CollectionUtil.isNullOrEmpty(seatedPassengers) || seatedPassengers!!.containsKey(
                                                passenger.index.toString()
                                            )
                                        ) {

                                            val passengerSeat = selectedSeats[passenger.index]

                                            val seatNumber = passengerSeat?.text ?: ""
                                            viewModel = getFlightDetailItem(
                                                passenger, segmentOrder, segment.index.toString(),
                                                option.seatingMessage, isTicketed, null,
                                                true, isManageBooking, seatNumber
                                            )
                                            seatList.add(viewModel)
                                        }


                                        viewModel = FlightDetailSeatItem()
                                        viewModel.isFare = true
                                        viewModel.thySeatEmd = emd
                                        seatList.add(viewModel)
                                    }
                                }
                            }

                        }

                        segmentOrder++

                    }
                }
            }
        }
        return seatList
    }

    /**
     * Turns refunded EMD entries into name rows, one row per entry whose traveller rph is in the
     * map. Entries for unknown travellers are skipped, and a repeated rph gives repeated rows.
     */
    fun getRefundedPassengersViewModel(
        seatedPassengers: Map<String, THYTravelerPassenger>?,
        resultList: ArrayList<THYSeatEmd>?
    ): ArrayList<FlightDetailSeatItem> {
        val viewModels = ArrayList<FlightDetailSeatItem>()
        if (resultList != null) {
            for (resSeatItem in resultList) {
                val isContains =
                    seatedPassengers != null && seatedPassengers.containsKey(resSeatItem.travelerRph)
                if (isContains) {
                    seatedPassengers!![resSeatItem.travelerRph]?.let { passengerContact ->
                        val viewModel = FlightDetailSeatItem()
                        viewModel.shortName = passengerContact.firstChars
                        viewModel.fullName = passengerContact.nameModel.fullName
                        viewModels.add(viewModel)
                    }
                }
            }
        }

        return viewModels
    }

    /**
     * Same mapping as getRefundedPassengersViewModel, for check-in THYPassenger entries.
     */
    fun getRefundedPassengersViewModelForCheckin(
        seatedPassengers: Map<String, THYPassenger>?,
        resultList: ArrayList<THYSeatEmd>?
    ): java.util.ArrayList<FlightDetailSeatItem> {
        val viewModels = java.util.ArrayList<FlightDetailSeatItem>()
        if (resultList != null) {
            for (resSeatItem in resultList) {
                val isContains =
                    seatedPassengers != null && seatedPassengers.containsKey(resSeatItem.travelerRph)
                if (isContains) {
                    seatedPassengers!![resSeatItem.travelerRph]?.let { passengerContact ->
                        val viewModel = FlightDetailSeatItem()
                        viewModel.shortName = passengerContact.firstChars
                        viewModel.fullName = passengerContact.nameModel.fullName
                        viewModels.add(viewModel)
                    }
                }
            }
        }

        return viewModels
    }

    /**
     * Builds one traveller row. For an exit-sell, non-infant traveller, an empty seat shows NA
     * with Unassigned and a set seat shows Edit. Otherwise the row shows UnsuitableSeat. An extra
     * seat is appended after a dash, so "12A" with extra "12B" reads "12A-12B". Seat values are
     * filled only when the identifier exists.
     */
    private fun getFlightDetailItem(
        passenger: THYTravelerPassenger, segmentOrder: Int,
        segmentRph: String,
        optionMessage: String?,
        isTicketed: Boolean,
        listener: OnPassengerSeatEditListener?,
        isExitSell: Boolean,
        isCanBuySeatEnabled: Boolean,
        isManageBooking: Boolean
    ): FlightDetailSeatItem {
        val item = FlightDetailSeatItem()
        item.shortName = passenger.firstChars
        item.fullName = passenger.nameModel.fullName
        item.setOrder(segmentOrder)
        item.rph = segmentRph
        val isInfant = passenger.passengerTypeCode == PassengerTypeCode.INF
        item.isInfant = isInfant
        item.passengerIndex = passenger.index.toInt()
        item.setExitSellMessage(optionMessage)
        item.setBusinessUpgraded((passenger.isBusinessUpgraded))
        item.isTicketed = isTicketed
        item.setListener(listener)
        // The warning is shown only for non-infant travellers on exit-sell options with a ticketed
        // booking.
        item.setWarning(!isInfant && isExitSell && isTicketed)
        item.isManageBooking = isManageBooking
        val passengerIdentifier = passenger.identifier
        val extraSeatIdentifier = passenger.extraSeatPassengerIdentifier
        if (passenger.identifier != null) {
            if (!isInfant && isExitSell) {
                if (TextUtils.isEmpty(passengerIdentifier.seatNumber)) {
                    item.seatNumber = Strings.getString(R.string.NA)
                    item.seatEditTitle = Strings.getStringHtml(R.string.Unassigned)
                } else {
                    item.seatNumber = passengerIdentifier.seatNumber
                    item.seatEditTitle = Strings.getStringHtml(R.string.Edit)
                }
            } else {
                item.seatNumber =
                    if (TextUtils.isEmpty(passengerIdentifier.seatNumber)) Strings.getString(R.string.NA) else passengerIdentifier.seatNumber
                item.seatEditTitle = Strings.getStringHtml(R.string.UnsuitableSeat)
            }

            if (extraSeatIdentifier != null && extraSeatIdentifier.seatNumber.isNotNullAndEmpty()) {
                item.seatNumber = item.seatNumber + "-" + extraSeatIdentifier.seatNumber
            }

            // Extra-seat travellers get the amount text that PriceUtil.getSpannableAmount gives
            // for null, not their seat fare.
            if (passenger.isHasExtraSeat) {
                item.price = PriceUtil.getSpannableAmount(null).toString()
            } else {
                item.price = PriceUtil.getSpannableAmount(passengerIdentifier.seatFare).toString()
            }
            item.setCanBuySeat(passengerIdentifier.isCanBuySeat)
            // The edit action needs both the identifier allowing purchase and the caller enabling
            // it.
            item.setEditVisible(
                passengerIdentifier.isCanBuySeat && isCanBuySeatEnabled)

            item.seatProperties =
                SeatViewUtil.getSeatPropertiesFromCabinElement(passengerIdentifier.cabinElement)
        }
        return item
    }

    /**
     * Check-in row: no price, properties or purchase flags; the seat number text is taken as
     * given.
     */
    private fun getFlightDetailItem(
        passenger: THYPassenger, segmentOrder: Int,
        segmentRph: String,
        optionMessage: String?,
        isTicketed: Boolean,
        listener: OnPassengerSeatEditListener?,
        isExitSell: Boolean,
        isManageBooking: Boolean,
        seatNumber: String
    ): FlightDetailSeatItem {
        val item = FlightDetailSeatItem()
        item.shortName = passenger.firstChars
        item.fullName = passenger.nameModel.fullName

        item.setOrder(segmentOrder)
        item.rph = segmentRph

        val isInfant = passenger.passengerTypeCode == PassengerTypeCode.INF

        item.isInfant = isInfant
        item.passengerIndex = passenger.index.toInt()
        item.setExitSellMessage(optionMessage)
        item.isTicketed = isTicketed
        item.setListener(listener)
        item.setWarning(!isInfant && isExitSell && isTicketed)
        item.isManageBooking = isManageBooking

        item.seatNumber = seatNumber

        return item
    }


    /**
     * From accessibility, the PNR is left unset; every other field is copied as given.
     */
    fun createSeatSellConversionRequest(
        fromAccessibility: Boolean, selectedIIBCanceledPnr: String?,
        tripType: String?, addInfo: ArrayList<THYOriginDestinationInformation?>,
        passengerList: ArrayList<THYTravelerPassenger?>,
        sourceType: String?,
        currency: String?,
        moduleType: ModuleType?, promoCode: String?,
        airPassengerList: List<AirPassengerModel?>?
    ): GetSeatSellConversionRequest {
        val request = GetSeatSellConversionRequest()
        if (!fromAccessibility) {
            request.pnr = selectedIIBCanceledPnr
        }

        request.tripType = tripType
        request.addInfoList(addInfo)
        request.airTravelerList = passengerList
        request.sourceType = sourceType
        request.currency = currency
        request.promoCode = promoCode
        request.moduleType = moduleType
        request.passengerETicketInfoList = airPassengerList

        return request
    }

    /**
     * Same request with no promo code.
     */
    fun createGetSeatSellInfoRequest(
        referenceId: String?,
        lastName: String?,
        includeUnchargable: Boolean,
        sourceType: String?,
        moduleType: String?,
        passengerList: List<AirPassengerModel?>?
    ): GetSeatSellRequest {
        return createGetSeatSellInfoRequest(referenceId, lastName, includeUnchargable, sourceType, moduleType, null, passengerList)
    }
    /**
     * The promo code is set only when non-null, so an empty string is still sent.
     */
    fun createGetSeatSellInfoRequest(
        referenceId: String?,
        lastName: String?,
        includeUnchargable: Boolean,
        sourceType: String?,
        moduleType: String?,
        promoCode: String?,
        passengerList: List<AirPassengerModel?>?
    ): GetSeatSellRequest {
        val request = GetSeatSellRequest()
        request.setReferenceId(referenceId)
        request.setLastName(lastName)
        request.setIncludeUnchargable(includeUnchargable)
        request.setSourceType(sourceType)
        request.setModuleType(moduleType)
        if (promoCode != null)
            request.setPromoCode(promoCode)
        request.setPassengerETicketInfoList(passengerList)
        return request
    }

    /**
     * The other-airline reference is set only when non-empty. The PNR, option list and reservation
     * date are always set.
     */
    fun createAssignSeatRequest(
        pnr: String?, optionList: ArrayList<THYOriginDestinationOption>,
        jsonCabinElementList: String?,
        otherAirlineBookingReferenceId: String?,
        reservationDate: String?
    ): GetAssignSeatRequest {
        val request = GetAssignSeatRequest()
        request.setPnr(pnr)
        request.setOptionList(optionList)
        if (!otherAirlineBookingReferenceId.isNullOrEmpty()) {
            request.setOtherAirlineBookingReferenceId(otherAirlineBookingReferenceId)
        }
        request.setReservationDate(reservationDate)
        return request
    }

    /**
     * Fills the given base request in place and returns it. Null fields of request become null
     * values, but from the isTicketed check on, request must be non-null because of the !!.
     * Traveller lists are stripped from every option list before sending.
     */
    fun createPaymentRequest(
        request: PageDataSeat?,
        moduleType: ModuleType?,
        requestBase: GetPaymentBaseRequest,
        flowStarterModule: FlowStarterModule?
    ): GetPaymentBaseRequest {
        if (request?.changeType != null) {
            requestBase.setChangeType(request.changeType)
        }
        requestBase.setPnrNo(request?.pnr)
        requestBase.setCancelPriceList(request?.cancelPricesItem)
        requestBase.setTicketed(request != null && request.isTicketed)
        requestBase.setAirTravelerList(request?.addedPassengers)
        requestBase.setEmdInfos(request?.allEMDinfo)
        // For an IRR change, the current options are the suggested-inclusive list. Otherwise
        // currentFlights is used.
        if (request?.irrType != null) {
            requestBase.setIrr(true)
            requestBase.setCurrentOptionList(
                FlightUtil.getOptionsWithoutAirTravelerList(request.allFlightsWithSuggested))
        } else {
            requestBase.setCurrentOptionList(
                FlightUtil.getOptionsWithoutAirTravelerList(request?.currentFlights))
        }
        requestBase.setAddedOptionList(
            FlightUtil.getOptionsWithoutAirTravelerList(request?.addedOptions))
        requestBase.setRemovedOptionList(FlightUtil.getOptionsWithoutAirTravelerList(
            ReissueUtil.getRemovedOptionList(
                request?.removedOptions,
                request?.irrType, request != null && request.isAcceptedFlights,
                request?.allFlightsWithSuggested
            )
        ))
        if (request?.contactPassenger != null) {
            requestBase.contactInfo = FlightUtil.getContactInfo(request.contactPassenger)
        }
        requestBase.setLastName(request?.lastName)
        requestBase.setReissuePassengerStatusList(request?.reissuePassengerStatusList)

        requestBase.setAcceptedFlights(
            request != null && request.isAcceptedFlights)
        // Card payment info is attached only for unticketed or award bookings, and the reservation
        // is kept exactly when the booking is not ticketed.
        if (!request!!.isTicketed || request.isAward) {

            requestBase.setPaymentInfo(PriceUtil.getPaymentInfo(
                PaymentType.CREDIT_CARD.type,
                request.grandTotal,
                request.creditCardData
            ))
        }

        requestBase.setCountryCode(request.countryCode)
        requestBase.setAward(request.isAward)

        requestBase.setPaymentCase(PaymentCaseType.START.case)
        requestBase.setKeepReservation(!request.isTicketed)
        requestBase.setAction(request.reissueActionType)

        // Call type priority: a reissue source type first, then PAY_FLY, which uses the booking
        // call and a PAY_FLY transaction, and only then the given module type.
        if (request.isSourceTypeReissue) {
            requestBase.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.REISSUE)
        } else if (request.reissueType === ReissueType.PAY_FLY) {
            requestBase.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.BOOKING)
            requestBase.setTransactionType(TransactionType.PAY_FLY)
        } else {
            requestBase.paymentCallType = PaymentUtil.getPaymentCall(moduleType)
        }

        requestBase.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))
        requestBase.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))

        return requestBase
    }

    /**
     * Returns a position, not a flag. A selectable cell matching the extra seat number is looked
     * for first, then one matching the main seat number. The cell found is marked as occupied as a
     * side effect. -1 means both numbers are empty or no selectable match exists.
     */
    fun isExtraSeatAvailable(viewModels: List<SeatViewModel>, seatNumber: String?, selectedExtraSeatNumber: String?): Int {
        if (TextUtils.isEmpty(seatNumber) && TextUtils.isEmpty(selectedExtraSeatNumber)) {
            return -1
        }

        for (i in viewModels.indices) {
            val seat = viewModels[i]
            if (seat.isSeat && !TextUtils.isEmpty(seat.text) && seat.text == selectedExtraSeatNumber
                && seat.isSelectable
            ) {
                seat.setHasSeatedPassenger(true)
                return i
            }
        }
        for (i in viewModels.indices) {
            val seat = viewModels[i]
            if (seat.isSeat && !TextUtils.isEmpty(seat.text) && seat.text == seatNumber &&
                seat.isSelectable
            ) {
                seat.setHasSeatedPassenger(true)
                return i
            }
        }
        return -1
    }

    /**
     * Sums main-seat base fares from every option except optionId, leaving out package-covered
     * options and extra-seat passengers. Example: options A, B and C with A current and C covered
     * give B's fares only. A null optionId or an empty list gives null.
     */
    fun getFareAssignedBefore(
        optionId: String?,
        pageDataFlights: ArrayList<THYOriginDestinationOption?>,
        selectedSeatPackageOffer: OfferItem?
    ): THYFare? {
        if (optionId == null || CollectionUtil.isNullOrEmpty(pageDataFlights)) return null

        val fares = ArrayList<THYFare?>()
        for (option in pageDataFlights) {
            if (option!!.optionId == optionId) continue
            if (option.airTravellerList == null) continue
            for (passenger in option.airTravellerList) {
                if (!seatOfferIncludesSelectedOption(option, selectedSeatPackageOffer) && (passenger.identifier != null && passenger.identifier.cabinElement != null && passenger.identifier.cabinElement.seat != null && !passenger.isHasExtraSeat)) {
                    passenger.identifier.cabinElement.seat?.baseFare?.let { fares.add(it) }
                }
            }
        }
        return PriceUtil.sumPrices(fares)
    }

    /**
     * Uses the per-passenger entries whose index matches, or the single entry when the list has
     * only one. Each key becomes text with money and mile, money only, or freeFare. When several
     * entries match, later values replace earlier ones. Without per-passenger entries the default
     * map instance itself is returned.
     */
    @JvmStatic
    fun getSeatFareMap(priceMap: SeatFareMap, passengerIndex: String): HashMap<String, String> {
        var seatFareMap = HashMap<String, String>()
        if (priceMap.passengerSeatFareMapList != null && priceMap.passengerSeatFareMapList.size > 0) {
            var index = 0
            for (passengerSeatFareMap in priceMap.passengerSeatFareMapList) {
                if (passengerSeatFareMap.passengerIndex == passengerIndex || priceMap.passengerSeatFareMapList.size == 1) {
                    for (pair in priceMap.passengerSeatFareMapList[index].seatFareMap) {
                        if (pair.value.baseFare != null && pair.value.baseFareMile != null)
                            seatFareMap[pair.key] = getSeatPriceForBanner(pair, true)
                        else if (pair.value.baseFare != null && pair.value.baseFareMile == null)
                            seatFareMap[pair.key] = getSeatPriceForBanner(pair, false)
                        else
                            seatFareMap[pair.key] = pair.value.freeFare
                    }
                }
                index++
            }
        } else
            seatFareMap = priceMap.defaultSeatFareMap

        return seatFareMap
    }

    /**
     * The mile form puts the money amount and sign, then a line break, then the mile amount and
     * sign. isMile true assumes baseFareMile is non-null, which the caller checks.
     */
    private fun getSeatPriceForBanner(pair: Map.Entry<String?, Fare>, isMile: Boolean): String{
        if (isMile){
            return pair.value.baseFare.getAmount().toString() + " " + pair.value.baseFare.currencySign+" \n"+pair.value.baseFareMile.amount + " " + pair.value.baseFareMile.currencySign
        }else{
            return pair.value.baseFare.getAmount().toString() + " " + pair.value.baseFare.currencySign
        }
    }

    /**
     * For each option with a positive exit-seat total, the paid main-seat base fares are replaced
     * by the fares of seat A_LA_CARTE offers. An offer service matches when its passenger rph
     * equals the traveller's rph and its first segment rph equals the option's first segment rph.
     * The list is changed in place and returned.
     */
    fun updateFareForSelectedAlaCarteSeats(optionList: ArrayList<THYOriginDestinationOption>?,
                                           alaCarteOfferItems: List<OfferItem>): ArrayList<THYOriginDestinationOption>? {
        if (CollectionUtil.isNullOrEmpty(optionList) || CollectionUtil.isNullOrEmpty(alaCarteOfferItems)) {
            return optionList
        }
        optionList?.forEach { option ->
            if(option.exitSeatOptionTotalFare != null && option.exitSeatOptionTotalFare.amount > 0){
                option.airTravellerList.forEach {
                    // cabinElement.seat is dereferenced without a null check once cabinElement is
                    // present.
                    if(it.getIdentifier().cabinElement != null
                        && it.getIdentifier().cabinElement.seat.baseFare != null
                        && it.getIdentifier().cabinElement.seat.baseFare.amount > 0
                        && !it.isHasExtraSeat
                    ) {
                        val flight = option.flightSegments[0] as THYBookingFlightSegment
                        alaCarteOfferItems.forEach { offerItem ->
                            if (offerItem.catalogType == CatalogType.SEAT.catalogType &&
                                offerItem.getOfferType() == "A_LA_CARTE") {
                                offerItem.passengerServiceList.forEach { passengerService ->
                                    if (passengerService.getPassengerRph().toString() == it.rph) {
                                        passengerService.service.forEach { service ->
                                            if (service.getSegmentRphList()[0] == flight.rph) {
                                                it.identifier.cabinElement.seat.baseFare = service.fare.baseFare
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return optionList
    }


    /**
     * For each check-in passenger, the EMD base fare amount is written into the seat fare of the
     * summary event stored under the EMD's segment index. A passenger without a summary map gets
     * an empty one and no update.
     */
    fun updateSeatPrices(checkInFlightViewModel : CheckInFlightViewModel, checkInSeatEmdFareItemInfoList: List<CheckInSeatEmdFareItemInfo?>?) {

        if (checkInSeatEmdFareItemInfoList.isNullOrEmpty()) {
            return
        }

        for(passenger in checkInFlightViewModel.passengerViewModels as ArrayList<CheckInPassengerViewModel>) {

            if (passenger.seatsCheckInSummaryInfo == null) {
                passenger.seatsCheckInSummaryInfo = HashMap()
            }

            for (i in 1 until passenger.seatsCheckInSummaryInfo.size + 1) {

                for ( checkInSeatEmdFareItemInfo in checkInSeatEmdFareItemInfoList) {
                    if (checkInSeatEmdFareItemInfo?.passengerIndex == passenger.passengerIndex && passenger.seatsCheckInSummaryInfo.size >= i) {
                        if(checkInSeatEmdFareItemInfo?.baseFare != null) {
                            val event : SeatSelectionEvent =(passenger.seatsCheckInSummaryInfo.get(checkInSeatEmdFareItemInfo.segmentIndex)!! as SeatSelectionEvent)
                            event.viewModel?.seatFare?.amount = checkInSeatEmdFareItemInfo.baseFare.amount
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates one AlacartePassengerService per paid main seat in options not covered by the
     * package. Each holds a single SEAT service with the seat's merchandising specs, and the
     * option's first segment rph becomes an Int segment reference. Both rph values must be numeric
     * strings.
     */
    fun getAlacartePassengerServiceListForSeat(optionList: ArrayList<THYOriginDestinationOption>?,
                                                isAddService: Boolean,
                                                selectedSeatPackageOffer: OfferItem?): List<AlacartePassengerService> {
        val servicePassengers: MutableList<AlacartePassengerService> = ArrayList()
        if(optionList != null && optionList.size > 0){
            for (option in optionList) {
                if(seatOfferIncludesSelectedOption(option, selectedSeatPackageOffer)) continue
                for (passenger in option.airTravellerList) {
                    if(passenger.getIdentifier() != null
                        && passenger.getIdentifier().cabinElement != null
                        && passenger.getIdentifier().cabinElement.seat != null
                        && passenger.getIdentifier().cabinElement.seat.baseFare != null
                        && passenger.getIdentifier().cabinElement.seat.baseFare.amount > 0
                        && !passenger.isHasExtraSeat ){

                        val serviceList = ArrayList<Int>()
                        val service = ArrayList<Service>()
                        val alacartePassengerService = AlacartePassengerService()
                        val serviceData = Service()
                        serviceData.category = Categories.SEAT.toString()
                        if(passenger.getIdentifier().cabinElement.seat.properties != null)
                            serviceData.specificationList = passenger.getIdentifier().cabinElement.seat.properties.merchSpecificationList
                        serviceList.add((option.flightSegments[0] as THYBookingFlightSegment).rph.toInt())
                        serviceData.segmentRphList = serviceList
                        service.add(serviceData)
                        alacartePassengerService.setPassengerRph(passenger.rph.toInt())
                        alacartePassengerService.serviceList = service
                        servicePassengers.add(alacartePassengerService)

                    }
                }
            }
        }

        return servicePassengers

    }

    /**
     * Only when exit sell is enabled: each selected-seat option with a matching optionId gets its
     * traveller entries replaced, position by position, with the exit flight's traveller objects
     * of the same rph. Travellers without a match keep their own object.
     */
    fun setExitFlightsWithSelectedSeats(
        exitFlights: ArrayList<THYOriginDestinationOption?>?,
        flightsWithSelectedSeats: ArrayList<THYOriginDestinationOption?>,
        isExitSellEnable: Boolean
    ) {
        if (isExitSellEnable && exitFlights != null &&
            exitFlights.isNotEmpty() && flightsWithSelectedSeats.isNotEmpty()
        ) {
            val optionIdMap = HashMap<String?, THYOriginDestinationOption?>(exitFlights.size)
            exitFlights.forEach { it?.let { option -> optionIdMap[option.optionId] = option } }

            flightsWithSelectedSeats.forEach { flightWithSelectedSeats ->
                val option = optionIdMap[flightWithSelectedSeats?.optionId]
                if (option != null) {
                    val airTravellerMap = HashMap<String?, THYTravelerPassenger?>(option.airTravellerList.size)
                        .apply {
                            option.airTravellerList.forEach { passenger ->
                                put(passenger.rph, passenger)
                            }
                        }

                    flightWithSelectedSeats?.airTravellerList?.forEachIndexed { indexFlightPassenger, flightPassenger ->
                        airTravellerMap[flightPassenger.rph]?.let { airTraveler ->
                            flightWithSelectedSeats.airTravellerList[indexFlightPassenger] = airTraveler
                        }
                    }
                }
            }
        }
    }


    /**
     * True when any SEAT-category service in the package lists a segment rph that occurs in the
     * option's segments. The passenger is not checked, and category is compared with the enum's
     * name.
     */
    @JvmStatic
    fun seatOfferIncludesSelectedOption(option: THYOriginDestinationOption,
        selectedSeatPackageOffer: OfferItem?
    ): Boolean {
        if (selectedSeatPackageOffer == null) return false
        if (CollectionUtil.isNullOrEmpty(selectedSeatPackageOffer.passengerServiceList))
            return false
        if (CollectionUtil.isNullOrEmpty(option.flightSegments)) return false

        for (segment in option.flightSegments) {
            for (passengerService in selectedSeatPackageOffer.passengerServiceList) {
                if (passengerService == null) continue
                for (service in passengerService.service) {
                    if (service == null) continue
                    if (service.category == Categories.SEAT.name && !CollectionUtil.isNullOrEmpty(
                            service.segmentRphList
                        )
                    ) {
                        for (rph in service.segmentRphList) {
                            if (rph == segment.rph) return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks only package-covered options. Every non-infant traveller there needs a seat number,
     * and the first one missing gives false. The result is true only when at least one non-infant
     * traveller was checked. Example: covered options holding infants only give false.
     */
    fun isSeatOfferSelectionsCompleted(
        optionList: ArrayList<THYOriginDestinationOption?>?,
        selectedSeatPackageOffer: OfferItem?
    ): Boolean {
        if (CollectionUtil.isNullOrEmpty(optionList)) return false

        var isSuccess = false
        for (option in optionList!!) {
            if (!seatOfferIncludesSelectedOption(option!!, selectedSeatPackageOffer)) continue
            if (option.airTravellerList == null) continue

            for (passenger in option.airTravellerList) {
                if (passenger.passengerTypeCode == PassengerTypeCode.INF) continue
                if (passenger.identifier == null || TextUtils.isEmpty(
                        passenger.identifier.seatNumber
                    )
                ) return false
                isSuccess = true
            }
        }

        return isSuccess
    }

    /**
     * For each rph in the package's SEAT services, every option containing that segment must have
     * at least one seated traveller. A package without SEAT services gives true.
     */
    fun packageSelectionsCompleted(
        optionList: ArrayList<THYOriginDestinationOption>,
        selectedSeatPackageOffer: OfferItem
    ): Boolean {
        for (passengerService in selectedSeatPackageOffer.passengerServiceList) {
            if (passengerService == null) continue
            for (service in passengerService.service) {
                if (service == null) continue
                if (service.category == Categories.SEAT.name && !CollectionUtil.isNullOrEmpty(
                        service.segmentRphList
                    )
                ) {
                    for (rph in service.segmentRphList) {
                        for (option in optionList) {
                            for (segment in option.flightSegments) {
                                if (rph == segment.rph) {
                                    if (!isSeatSelectedOption(option)) return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * The casts only drop the nullability of the element types; the lists are passed on uncopied.
     */
    fun createSeatPackagesRequest(
        languageCode: String?,
        reservationIdentifier: String?,
        moduleType: FlowStarterModule?,
        currency: String?,
        isIncludeUnchargable: Boolean,
        selectedFlightSegment: Int?,
        selectedRph: MutableList<String?>?, airPassengerList: List<AirPassengerModel?>?,
    ): BaseRequest {
        val identifier = THYReservationIdentifier(languageCode, reservationIdentifier)

        val sourceType = PaymentUtil.getSourceTypeByFlow(moduleType)
        val moduleTypeByFlow = PaymentUtil.getModuleTypeByFlow(moduleType)

        return GetSeatPackagesRequest(
            identifier, currency, sourceType,
            moduleTypeByFlow, isIncludeUnchargable, selectedFlightSegment, selectedRph as List<String>?,
            airPassengerList as List<AirPassengerModel>?
        )
    }

    @JvmStatic
    fun checkOptionHasSeatPackage(option: THYOriginDestinationOption, selectedSeatPackageOffer: OfferItem?): Boolean {
        return seatOfferIncludesSelectedOption(option, selectedSeatPackageOffer)
                && isSeatSelectedOption(option)
    }

    /**
     * refundableSeatInfo must be non-null because of the !!.
     */
    fun getRefundSeatRequest(
        reservationIdentifier: ReservationIdentifier,
        travelPassengerList: List<THYTravelerPassenger?>,
        refundableSeatInfo: THYRefundableSeatInfo?
    ): GetRefundSeatRequest {
        val request = GetRefundSeatRequest()
        request.reservationIdentifier = reservationIdentifier
        request.refundableSeatInfo = refundableSeatInfo!!
        request.airTravelerList = travelPassengerList as List<THYTravelerPassenger>

        return request
    }

    /**
     * The money price comes first. With isMile, the mile price is appended after " / ", or stands
     * alone when there is no money price. Both fares null give null.
     */
    fun getSeatInitialPriceText(initialFare:THYFare?, initialFareMile:THYFare?, isMile: Boolean): String?{
        var initialPrice: String? = null
        initialFare?.let {
            initialPrice = PriceUtil.getSpannableAmount(initialFare).toString()
        }
        if(isMile){
            initialFareMile?.let {
                initialPrice = if(!TextUtils.isEmpty(initialPrice))
                    initialPrice + " / " + PriceUtil.getSpannableAmount(initialFareMile)
                else PriceUtil.getSpannableAmount(initialFareMile).toString()
            }
        }
        return initialPrice
    }

    /**
     * Grid weights: an edge is 1 unit wide, and seats, letters and corridors are 4 each.
     * getSpanCount and getSpanSizeByViewModel both depend on them, so changing one changes the
     * whole grid width.
     */
    private val SPAN_EDGE_VALUE: Int = 1
    private val SPAN_SEAT_VALUE: Int = 4
    private val SPAN_CORRIDOR_VALUE: Int = 4


}
