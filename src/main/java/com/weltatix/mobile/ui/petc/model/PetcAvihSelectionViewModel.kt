package com.weltatix.mobile.ui.petc.model

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.DeletePetcAvihSsrRequest
import com.weltatix.mobile.network.requests.DropSeatRequest
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.requests.GetSeatSellRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.enums.PetcAvihCarryType
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPetcAvihBreedList
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.viewmodel.PortViewModel
import com.weltatix.mobile.ui.petc.PageDataPetcAvih
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.SingleLiveEvent
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.seat.SeatUtil

class PetcAvihSelectionViewModel : ViewModel() {

    /**
     * Reading this before setFlowItems has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageDataPetcAvih: PageDataPetcAvih
    private var option: THYOriginDestinationOption? = null
    private var allBreedList: THYPetcAvihBreedList? = null
    /**
     * Selections for the current option only. addToMap and removeFromMap update it together with
     * the page data map, but while it is null only the page data map changes.
     */
    private var selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>? = null
    private var selectionVM: FlightPetcAvihSelectionVM? = null
    private var selectedPassengerVM: PetcAvihPassengerVM? = null
    /**
     * Set by cancelPetcAvihItem and read by the later setDeleteSsrResponse. While it is -1,
     * neither removal branch runs.
     */
    private var selectedLineId: Int = -1
    /**
     * Written by setDeleteSsrResponse and read by setRemovedDropSeats, which prunes the seats that
     * belonged to this item.
     */
    private var removedPetcItem: SelectedPetcAvih? = null
    private var deletedPetcItemPosition: Int = -1
    private var sumPrices: MutableList<THYFare>? = null

    val petcChangedEvent = SingleLiveEvent<Int>()
    val dropSeatCallEvent = SingleLiveEvent<DropSeatRequest>()
    val deleteSsrCallEvent = SingleLiveEvent<SelectedPetcAvih>()

