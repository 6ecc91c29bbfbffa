/*
 * Drives one leg of a multi-city international flight search, keeping its state in the shared
 * pagedata and pageDataBooking objects and publishing one-shot events through LiveData for the
 * screen to observe. Screen arguments arrive through handleArguments, and later availability
 * results arrive through setAvailabilityResponse. When the user continues, the selected brand is
 * checked against comparingInfo. If a matching upgrade brand exists, a bottom sheet offers it.
 * Every path then stores the chosen option in the current city item and emits a proceed event.
 * Miles for each option are queued by optionId, cached in extraMileHash as results arrive, and
 * written into brand package content before the list position is re-emitted.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.InternationalFlightAdapter
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CalculateFlightMilesForBrandsRequest
import com.weltatix.mobile.network.requests.GetAvailabilityRequest
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResponse
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResultInfo
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYResBookDesigCodeList
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.BSEcoUpgrade
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.ComparingMapListItem
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.enums.FlightListType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.widget.TTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FRMultiCityInternationalFlightSearchViewModel(
    private val pagedata: BasePage,
    private val pageDataBooking: PageDataBooking
): ViewModel() {

    /**
     * Each item pairs a baseBrandCode with a superBrandCode and a comparing map. When this is null
     * or empty, no upgrade sheet is ever offered. It is replaced on every handleArguments call
     * with a bundle.
     */
    var comparingInfo: ArrayList<ComparingMapListItem?>? = arrayListOf()
    /**
     * Keyed by the optionId string and filled in handleCalculateResponse.
     * showCompareBottomSheetDialog reads its brandMap values to build the miles pair.
     */
    val extraMileHash: HashMap<String, CalculateFlightMilesForBrandsResultInfo?> = hashMapOf()
    /**
     * Set only when setSelectedFlightChanging finds the upgrade brand, and posted on the bus by
     * that same method. If no brand is found, it keeps whatever value it held before.
     */
    var brandNewSelected: BrandSelectedChange? = null

    /**
     * The nullable events are reset to null by the matching clear functions once handled. The
     * proceed value is true while more legs remain and false on the last multi-city page.
     */
    private val _isProceedToNextFlight = MutableLiveData<Boolean?>()
    private val _isReturnInformationEmpty = MutableLiveData<Boolean>()
    private val _isContinueState = MutableLiveData<Boolean>()
    private val _isPageIndexChanged = MutableLiveData<Boolean?>()
    private val _ondAvailabilityResponse = MutableLiveData<GetAvailabilityResponse>()
    private val _passengerTypeFareMessage = MutableLiveData<String?>()
    /**
     * This is a plain field, not LiveData. It is set from the bundle or the availability response,
     * decides how onPriceSelected computes the total, and is passed to the view model creator.
     */
    private var _boundBasedFareResponse: Boolean = false
    private val _updateBrandPosition = MutableLiveData<Pair<Int,FlightSearchViewModel>?>()
    /**
     * Holds option ids whose miles calculation is still pending. Duplicates are kept out by
     * addOptionIdForCalculateService. An id is removed when its response arrives, and the whole
     * list is emptied on error.
     */
    val optionIdForCalculateService = arrayListOf<String>()

    val isProceedToNextFlight: LiveData<Boolean?> = _isProceedToNextFlight
    val isReturnInformationEmpty: LiveData<Boolean> = _isReturnInformationEmpty
    val isContinueState: LiveData<Boolean> = _isContinueState
    val isPageIndexChanged: LiveData<Boolean?> = _isPageIndexChanged
    val ondAvailabilityResponse: LiveData<GetAvailabilityResponse> = _ondAvailabilityResponse
    val passengerTypeFareMessage: LiveData<String?> = _passengerTypeFareMessage
    val boundBasedFareResponse: Boolean get() = _boundBasedFareResponse
    val updateBrandPosition: LiveData<Pair<Int,FlightSearchViewModel>?> = _updateBrandPosition


    /**
     * A null bundle leaves all state untouched. A missing or mistyped response keeps the current
     * LiveData value, but comparingInfo is always overwritten and becomes null when its key is
     * absent.
     */
    fun handleArguments(bundle: Bundle?) {
        if (bundle != null) {
            _passengerTypeFareMessage.value = bundle.getString("passengerTypeFareMessage")
            _boundBasedFareResponse = bundle.getBoolean("boundBasedFareResponse")
            // API 33 and above use the typed getSerializable, while older versions cast the result
            // of the deprecated untyped call.
            val getAvailabilityResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "ondAvailabilityResponse",
                    GetAvailabilityResponse::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("ondAvailabilityResponse") as? GetAvailabilityResponse
            }
            if (getAvailabilityResponse != null) {
                _ondAvailabilityResponse.value = getAvailabilityResponse
            }

            // On API 33+ only the raw ArrayList type is checked. The element type in the cast is
            // unchecked, so items are not verified as ComparingMapListItem here.
            comparingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "bundleKeyComparingInfo",
                    ArrayList::class.java) as? ArrayList<ComparingMapListItem?>

            } else {
                bundle.getSerializable("bundleKeyComparingInfo") as? ArrayList<ComparingMapListItem?>?
            }
        }
    }

    fun clearUpdateBrandPosition() {
        _updateBrandPosition.value = null
    }

    fun clearIsProceedToNextFlight() {
        _isProceedToNextFlight.value = null
    }

    fun clearIsPageIndexChanged() {
        _isPageIndexChanged.value = null
    }

    /**
     * The index is shown one-based, so index 0 gives "OB-Availability_MC_1".
     */
    fun getGAScreenName(): String = "OB-Availability_MC_${pageDataBooking.currentCityItemIndex + 1}"

    fun setPassengerTypeFareMessage(value: String?) {
        _passengerTypeFareMessage.value = value
    }

    fun setOndAvailabilityResponse(value: GetAvailabilityResponse) {
        _ondAvailabilityResponse.value = value
    }

    private fun setBoundBasedFareResponse(value: Boolean?) {
        _boundBasedFareResponse = value.getOrFalse()
    }

    /**
     * Reads the brand of the adapter's selected option. If there is no adapter, no item or no
     * selected brand, nothing happens and no proceed event is emitted.
     */
    fun onProcessContinue(
        adapter: InternationalFlightAdapter?,
        selectedFlight: BookingSelectedFlightEvent,
        context: Context,
        information: THYOriginDestinationInformation,
    ) {
        adapter?.getItem(adapter.selectedOptionIndex)

        val selectedVm: FlightSearchViewModel? = adapter?.getItem(adapter.selectedOptionIndex)
        selectedVm?.selectedBrand?.let { selectedBrand ->
            checkEcoExtraCompare(
                selectedBrand,
                selectedFlight,
                context,
                information, adapter,
                optionId =  selectedVm?.option?.optionId
            )
        }
    }

    /**
     * Either offers the upgrade sheet or goes straight on, depending on whether comparingInfo
     * holds an entry for this brand code.
     */
    private fun checkEcoExtraCompare(
        brand: BrandViewModel,
        selectedFlight: BookingSelectedFlightEvent,
        context: Context,
        information: THYOriginDestinationInformation?,
        adapter: InternationalFlightAdapter?,
        optionId: String?
    ) {
        val comparingMapListItem = getComparingMapListItem(brand)

        if (comparingMapListItem != null) {
            showCompareBottomSheetDialog(
                brand, selectedFlight, context, information,
                adapter, comparingMapListItem, optionId
            )
        } else {
            continueWithUserDecision(information, selectedFlight)
        }
    }

    /**
     * Returns the first item whose baseBrandCode equals the brand's code ignoring case. It returns
     * null when no item matches or when the guard checks on the code or the list fail.
     */
    private fun getComparingMapListItem(brand: BrandViewModel?): ComparingMapListItem? {
        val baseBrandCode = brand?.brandInfo?.code
        val comparingInfo = comparingInfo
        if (baseBrandCode.isNotNullAndBlank() && comparingInfo.isNotNullAndEmpty()) {
            for (comparingMapListItem in comparingInfo!!) {
                if (comparingMapListItem != null &&
                    comparingMapListItem.baseBrandCode.isNotNullAndBlank()
                ) {
                    val typedComparingMapListItem = comparingMapListItem.baseBrandCode
                    if (typedComparingMapListItem.equals(baseBrandCode, true)) {
                        return comparingMapListItem
                    }
                }
            }
        }
        return null
    }

    private fun showCompareBottomSheetDialog(
        baseBrand: BrandViewModel,
        selectedFlight: BookingSelectedFlightEvent,
        context: Context,
        information: THYOriginDestinationInformation?,
        adapter: InternationalFlightAdapter?,
        item: ComparingMapListItem,
        optionId: String?
    ) {
        // The upgrade brand is looked up among the selected option's own brands, using the
        // superBrandCode of the matched comparing item.
        val upgradeBrand = getBrandViewModelToBeUpgraded(
            brandViewModels = adapter?.getItem(adapter.selectedOptionIndex)?.brandViewModels,
            brandCode = item.superBrandCode
        )

        // With no comparing map or no offered upgrade brand, the flow continues exactly as if
        // there were no comparing entry.
        if (item.comparingMap == null || upgradeBrand == null) {
            continueWithUserDecision(information, selectedFlight)
        } else {

            // The price shown is the difference in the upgrade brand's currency. For example, a
            // base of 100 and an upgrade of 130 format as 30.
            val baseAmount = baseBrand.fare.amount
            val upgradeAmount = upgradeBrand.fare.amount
            val currencyCode = upgradeBrand.fare.currencyCode

            // The resource is chosen by whether the base brand has baggageInfoForComparingPopup,
            // and the placeholder is replaced with the base brand name. The text is empty when the
            // brand has no name.
            val warningText = baseBrand.brandInfo?.name?.let {
                Strings.getString(if (baseBrand.baggageInfoForComparingPopup == null)
                    R.string.EcoExtraUpgradeWarningText
                else
                    R.string.EcoExtraIncludedText, true)
                    .replace("<option.upgrade.brand>", baseBrand.brandInfo?.name ?: "")
            } ?: ""

            val upgradePrice =
                PriceUtil.getPriceAsString2Digit(upgradeAmount - baseAmount, currencyCode)

            // Without calculated miles for this option, the miles come from the brand list
            val extraMiles = if (optionId.isNotNullAndBlank()) {
                val priceList =
                    extraMileHash[optionId]?.brandMap
                if (!priceList.isNullOrEmpty()) {
                    // The first value is the base brand's miles and the second is the upgrade
                    // brand's. Either may be null when a code is missing from the map, but the
                    // Pair itself is non-null, so the BookingUtil fallback is then skipped.
                    Pair(
                        extraMileHash[optionId]?.brandMap?.get(baseBrand.brandInfo?.code)?.value,
                        extraMileHash[optionId]?.brandMap?.get(upgradeBrand.brandInfo?.code)?.value
                    )
                } else {
                    null
                }
            } else {
                null
            } ?: BookingUtil.getBrandsExtraMilesPair(
                pagedata.brandInfoList,
                baseBrand.brandInfo?.code,
                upgradeBrand.brandInfo?.code,
            )

            val bottomSheet = BSEcoUpgrade(
                context,
                upgradeBrand.baggageInfoForEcoFlyExtraFlyComparingPopup,
                warningText,
                String.format(
                    Strings.getString(R.string.UpgradeOfferText, true),
                    upgradeBrand.brandInfo?.name
                ),
                null,
                false,
                baseBrand,
                upgradeBrand,
                information?.comparingPopupRightsOrderMap,
                upgradePrice,
                item.comparingMap,
                true,
                extraMiles
            )

            // Both buttons end in continueWithUserDecision. The positive path first switches to
            // the super brand and posts a bus event.
            bottomSheet.setOnBottomSheetDialogListener(
                object : BSEcoUpgrade.OnBottomSheetDialogListener() {
                    override fun onNegativeClicked() {
                        super.onNegativeClicked()
                        continueWithUserDecision(information, selectedFlight)
                    }

                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        setSelectedFlightChanging(
                            item.superBrandCode, adapter,
                            information, selectedFlight)
                    }
                }
            )
            // The sheet opens fully expanded and cannot be dragged. DialogUtils.onShowBsDialog is
            // called before show().
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.behavior.isDraggable = false
            DialogUtils.onShowBsDialog(bottomSheet)

            bottomSheet.show()
        }
    }

    /**
     * Stores the selection before emitting, so observers of the proceed event see the updated city
     * item.
     */
    private fun continueWithUserDecision(
        information: THYOriginDestinationInformation?,
        selectedFlight: BookingSelectedFlightEvent,
    ) {
        setSelectedInformation(information, selectedFlight)
        _isProceedToNextFlight.value = !pageDataBooking.isLastMultiCityPage
    }

    /**
     * Works on the result of Utils.deepClone, and the !! throws if that result is null. It clears
     * the options, overwrites the date and locations from the current city item, keeps only the
     * chosen option, and stores the result as the item's selectedInformation.
     */
    private fun setSelectedInformation(
        information: THYOriginDestinationInformation?,
        vm: BookingSelectedFlightEvent
    ) {
        val deepCopy: THYOriginDestinationInformation =
            Utils.deepClone(information)!!
        deepCopy.originDestinationOptions = null
        val flightItem = pageDataBooking.currentCityItem
        deepCopy.departureDateTime = flightItem.departureDate
        deepCopy.originLocation = flightItem.selectedFrom.code
        deepCopy.destinationLocation = flightItem.selectedTo.code
        deepCopy.addOriginDestinationOption(vm.originDestinationOption)

        flightItem.selectedInformation = deepCopy
    }

    /**
     * Returns the first brand whose code equals brandCode ignoring case. It returns null when the
     * list or code fail the guard checks.
     */
    private fun getBrandViewModelToBeUpgraded(
        brandViewModels: List<BrandViewModel>?,
        brandCode: String?,
    ): BrandViewModel? {
        if (brandViewModels.isNotNullAndEmpty() && brandCode.isNotNullAndBlank()) {
            return brandViewModels?.find { bvm ->
                bvm.brandInfo?.code.equals(
                    brandCode,
                    true
                )
            }
        }
        return null
    }

    /**
     * A non-null upgradedBrand can only come from a non-null adapter, so the !! on
     * selectedOptionIndex does not throw there. BusProvider.post runs even when no brand is found
     * and then sends the earlier brandNewSelected value.
     */
    private fun setSelectedFlightChanging(
        brandCode: String?,
        adapter: InternationalFlightAdapter?,
        information: THYOriginDestinationInformation?,
        vm: BookingSelectedFlightEvent,
    ) {
        val upgradedBrand = getBrandViewModelToBeUpgraded(
            brandViewModels = adapter?.getItem(adapter.selectedOptionIndex)?.brandViewModels,
            brandCode = brandCode,
        )
        if (upgradedBrand != null) {
            brandNewSelected = BrandSelectedChange(
                upgradedBrand.brandInfo,
                upgradedBrand.bookingPriceInfo,
                adapter?.selectedOptionIndex!!,
                upgradedBrand.index
            )
        }

        BusProvider.post(brandNewSelected)
        continueWithUserDecision(information, vm)
    }

    /**
     * Returns the index and view model of the first item with a matching optionId, or null when
     * the list is null or nothing matches.
     */
    private fun getOptionWithOptionId(
        list: List<FlightSearchViewModel>?,
        optionId: String
    ): Pair<Int, FlightSearchViewModel>? {
        if(list == null)
            return null

        val indexedResult: IndexedValue<FlightSearchViewModel>? =
            list.withIndex().firstOrNull { indexedVm ->
                indexedVm.value.option?.optionId.isNotNullAndBlank() && indexedVm.value.option?.optionId == optionId
            }
        return indexedResult?.let { Pair(it.index, it.value) } ?: null
    }

    /**
     * A bound-based response takes the passenger grand total directly. Otherwise, only the last
     * multi-city page with differenceWithBestFare sets a total.
     */
    fun onPriceSelected(
        selectedFlight: BookingSelectedFlightEvent,
        textView: TTextView?
    ) {
        var result = false

        if (boundBasedFareResponse) {
            val selected = selectedFlight.bookingPriceInfo?.passengerFare?.grandTotalFare

            if (selected != null) {
                pagedata.grandTotal = selected
                textView?.apply {
                    text = PriceUtil.getSpannableAmount(pagedata.grandTotal)
                }
                result = true
            }
        }

        // grandTotal first receives the raw difference, and it is replaced by the full total only
        // when textView is non-null. For example, a best fare of 500 and a difference of 40 give
        // 540 with a view and 40 without one.
        if (!result && pageDataBooking.isLastMultiCityPage && selectedFlight.bookingPriceInfo?.differenceWithBestFare != null) {
            pagedata.grandTotal = selectedFlight.bookingPriceInfo.differenceWithBestFare
            textView?.apply {
                pagedata.grandTotal = getTotalFare(selectedFlight)
                text = PriceUtil.getSpannableAmount(pagedata.grandTotal)
            }
        }

        // These two events are emitted on every call, whichever total branch ran.
        _isReturnInformationEmpty.value = (selectedFlight.bookingPriceInfo?.originDestinationInformation == null)
        _isContinueState.value = true
    }

    /**
     * Adds the difference to the best fare amount and takes the currency code and sign from
     * pagedata.bestFare.
     */
    private fun getTotalFare(event: BookingSelectedFlightEvent): THYFare {
        val fare = THYFare()
        fare.amount = event.bookingPriceInfo.differenceWithBestFare.amount +
                pagedata.bestFare.amount
        fare.currencyCode = pagedata.bestFare.currencyCode
        fare.currencySign = pagedata.bestFare.currencySign
        return fare
    }

    fun getAllInformation(): ArrayList<THYOriginDestinationInformation>? {
        return pagedata.allInformation
    }

    fun getResBookDesigCodeMap(): HashMap<String, THYResBookDesigCodeList>? {
        return pageDataBooking.resBookDesigCodeMap
    }

    /**
     * Only the options list, the first-option flag and the bound-based flag vary between calls.
     * The other arguments come from pagedata or are fixed.
     */
    fun getflightSearchViewModels(
        optionsList: ArrayList<THYOriginDestinationOption>?,
        isFirstOption: Boolean
    ): List<FlightSearchViewModel> {
        return BookingViewModelCreator.getInternationalFlightSearchList(
            optionsList,
            null,
            BookingUtil.getFlightListType(pagedata),
            pagedata.brandInfoList,
            pagedata.tripType,
            false,
            isFirstOption,
            boundBasedFareResponse
        )
    }

    fun getFlightListType(): FlightListType {
        return BookingUtil.getFlightListType(pagedata)
    }

    /**
     * For BOOKING the activity is cast to ACBooking, which throws ClassCastException for any other
     * activity. It then calls deleteTimeOut before sendClearTokenRequest. Other module types do
     * nothing.
     */
    fun checkModuleType(baseActivity: BaseActivity, moduleType: ModuleType) {
        when(moduleType) {
            ModuleType.BOOKING -> {
                (baseActivity as ACBooking).apply {
                    deleteTimeOut()
                    sendClearTokenRequest()
                }
            }
            else -> {

            }
        }
    }

    /**
     * -1 does not change the stored index and instead emits the page-index-changed event. Any
     * other value becomes the shared current city index.
     */
    fun checkPageIndex(currentIndex: Int) {
        if (currentIndex == -1) {
            _isPageIndexChanged.value = true
        } else {
            pageDataBooking.currentCityItemIndex = currentIndex
        }
    }

    fun getCurrentCityItemIndex(): Int {
        return pageDataBooking.currentCityItemIndex
    }

    fun getCurrentCityItem(): FlightItem? {
        return pageDataBooking.currentCityItem
    }

    fun getAvailabilityRequest(
        type: ModuleType,
        selectedFareFamilyType: String
    ): GetAvailabilityRequest {
        return Utils.getAvailableRequestForInternationalMultiCity(pagedata, type, selectedFareFamilyType)
    }

    /**
     * The pagedata assignments dereference availabilityInfo directly. The last two calls use safe
     * calls, and a null bound-based flag becomes false through getOrFalse.
     */
    fun setAvailabilityResponse(response: GetAvailabilityResponse) {
        pagedata.setDomesticFlight(response.availabilityInfo.isDomestic)
        pagedata.bestFare = response.availabilityInfo.bestFare
        pagedata.setJsessionId(response.availabilityInfo.getjSessionId())
        pagedata.pageTicket = response.availabilityInfo.pageTicket
        pagedata.setEcoFlyExtraFlyComparingPopupActive(response.availabilityInfo.isEcoFlyExtraFlyComparingPopupActive)
        pagedata.ecoFlyEkstraFlyComparingMap = response.availabilityInfo.ecoFlyEkstraFlyComparingMap
        pagedata.ecoJetEkstraJetComparingMap = response.availabilityInfo.ecoJetEkstraJetComparingMap
        pagedata.setEcoFlyPrimeFlyComparingPopupActive(response.availabilityInfo.isEcoFlyPrimeFlyComparingPopupActive)
        pagedata.setCancellationWithin24HoursPopupActive(response.availabilityInfo.isCancellationWithin24HoursPopupActive)

        setPassengerTypeFareMessage(response.availabilityInfo?.passengerTypeFareMessage)
        setBoundBasedFareResponse(response.availabilityInfo?.isBoundBasedFareResponse)
    }

    /**
     * getBaseFare and getCurrencyCode read pagedata.bestFare without this check.
     */
    fun checkBestFare(): Boolean {
        return pagedata.bestFare != null
    }

    fun getBaseFare(): THYFare {
        return pagedata.bestFare
    }

    fun getCurrencyCode(): String {
        return pagedata.bestFare.currencyCode
    }

    /**
     * When optionId is present, the id leaves the pending list, the result is cached, and the
     * matching option in the list is updated. When resultInfo or optionId is null, the response is
     * treated as an error for all pending ids.
     */
    fun handleCalculateResponse(
        response: CalculateFlightMilesForBrandsResponse,
        flightSearchViewModels: List<FlightSearchViewModel>?
    ) {
        response.resultInfo?.optionId?.let {
            optionIdForCalculateService.remove(it.toString())
            extraMileHash[it.toString()] = response.resultInfo
            getOptionWithOptionId(
                flightSearchViewModels,
                it.toString()
            )?.let { option ->
                handleCalculateFlightMilesForBrandsResponse(
                    brandViewModel = option.second,
                    itemListPosition = option.first,
                    response.resultInfo)
            }
            // The let returns Unit rather than null, so the elvis branch runs only when resultInfo
            // or optionId is null.
            Unit
        } ?: handleCalculateFlightMilesForBrandsError(flightSearchViewModels)
    }

    fun getCalculateFlightMilesForBrandsRequest(
        originDestinationOption: THYOriginDestinationOption,
        resBookDesigCodeMap: HashMap<String, Int>
    ): CalculateFlightMilesForBrandsRequest {
        return Utils.calculateFlightMilesForBrandsRequest(originDestinationOption, resBookDesigCodeMap)
    }

    /**
     * Returns early for a negative position or an empty brand list. Brands with no package content
     * or a blank code are skipped.
     */
    fun handleCalculateFlightMilesForBrandsResponse(
        brandViewModel: FlightSearchViewModel?,
        itemListPosition: Int,
        result: CalculateFlightMilesForBrandsResultInfo?
    ) {
        if(itemListPosition <= -1 || brandViewModel?.brandViewModels.isNullOrEmpty())
            return

        var isBrandsPackageContentListUpdated = false
        brandViewModel?.brandViewModels?.forEach {
            val brandInfo = it?.brandInfo
            val brandPackageContentList = brandInfo?.brandPackageContentList
            val brandCode = brandInfo?.code

            if (brandPackageContentList.isNullOrEmpty() || brandCode.isNullOrBlank())
                return@forEach

            val brandMapItem = result?.brandMap?.get(brandCode)
            val brandMapItemText = brandMapItem?.text

            brandPackageContentList.forEach { brandPackageContent ->
                if (brandPackageContent.type == InternationalPackageContentType.MILES_PERCENTAGE) {
                    // With no result or no entry for this brand, the entry falls back to its own
                    // text. For example, a map text of "+25%" replaces a different updatedText and
                    // sets the flag.
                    val updatedText = brandMapItemText ?: brandPackageContent.text

                    if (brandPackageContent.updatedText == null ||
                        brandPackageContent.updatedText != updatedText) {
                        brandPackageContent.updatedText = updatedText
                        isBrandsPackageContentListUpdated = true
                    }
                }
            }
        }

        if (isBrandsPackageContentListUpdated) {
            // The position is emitted only when some text actually changed, after a 1000 ms delay
            // on the main dispatcher. Each call launches its own coroutine, so repeated calls emit
            // repeatedly.
            viewModelScope.launch(Dispatchers.Main) {
                delay(1000)
                _updateBrandPosition.value = Pair(itemListPosition, brandViewModel!!)
            }
        }
    }

    /**
     * Each pending id is processed with a null result, which resets its MILES_PERCENTAGE texts to
     * their own text. The list is then cleared, which also drops any ids not found in
     * flightSearchViewModels.
     */
    fun handleCalculateFlightMilesForBrandsError(flightSearchViewModels: List<FlightSearchViewModel>?) {
        optionIdForCalculateService.forEach {
            getOptionWithOptionId(flightSearchViewModels, it)?.let { option ->
                handleCalculateFlightMilesForBrandsResponse(option.second, option.first, null)
            }
        }
        optionIdForCalculateService.clear()
    }

    /**
     * Adds the id only if it is not already pending, so each option is queued at most once.
     */
    fun addOptionIdForCalculateService(optionId: String) {
        if(!optionIdForCalculateService.contains(optionId)) {
            optionIdForCalculateService.add(optionId)
        }
    }
}
