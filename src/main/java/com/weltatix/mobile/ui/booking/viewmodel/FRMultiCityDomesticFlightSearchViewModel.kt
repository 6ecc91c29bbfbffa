/*
 * Handles flight selection for one leg of a domestic multi-city search. The shared `pageData` and
 * `pageDataBooking` objects hold the legs, the current leg index, the trip type and the comparison
 * maps, and LiveData flags tell the screen what to do next. `onProcessContinue` reads the brand
 * chosen in the adapter. `checkEcoExtraCompare` then either shows an upgrade bottom sheet or goes
 * on directly, and both routes reach `continueWithUserDecision`. That call saves the chosen option
 * into the current leg and raises either the validate flag or the next-selection flag. The date
 * helpers keep each leg's departure date between the dates of its neighbouring legs.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.DomesticFlightAdapter
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetAvailabilityRequest
import com.weltatix.mobile.network.requests.GetFaresOfAvailabilityRequest
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetFaresOfAvailabilityResponse
import com.weltatix.mobile.network.responses.model.MiniRulesInfo
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYDailyPrice
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.BSEcoUpgrade
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.BookingPriceInfoUtil
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fbcapi.CApiUtil
import java.util.Date
import java.util.HashMap

/**
 * Most methods read `pageData` or `pageDataBooking`, so both must be assigned before use; several
 * calls unwrap them with `!!` and throw if they are still null.
 */
class FRMultiCityDomesticFlightSearchViewModel : ViewModel() {

    /**
     * Holds the multi-city state: the legs in `flightItems`, the current leg and its index, the
     * last-page flag and the collected brand codes.
     */
    var pageDataBooking: PageDataBooking? = null
    /**
     * Holds the search settings used here: trip type, passenger types, domestic and extra-seat
     * flags, and the eco/prime comparison maps.
     */
    var pageData: BasePage? = null
    var selectedFlight: BookingSelectedFlightEvent? = null

    /**
     * Set only in `setSelectedFlightChanging` when the user accepts an upgrade, and the same
     * object is then posted to the bus.
     */
    private val _brandNewSelected: MutableLiveData<BrandSelectedChange> = MutableLiveData()
    val brandNewSelected: LiveData<BrandSelectedChange>
        get() = _brandNewSelected

    private val _selectedCurrency: MutableLiveData<String> = MutableLiveData()
    val selectedCurrency: LiveData<String>
        get() = _selectedCurrency

    /**
     * Starts false; `getSelectedCurrency` and `setContinueState` change it.
     */
    private val _continueState: MutableLiveData<Boolean> = MutableLiveData(false)
    val continueState: LiveData<Boolean>
        get() = _continueState

    private val _sendFaresOfAvailability: MutableLiveData<Boolean> = MutableLiveData(false)
    val sendFaresOfAvailability: LiveData<Boolean>
        get() = _sendFaresOfAvailability

    /**
     * Raised when the selected leg has to be validated together with the previous leg: on the last
     * multi-city page or for any leg after the first.
     */
    private val _sendValidateRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendValidateRequest: LiveData<Boolean>
        get() = _sendValidateRequest

    /**
     * Raised only when the first leg is chosen on a page that is not the last one, so the screen
     * moves on to pick the next leg.
     */
    private val _proceedToNextFlightSelection: MutableLiveData<Boolean> = MutableLiveData(false)
    val proceedToNextFlightSelection: LiveData<Boolean>
        get() = _proceedToNextFlightSelection

    /**
     * Filled from the availability response or from the launching bundle.
     */
    private val _passengerTypeFareMessage: MutableLiveData<String> = MutableLiveData<String>()
    val passengerTypeFareMessage: LiveData<String>
        get() = _passengerTypeFareMessage

    fun setPassengerTypeFareMessage(message: String?) {
        _passengerTypeFareMessage.value = message
    }