    /**
     * On API 33 and above, the typed getSerializable is used. Older versions use the untyped call
     * with a safe cast, so a value of another type gives null instead of throwing. A null bundle
     * leaves option and the breed list unchanged.
     */
    fun setFlowItems(bundle: Bundle?, pageData: PageDataPetcAvih) {
        pageDataPetcAvih = pageData
        bundle?.let {
            option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("bundleTagOption", THYOriginDestinationOption::class.java)
            } else {
                it.getSerializable("bundleTagOption") as? THYOriginDestinationOption
            }
            allBreedList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("bundlePetcBreedList", THYPetcAvihBreedList::class.java)
            } else {
                it.getSerializable("bundlePetcBreedList") as? THYPetcAvihBreedList
            }
        }
    }

    fun getOption(): THYOriginDestinationOption? {
        return option
    }

    fun setOption(option: THYOriginDestinationOption?) {
        this.option = option
    }

    fun getAllBreedList(): THYPetcAvihBreedList? {
        return allBreedList
    }

    fun setAllBreedList(allBreedList: THYPetcAvihBreedList?) {
        this.allBreedList = allBreedList
    }

    fun getSelectionVM(): FlightPetcAvihSelectionVM? {
        return selectionVM
    }

    fun setSelectionVM(selectionVM: FlightPetcAvihSelectionVM?) {
        this.selectionVM = selectionVM
    }

    fun getSelectedPassengerVM(): PetcAvihPassengerVM? {
        return selectedPassengerVM
    }

    fun setSelectedPassengerVM(selectedPassengerVM: PetcAvihPassengerVM?) {
        this.selectedPassengerVM = selectedPassengerVM
    }

    fun getSelectedPetcAvihMap(): HashMap<String, SelectedPetcAvih>? {
        return selectedPetcAvihMap
    }

    fun setSelectedPetcAvihMap(selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>?) {
        this.selectedPetcAvihMap = selectedPetcAvihMap
    }

    fun getSumPrices(): MutableList<THYFare>? {
        return sumPrices
    }

    fun setSumPrices(sumPrices: MutableList<THYFare>?) {
        this.sumPrices = sumPrices
    }

    /**
     * Passes selectedPetcAvihMap as it stands, so existing choices appear only if
     * setSelectionForOption or the setter ran before this.
     */
    fun setSelectionVM() {
        selectionVM =
            PetcAvihUtil.getPetcAvihViewModelForOption(
                option,
                pageDataPetcAvih.travelerPassengers,
                selectedPetcAvihMap,
                pageDataPetcAvih.petcAvihCatalog,
                true,
            )
    }

    fun setSelectionForOption() {
        // option!! throws NullPointerException when no option was restored or set.
        selectedPetcAvihMap = PetcAvihUtil.getPetcAvihSelectionForFlight(pageDataPetcAvih.selectedPetcAvihMap, option!!.optionId)
    }

    fun getFlightDetailRequest(): GetFlightDetailRequest {
        val request = GetFlightDetailRequest()
        request.setFlightSegmentList(option?.flightSegments)
        return request
    }

    /**
     * The delete type is always PETC_AVIH_PASSENGER_SELECTION; only the item and the flow module
     * vary.
     */
    fun createDeleteSsrRequest(removedPetcItem: SelectedPetcAvih, flowStarterModule: FlowStarterModule): DeletePetcAvihSsrRequest {
        return PetcAvihUtil.createDeletePetcAvihSsrRequest(
            removedPetcItem,
            pageDataPetcAvih.pnr,
            pageDataPetcAvih.lastName,
            pageDataPetcAvih.isExtraSeatSelected,
            flowStarterModule,
            PetcAvihDeleteType.PETC_AVIH_PASSENGER_SELECTION,
        )
    }

    /**
     * Relies on removedPetcItem from the last setDeleteSsrResponse. The fare is recomputed from
     * the remaining seats and the seat package offer.
     */
    fun setRemovedDropSeats() {
        PetcAvihUtil.removeDroppedSeats(pageDataPetcAvih.selectedFlightSeats, removedPetcItem)
        pageDataPetcAvih.seatFare =
            SeatUtil.calculateFaresForSelectedSeats(pageDataPetcAvih.selectedFlightSeats, pageDataPetcAvih.selectedSeatPackageOffer)
    }

    /**
     * Returns null when no seats are selected, in the accessibility flow, when the item has no
     * segmentRphList, or when no seat request matches its passenger and segments.
     */
    private fun createDropSeatsRequest(avih: SelectedPetcAvih): DropSeatRequest? {
        if (pageDataPetcAvih.selectedFlightSeats.isNotNullAndEmpty() && !pageDataPetcAvih.isFromAccessibility) {
            avih.segmentRphList?.let {
                val dropSeatRequestList = PetcAvihUtil.createDropSeatRequestList(avih.passengerRph, it, pageDataPetcAvih.seatRequestList)
                if (dropSeatRequestList.isNotNullAndEmpty()) {
                    return SeatUtil.createDropSeatsRequest(
                        pageDataPetcAvih.lastName,
                        pageDataPetcAvih.pnr,
                        pageDataPetcAvih.isExtraSeatSelected,
                        dropSeatRequestList,
                    )
                }
            }
        }
        return null
    }

    fun setDeleteSsrResponse() {
        selectedPassengerVM?.let {
            when (selectedLineId) {
                1 -> {
                    removedPetcItem = it.getSelectedFirstPetcAvih()
                    it.getSelectedFirstPetcAvih()?.let { petcAvih ->
                        removeFromMap(petcAvih)
                    }
                    it.setSelectedFirstPetcAvih(null)
                    moveSecondPetcAvihItemToFirstLine(it)
                }

                2 -> {
                    removedPetcItem = it.getSelectedSecondPetcAvih()
                    it.getSelectedSecondPetcAvih()?.let { petcAvih ->
                        removeFromMap(petcAvih)
                    }
                    it.setSelectedSecondPetcAvih(null)
                }
            }
            removedPetcItem?.let {
                // Only PETC items trigger a seat drop. An AVIH removal posts nothing on
                // dropSeatCallEvent.
                if (it.carryInfo?.petcAvihCarryType == PetcAvihCarryType.PETC) {
                    createDropSeatsRequest(it)?.let { dropSeatRequest ->
                        dropSeatCallEvent.postValue(dropSeatRequest)
                    }
                }
            }
        }
    }

    /**
     * Booking module and a true flag are fixed. Passenger e-ticket info is sent only for agency
     * bookings.
     */
    fun createSeatSellInfoRequest(): GetSeatSellRequest {
        return SeatUtil.createGetSeatSellInfoRequest(
            pageDataPetcAvih.pnr,
            pageDataPetcAvih.lastName,
            true,
            pageDataPetcAvih.sourceType.name,
            ModuleType.BOOKING.name,
            pageDataPetcAvih.userPromoCode,
            if (pageDataPetcAvih.isAgency) pageDataPetcAvih.passengerETicketInfoList else null,
        )
    }

    /**
     * If the key helper returns null, nothing is stored and no event is posted. The page data map
     * is created when null or empty, and the flight map is written only if it already exists.
     */
    private fun addToMap(avih: SelectedPetcAvih, i: Int) {
        PetcAvihUtil.getSelectedPetcAvihKey(avih)?.let { keyForMap ->
            if (pageDataPetcAvih.selectedPetcAvihMap.isNullOrEmpty()) {
                pageDataPetcAvih.selectedPetcAvihMap = hashMapOf()
            }
            pageDataPetcAvih.selectedPetcAvihMap!![keyForMap] = avih
            selectedPetcAvihMap?.put(keyForMap, avih)
            petcChangedEvent.postValue(i)
        }
    }

    /**
     * Always posts deletedPetcItemPosition, not a position from the caller, so the field must be
     * current before any removal.
     */
    private fun removeFromMap(avih: SelectedPetcAvih) {
        PetcAvihUtil.getSelectedPetcAvihKey(avih)?.let { keyForMap ->
            pageDataPetcAvih.selectedPetcAvihMap?.remove(keyForMap)
            selectedPetcAvihMap?.remove(keyForMap)
            petcChangedEvent.postValue(deletedPetcItemPosition)
        }
    }

    /**
     * Merges seat selections by flight. An empty input does nothing. With no existing seats, the
     * given list itself is stored. Otherwise flights are matched on first-segment flight code plus
     * departure date. Example: existing [TK1 on d1] and new [TK1 on d1, TK2 on d2] updates TK1's
     * passenger seats and appends TK2.
     */
    fun updateSelectedFlightSeats(flightList: ArrayList<THYOriginDestinationOption>?) {
        if (CollectionUtil.isNullOrEmpty(flightList)) return

        val selectedSeatList = pageDataPetcAvih.selectedFlightSeats

        if (CollectionUtil.isNullOrEmpty(selectedSeatList)) {
            pageDataPetcAvih.selectedFlightSeats = flightList
            return
        }

        flightList?.forEach { newFlight ->
            val flightNumber = FlightUtil.getFlightCodeForFirstSegment(newFlight)
            val departureDate = FlightUtil.getDepartureDate(newFlight)

            val existingFlightIndex = FlightUtil.findFlightIndexByNumberAndDepartureDate(selectedSeatList, flightNumber, departureDate)

            // A negative index means no flight matched.
            if (existingFlightIndex >= 0) {
                val existingFlight = selectedSeatList!![existingFlightIndex]
                PetcAvihUtil.updatePassengerSeatsOnFlight(existingFlight, newFlight)
            } else {
                // selectedSeatList is non-null here because the empty check above returned early,
                // and appending changes the page data list in place.
                selectedSeatList.add(newFlight)
            }
        }
    }

    fun updateSeatFare() {
        pageDataPetcAvih.seatFare =
            SeatUtil.calculateFaresForSelectedSeats(pageDataPetcAvih.selectedFlightSeats, pageDataPetcAvih.selectedSeatPackageOffer)
    }

    /**
     * Returns the first passenger view model whose passenger rph matches, or null when selectionVM
     * or its list is null.
     */
    fun getPetcPassengerViewModel(passengerRph: String): PetcAvihPassengerVM? {
        return selectionVM?.passengersPetcAvihPassenger?.firstOrNull {
            it.getPassengerItem()?.rph == passengerRph
        }
    }

    /**
     * Rebuilds sumPrices on every call. For BOOKING, PAY_AND_FLY, AWARD_TICKET and CHECK_IN, it
     * holds the total of all selections, grandTotal, the eight page fares and the option's own
     * selection total. MY_TRIPS_ANCILLARY gives the same list without grandTotal, and any other
     * case gives only the selection total.
     */
    fun setSumPricesAndGetClonedData(
        flowStarterModule: FlowStarterModule,
        paymentTransactionType: PaymentTransactionType,
    ): BasePage? {
        sumPrices = mutableListOf()
        var selectedFlightPrice: THYFare? = null

        selectedPetcAvihMap?.let { selectedPetcAvih ->
            option?.isSelectionMade = PetcAvihUtil.hasPetcAvihSelection(selectedPetcAvih)
            PetcAvihUtil.getTotalForSelectedPetcAvih(selectedPetcAvih)?.let { selectedPrice ->
                sumPrices?.add(selectedPrice)
            }
        }

        val selectedPetcModuleList: MutableList<FlowStarterModule> =
            mutableListOf(FlowStarterModule.BOOKING, FlowStarterModule.PAY_AND_FLY, FlowStarterModule.AWARD_TICKET, FlowStarterModule.CHECK_IN)
        val ancillariesOnly = paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY
        if (selectedPetcModuleList.contains(flowStarterModule) || ancillariesOnly) {
            with(pageDataPetcAvih) {
                if (!ancillariesOnly) {
                    sumPrices?.add(grandTotal)
                }
                sumPrices?.addAll(
                    listOf(
                        seatFare,
                        paidMealFare,
                        baggageFare,
                        packageOfferFare,
                        seatPackageOfferFare,
                        cipFare,
                        selectedExtraBaggagePackageOfferFare,
                        speqFare,
                    ),
                )

                selectedPetcAvihMap?.let { selectedPetcAvih ->
                    selectedFlightPrice = PetcAvihUtil.getTotalForSelectedPetcAvih(selectedPetcAvih, option?.optionId)
                    selectedFlightPrice?.let {
                        sumPrices?.add(it)
                    }
                }
            }
        }

        // Work on a copy so the original page data stays unchanged
        val clonedPage: PageDataPetcAvih? = Utils.deepClone(pageDataPetcAvih) as PageDataPetcAvih?
        val petcAvihPrices = mutableListOf<THYFare>()
        selectedPetcAvihMap?.let {
            PetcAvihUtil.getTotalForSelectedPetcAvih(it)?.let { petcPrice ->
                petcAvihPrices.add(petcPrice)
            }
        }

        selectedFlightPrice?.let {
            petcAvihPrices.add(it)
        }

        // MANAGE_FLIGHT is added only after sumPrices is built. Its other fares stay out of
        // sumPrices but are kept on the copy.
        selectedPetcModuleList.add(FlowStarterModule.MANAGE_FLIGHT)
        // For any module outside the five listed, and outside the ancillary transaction, the copy
        // drops the seat, baggage, package, CIP and SPEQ data, so it carries only pet-related
        // fares.
        if (!selectedPetcModuleList.contains(flowStarterModule) && !ancillariesOnly) {
            clonedPage?.run {
                seatFare = null
                baggageFare = null
                passengerBaggageList = null
                packageOfferFare = null
                seatPackageOfferFare = null
                selectedExtraBaggageOffer = null
                cipFare = null
                speqFare = null
            }
        }

        clonedPage?.petcAvihFare = PriceUtil.sumPrices(petcAvihPrices)
        return clonedPage
    }

    /**
     * True when the option's flag was set by an earlier price step or when the current map holds a
     * selection.
     */
    fun hasPetcAvihSelection(): Boolean {
        return option?.isSelectionMade.getOrFalse() || PetcAvihUtil.hasPetcAvihSelection(selectedPetcAvihMap)
    }

    /**
     * Returns null when option, the departure port or the arrival port is null. Inside the lets,
     * the !! operands are already non-null.
     */
    fun getOptionPortViewModel(): PortViewModel? {
        option?.run {
            FlightUtil.getDeparturePort(this)?.let { departurePort: THYPort? ->
                FlightUtil.getArrivalPort(this)?.let { arrivalPort: THYPort? ->
                    return PortViewModel(departurePort!!.code, departurePort.name, arrivalPort!!.code, arrivalPort.name)
                }
            }
        }
        return null
    }

    private fun moveSecondPetcAvihItemToFirstLine(vm: PetcAvihPassengerVM) {
        vm.getSelectedSecondPetcAvih()?.let {
            removeFromMap(it)
            it.lineId = 1 // will be moved to first line
            vm.setSelectedFirstPetcAvih(it)
            vm.setSelectedSecondPetcAvih(null)
            addToMap(vm.getSelectedFirstPetcAvih()!!, deletedPetcItemPosition)
        }
    }

    /**
     * Updates every passenger view model matching the option id and passenger rph. A lineId other
     * than 1 or 2 sets no line but the item is still added to the maps. Nothing is stored when
     * selectionVM or its passenger list is null.
     */
    fun updatePetcViewModel(selectedPetcAvih: SelectedPetcAvih, i: Int) {
        selectionVM?.passengersPetcAvihPassenger?.let { passengers ->
            passengers.forEach {
                if (it.getOptionId() == selectedPetcAvih.optionId && it.getPassengerItem()?.rph == selectedPetcAvih.passengerRph) {
                    if (selectedPetcAvih.lineId == 1) {
                        it.setSelectedFirstPetcAvih(selectedPetcAvih)
                    } else if (selectedPetcAvih.lineId == 2) {
                        it.setSelectedSecondPetcAvih(selectedPetcAvih)
                    }
                }
            }

            addToMap(selectedPetcAvih, i)
        }
    }

    private fun deletePetcAvihItem(avih: SelectedPetcAvih) {
        // A warning is required for anything not AVIH, including an item with no carry info.
        avih.warningRequired = avih.carryInfo?.petcAvihCarryType != PetcAvihCarryType.AVIH
        deleteSsrCallEvent.postValue(avih)
    }

    /**
     * Any selectedLineId other than 1 reads the second line. Nothing is posted when the passenger
     * or the chosen line is empty.
     */
    fun cancelPetcAvihItem(selectedLineId: Int, passengerItem: THYTravelerPassenger, deletedPetcItemPosition: Int) {
        this.selectedLineId = selectedLineId
        this.deletedPetcItemPosition = deletedPetcItemPosition
        this.selectedPassengerVM = getPetcPassengerViewModel(passengerItem.rph)
        selectedPassengerVM?.let {
            val petcAvih: SelectedPetcAvih? = when (selectedLineId) {
                1 -> {
                    it.getSelectedFirstPetcAvih()
                }

                else -> {
                    it.getSelectedSecondPetcAvih()
                }
            }
            petcAvih?.let { avih ->
                deletePetcAvihItem(avih)
            }
        }
    }

    fun checkPetcLimitAvailable(passengerRph: String): Boolean {
        // Uses the first segment's rph. Throws when option is null or has no segments, and throws
        // ClassCastException if that segment is not a THYBookingFlightSegment.
        val segmentRph = (option!!.segments[0] as THYBookingFlightSegment).rph
        val result = PetcAvihUtil.checkPassengerHasPetcAvihLimit(
            segmentRph,
            passengerRph,
            pageDataPetcAvih.passengerPetcAvihList,
            selectedPetcAvihMap,
        )
        return result
    }
}