    /**
     * Works only on the option at the adapter's `selectedOptionIndex`; if that item is null,
     * nothing is stored, logged or continued. The content-view event is logged even when no brand
     * is selected. In that case the continue chain does not start.
     */
    fun onProcessContinue(
        adapter: DomesticFlightAdapter,
        context: Context,
        selectedFlight: BookingSelectedFlightEvent,
        isRoundTrip: Boolean,
        pos: Int,
        crossSellingEquivalentMilesMap: HashMap<String, Int>?
    ) {

        val viewModel = adapter.getItem(adapter.selectedOptionIndex)

        viewModel?.let {
            it.option?.let { option ->
                pageData?.ecoToPrimeComparingMap = option.ecoFlyPrimeFlyComparingMap
            }

            it.selectedBrand?.let { selectedBrand ->
                pageData?.selectedBrandInfo = selectedBrand.brandInfo

                checkEcoExtraCompare(
                    selectedBrand,
                    selectedFlight,
                    isRoundTrip,
                    context,
                    adapter,
                    pos,
                    crossSellingEquivalentMilesMap
                )

            }

            pageData?.let { page ->
                CApiUtil.Factory.logViewedContentEvent(it, page, context)
            }
        }

    }

    /**
     * The sheet path is taken only when all of these hold: the selected brand code is EF or JR
     * (case ignored), the page's comparison popup flag is on, and the brand has no baggage info
     * for the popup. For example, code "jr" with the flag on and a brand without popup baggage
     * info on a MULTICITY trip opens the sheet. Code "PF" goes straight to
     * `continueWithUserDecision`.
     */
    private fun checkEcoExtraCompare(
        brand: BrandViewModel?,
        selectedFlight: BookingSelectedFlightEvent,
        isRoundTrip: Boolean,
        context: Context,
        adapter: DomesticFlightAdapter,
        pos: Int,
        crossSellingEquivalentMilesMap: HashMap<String, Int>?
    ) {
        if ((selectedFlight.brandCode.equals(BookingPriceType.EF.toString(), ignoreCase = true)
                    || selectedFlight.brandCode.equals(BookingPriceType.JR.toString(), ignoreCase = true))
            && pageData?.isEcoFlyPrimeFlyComparingPopupActive.getOrFalse()
            && brand != null && brand.baggageInfoForEcoFlyExtraFlyComparingPopup == null
        ) {

            if (pageData?.tripType == TripType.MULTICITY) {
                // open bottom sheet for eco extra compare popup
                showUpgradeBottomSheetPage(
                    brand,
                    selectedFlight,
                    isRoundTrip,
                    context,
                    adapter,pos, crossSellingEquivalentMilesMap
                )
            }
        } else {
            continueWithUserDecision(pos, selectedFlight)
        }
    }

    /**
     * The common exit point, called by the direct path, by the sheet's decline button and after an
     * accepted upgrade.
     */
    fun continueWithUserDecision(
        pos: Int,
        selectedFlight: BookingSelectedFlightEvent
    ) {
        sendValidateFlightRequest(pos, selectedFlight)
    }

    /**
     * Chooses the next signal from the leg position. On the last page, or at pos 2, validation is
     * requested. At pos 0 on an earlier page, the next leg's selection is requested.
     */
    private fun sendValidateFlightRequest(
        pos: Int,
        selectedFlight: BookingSelectedFlightEvent
    ) {
        // Must run before the flags are raised, because `validateFlights` and `getFlightSegments`
        // read the `selectedInformation` written here.
        setSelectedInformation(selectedFlight)

        if (pageDataBooking?.isLastMultiCityPage.getOrFalse()) {
            setValidateRequest(true)
        } else if (pos > 0) {
            setValidateRequest(true)
        } else {
            setNextFlightSelection(true)
        }
    }

    /**
     * Returns the first origin-destination option of leg `pos - 1` followed by that of leg `pos`;
     * for example, pos 1 pairs legs 0 and 1. It needs pos ≥ 1 and both legs already selected,
     * otherwise the `!!` or the index throws.
     */
    fun validateFlights(pos: Int): ArrayList<THYOriginDestinationOption> {
        val validateFlightList: ArrayList<THYOriginDestinationOption> = ArrayList()

        validateFlightList.add(
            pageData?.getFlightItems()?.get(pos - 1)?.selectedInformation?.originDestinationOptions?.get(
                0
            )!!
        )
        validateFlightList.add(
            pageData?.getFlightItems()?.get(pos)?.selectedInformation?.originDestinationOptions?.get(
                0
            )!!
        )
        return validateFlightList
    }

    /**
     * Searches the brands of the adapter's selected option for the first one whose first brand
     * code equals the requested type, case ignored. As a side effect, it sets that brand's `info`
     * from `miniRulesInfoMap`, using the enum name as the key. It returns null for a null adapter
     * or when no brand matches. The cast throws if the item is not a `FlightSearchViewModel`.
     */
    private fun getBrandViewModelToBeUpgraded(
        bookingPriceType: BookingPriceType,
        adapter: DomesticFlightAdapter?
    ): BrandViewModel? {
        var vmToBeUpgraded: BrandViewModel? = null

        adapter?.let {

            val viewModel = adapter.getItem(it.selectedOptionIndex) as FlightSearchViewModel

            for (brandViewModel in viewModel.brandViewModels) {
                if (brandViewModel.bookingPriceInfo?.brandCodeList?.firstOrNull()
                        ?.equals(bookingPriceType.toString(), ignoreCase = true)
                        .getOrFalse()
                ) {
                    vmToBeUpgraded = brandViewModel
                    brandViewModel.info =
                        viewModel.option.miniRulesInfoMap[bookingPriceType.name] as MiniRulesInfo?
                    break
                }
            }
        }

        return vmToBeUpgraded
    }

    /**
     * Chooses the comparison table for the current brand: EF uses the eco/prime map, CL the
     * eco-fly/extra-fly map and JR the eco-jet/extra-jet map. Any other value, including null,
     * gives no table.
     */
    private fun getEcoToPrimeComparingMap(bookingPriceType: BookingPriceType?): EcoToPrimeComparingMap? {

        when (bookingPriceType) {
            BookingPriceType.EF -> {
                return pageData?.ecoToPrimeComparingMap
            }
            BookingPriceType.CL -> {
                return pageData?.ecoFlyEkstraFlyComparingMap
            }
            BookingPriceType.JR -> {
                return pageData?.ecoJetEkstraJetComparingMap
            }
            else -> {
                return null
            }
        }
    }

    // show upgrade bottom sheet

    private fun showUpgradeBottomSheetPage(
        brand: BrandViewModel,
        selectedFlight: BookingSelectedFlightEvent,
        isRoundTrip: Boolean,
        context: Context,
        adapter: DomesticFlightAdapter,
        pos: Int,
        crossSellingEquivalentMilesMap: HashMap<String, Int>?
    ) {
        // brand currently selected, which is offered an upgrade
        val bookingPriceTypeCurrent: BookingPriceType? =
            if (selectedFlight.brandCode.equals(BookingPriceType.EF.toString(), ignoreCase = true)) {
                // The current brand is EF or JR; any other code leaves it null.
                BookingPriceType.EF
            } else if (selectedFlight.brandCode.equals(
                    BookingPriceType.JR.toString(),
                    ignoreCase = true
                )
            ) {
                BookingPriceType.JR
            } else {
                null
            }

        // The offered target follows the current brand: EF is offered PF and JR is offered JS.
        val bookingPriceTypeBrand: BookingPriceType? =
            if (selectedFlight.brandCode.equals(BookingPriceType.EF.toString(), ignoreCase = true)) {
                BookingPriceType.PF
            } else if (selectedFlight.brandCode.equals(
                    BookingPriceType.JR.toString(),
                    ignoreCase = true
                )
            ) {
                BookingPriceType.JS
            } else {
                null
            }

        val vmToBeUpgraded: BrandViewModel? =
            bookingPriceTypeBrand?.let { getBrandViewModelToBeUpgraded(it, adapter) }

        // The price of the brand the user currently holds is the base of the difference.
        val startingPrice: Double = brand.fare.amount
        val upgradeToFare: Double
        val currency: String?
        if (vmToBeUpgraded == null || vmToBeUpgraded.fare == null) {
            // With no target brand or fare, the difference is computed against a fare of 0 with an
            // empty currency, but the sheet is skipped below anyway.
            currency = ""
            upgradeToFare = 0.0
        } else {
            upgradeToFare = vmToBeUpgraded.fare.amount
            currency = vmToBeUpgraded.fare.currencyCode
        }

        // Only on the round-trip leg of a round-trip search is the first flight's upgrade
        // difference carried into this one.
        var firstFlightDifference = 0.0
        if (pageData?.tripType?.isRoundTrip().getOrFalse() && isRoundTrip) {
            if (pageData?.firstFlightUpgradePriceForDifference != null) {
                firstFlightDifference = pageData!!.firstFlightUpgradePriceForDifference.toDouble()
            }
        }

        // Example: a target of 1200, a start of 1000 and a carried difference of 150 give 350,
        // which is formatted with two decimals in the target's currency.
        val diff = upgradeToFare - startingPrice + firstFlightDifference
        val diffStr = PriceUtil.getPriceAsString2Digit(
            diff, currency
        )

        // If neither the EF nor the CL comparison map is available, no sheet is shown and
        // selection goes on unchanged.
        if (pageData?.ecoToPrimeComparingMap == null && pageData?.ecoFlyEkstraFlyComparingMap == null) {
            continueWithUserDecision(pos, selectedFlight)
            return
        }

        if (vmToBeUpgraded != null) {
            BSEcoUpgrade(
                context,
                vmToBeUpgraded.baggageInfoForEcoFlyExtraFlyComparingPopup,
                "",
                String.format(
                    Strings.getString(R.string.UpgradeOfferText, true),
                    if (bookingPriceTypeBrand != null) Strings.getString(
                        bookingPriceTypeBrand.bookDesigStatusCodeType
                    ) else null
                ),
                bookingPriceTypeCurrent,
                orderMap = crossSellingEquivalentMilesMap,
                priceDifference = diffStr,
                comparingMap = getEcoToPrimeComparingMap(bookingPriceTypeCurrent),
                extraMilePair = BookingUtil.getBrandsExtraMilesFromMiniRules(
                    selectedFlight.originDestinationOption?.getMiniRulesInfoMap(),
                    bookingPriceTypeCurrent?.name,
                    bookingPriceTypeBrand?.name
                )
            ).apply {
                // Both buttons end in `continueWithUserDecision`; the positive button first
                // switches the brand.
                setOnBottomSheetDialogListener(object : BSEcoUpgrade.OnBottomSheetDialogListener() {
                    override fun onNegativeClicked() {
                        super.onNegativeClicked()
                        // Declining keeps the current brand and continues with the same selection.
                        continueWithUserDecision(pos, selectedFlight)

                    }

                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        bookingPriceTypeBrand?.let {
                            // Accepting applies the target brand type (PF or JS) before
                            // continuing.
                            setSelectedFlightChanging(it, adapter, pos, selectedFlight)
                        }
                    }
                })
                // The sheet opens fully expanded and cannot be dragged.
                this@apply.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                this@apply.behavior.isDraggable = false
                DialogUtils.onShowBsDialog(this)
                show()
            }
        } else {
            continueWithUserDecision(pos, selectedFlight)
        }
    }

    /**
     * Looks up the target brand again, which also refreshes its `info`. It publishes the option
     * index and brand index as a `BrandSelectedChange` and then continues. The continue step runs
     * even when no matching brand is found.
     */
    fun setSelectedFlightChanging(
        bookingPriceType: BookingPriceType,
        adapter: DomesticFlightAdapter,
        pos: Int,
        selectedFlight: BookingSelectedFlightEvent
    ) {

        val vmToBeUpgraded: BrandViewModel? = getBrandViewModelToBeUpgraded(bookingPriceType, adapter)

        vmToBeUpgraded?.let { brandVM ->

            _brandNewSelected.value =  BrandSelectedChange(
                brandVM.info,
                brandVM.bookingPriceInfo,
                adapter.selectedOptionIndex,  brandVM.index
            )

            // Posts the object just stored. Assigning `LiveData.value` is synchronous on the main
            // thread, so the getter returns the new object here.
            BusProvider.post(brandNewSelected.value)
        }
        continueWithUserDecision(pos, selectedFlight)
    }

    /**
     * Returns nothing; it sets the currency and the continue flag. When currency info exists, it
     * stores the code and sets continue to false; otherwise it sets continue to true.
     */
    fun getSelectedCurrency(selectedFlight: BookingSelectedFlightEvent) {
        if (BookingPriceInfoUtil.hasCurrencyInfo(selectedFlight.bookingPriceInfo)) {
            _selectedCurrency.value =
                BookingPriceInfoUtil.getCurrencyCode(selectedFlight.bookingPriceInfo)
            _continueState.value = false
        } else {
            _continueState.value = true
        }
    }

    /**
     * Builds the segment list for a fare request. It first adds the segments of the first selected
     * option of every leg before `pos`, then the segments of the newly selected flight. For
     * example, pos 2 gives the segments of legs 0, 1 and then the current flight. It also marks
     * the chosen price as selected.
     */
    fun getFlightSegments(
        selectedFlight: BookingSelectedFlightEvent,
        pos: Int
    ): ArrayList<THYBookingFlightSegment> {

        val flightSegments = ArrayList<THYBookingFlightSegment>()

        if (pageData?.getFlightItems().isNotNullAndEmpty()) {

            for (i in 0 until pageData?.getFlightItems()!!.size) {
                if (i < pos) {
                    flightSegments.addAll(pageData?.getFlightItems()!![i].selectedInformation?.originDestinationOptions!![0].flightSegments)
                }
            }
        }

        flightSegments.addAll(selectedFlight.originDestinationOption.flightSegments)
        selectedFlight.bookingPriceInfo?.isSelectedPrice = true

        return flightSegments
    }

    fun getFaresOfAvailabilityRequest(flightSegments: ArrayList<THYBookingFlightSegment>): GetFaresOfAvailabilityRequest {

        // Counts as multi-city whenever the current page is not the last multi-city page.
        val isMultiCity = !pageDataBooking?.isLastMultiCityPage.getOrFalse()
        return PriceUtil.createFaresOfAvailabilityRequest(
            flightSegments,
            pageData?.passengerTypes, isMultiCity, false, true, pageData?.isExtraSeatSelected.getOrFalse()
        )
    }

    /**
     * Builds the list items from the given options, using the page's flight-list type and trip
     * type; `pageData` must be non-null.
     */
    fun getFlightSearchViewModel(
        origionDestinationOptions: ArrayList<THYOriginDestinationOption>?,
        showAllOptionWithOutLabels: Boolean = false
    ) = BookingViewModelCreator.getFlightSearchList(
        origionDestinationOptions,
        null,
        BookingUtil.getFlightListType(pageData),
        false,
        pageData!!.tripType,
        null,
        false,
        false,
        null
    )

    /**
     * A date is allowed when it is on or after the previous leg's departure and on or before the
     * next leg's. For example, for the middle leg of three with legs on the 10th and 20th, the
     * 15th passes and the 21st fails. The first leg checks only the next leg and needs at least
     * two legs; the last leg checks only the previous one.
     */
    fun selectable(date: Date): Boolean {

        val pos = pageDataBooking?.currentCityItemIndex.getOrZero()
        val cityItem = pageDataBooking!!.flightItems

        return if (pos > 0 && pos < pageDataBooking?.flightItems?.size.getOrZero() - 1) {

            val nextIsAfterCurrent =
                cityItem[pos + 1].getDepartureDate()!!.compareTo(date) >= 0
            val currentIsAfterBefore =
                date.compareTo(cityItem[pos - 1].getDepartureDate()!!) >= 0

            nextIsAfterCurrent && currentIsAfterBefore

        } else {
            if (pos == 0) {
                cityItem[1].getDepartureDate()!!.compareTo(date) >= 0
            } else {
                date.compareTo(cityItem[pos - 1].getDepartureDate()!!) >= 0
            }
        }
    }

    /**
     * Centres the tapped histogram cell and stores the date on the current leg only.
     */
    fun onDateSelected(position: Int, date: Date, rvHistogram: RecyclerView) {
        Utils.scrollCenter(position, rvHistogram)
        pageDataBooking?.currentCityItem?.setDepartureDate(date)
    }

    fun getSelectedItem(): FlightItem? {
        return pageDataBooking?.currentCityItem
    }

    fun getAvailableRequest(moduleType: ModuleType): GetAvailabilityRequest {

        return Utils.getAvailableRequest(
            pageData?.getFlightItems(),
            pageData?.passengerTypes,
            moduleType,
            pageData?.tripType?.value,
           pageData?.isDomesticFlight.getOrFalse()
        )
    }

    /**
     * Appends on every call, so calling it twice for one flight adds the brand code twice.
     */
    fun onClickedContinue(selectedFlight: BookingSelectedFlightEvent) {
        pageDataBooking?.brandCodeList?.add(selectedFlight.brandCode)
    }

    fun getArrival(pos: Int): THYPort? {
        return pageData?.getFlightItems()?.getOrNull(pos)?.selectedTo
    }

    fun getDeparture(pos: Int): THYPort? {
        return pageData?.getFlightItems()?.getOrNull(pos)?.selectedFrom
    }

    /**
     * Puts the one-based leg number into the tag; for example, index 1 gives
     * "OB-Availability_MC_2_SortAndFilter".
     */
    fun sendGTMFilterEvent(): String {
        val filterEventTag =
            "OB-Availability_MC_\$_SortAndFilter".replace(
                "\$",
                pageDataBooking?.currentCityItemIndex.getOrZero().plus(1).toString(),
                false
            )

        return filterEventTag
    }

    /**
     * Copies the domestic flag, the two popup flags and the fare message from the availability
     * info into page state; `checkEcoExtraCompare` reads the comparison popup flag.
     */
    fun getAvailabilityResponse(availabilityResponse: GetAvailabilityResponse) {
        pageData?.setDomesticFlight(availabilityResponse.availabilityInfo.isDomestic())
        pageData?.setEcoFlyPrimeFlyComparingPopupActive(availabilityResponse.availabilityInfo.isEcoFlyPrimeFlyComparingPopupActive())
        pageData?.setCancellationWithin24HoursPopupActive(availabilityResponse.availabilityInfo.isCancellationWithin24HoursPopupActive())
        setPassengerTypeFareMessage(availabilityResponse.availabilityInfo?.passengerTypeFareMessage)
    }

    /**
     * Only for the BOOKING module, the activity is treated as `ACBooking` and its timeout and
     * token are cleared; any other module does nothing.
     */
    fun getModuleType(moduleType: ModuleType, baseActivity: BaseActivity) {
        if (moduleType == ModuleType.BOOKING) {
            (baseActivity as ACBooking).apply {
                deleteTimeOut()
                sendClearTokenRequest()
            }
        }
    }

    fun getDays(currentCalendarIndex: Date): ArrayList<THYDailyPrice> {
        return DateUtil.getCheapestPriceDates(currentCalendarIndex)
    }

    fun setDataInHistogram(
        rvHistogram:  RecyclerView,
        histogramRecyclerViewAdapter: HistogramDomesticDateAdapter
    ) {
        Utils.selectDataInHistogram(rvHistogram,histogramRecyclerViewAdapter)
    }

    fun getToolbarSelectedFrom(): THYPort? {
        return pageDataBooking?.currentCityItem?.selectedFrom
    }

    fun getToolbarSelectedTo(): THYPort? {
        return pageDataBooking?.currentCityItem?.selectedTo
    }

    fun getIndex(): Int {
        return pageDataBooking?.currentCityItemIndex.getOrZero()
    }
    fun setIndex(index: Int) {
        pageDataBooking?.setCurrentCityItemIndex(index)
    }

    fun setContinueState(state: Boolean) {
        _continueState.value = state
    }

    /**
     * Replaces the current leg's selection with new information: its departure date, origin and
     * destination codes, and the chosen option as the single option.
     */
    private fun setSelectedInformation(selectedFlight: BookingSelectedFlightEvent?) {
        val currentFlightItem = pageDataBooking?.currentCityItem
        val originDestinationInformation = THYOriginDestinationInformation()

        originDestinationInformation.departureDateTime = currentFlightItem?.departureDate
        originDestinationInformation.originLocation =
            currentFlightItem?.selectedFrom?.getCode()
        originDestinationInformation.destinationLocation =
            currentFlightItem?.selectedTo?.getCode()

        originDestinationInformation.addOriginDestinationOption(selectedFlight?.originDestinationOption)
        currentFlightItem?.selectedInformation = originDestinationInformation
    }

    fun getDepartureDate(): Date {
        return pageDataBooking!!.currentCityItem.getDepartureDate()
    }

    /**
     * True only when the response, its fares info and that info's price are all non-null.
     */
    fun checkFareResponse(response: GetFaresOfAvailabilityResponse?): Boolean {
        return response != null && response.faresOfAvailabilityInfo != null && response.faresOfAvailabilityInfo.price != null
    }

    fun getSelectedCurrencyValue(): String? {
        return _selectedCurrency.value
    }

    fun setNextFlightSelection(state: Boolean) {
        _proceedToNextFlightSelection.value = state
    }

    fun setValidateRequest(state: Boolean) {
        _sendValidateRequest.value = state
    }

    /**
     * Only the fare message is read from the extras; a null bundle changes nothing.
     */
    fun handleArguments(extras: Bundle?) {
        extras?.let {
            setPassengerTypeFareMessage(it.getString("passengerTypeFareMessage"))
        }
    }


}
