/*
 * Lists the current flights so the user can pick pet or animal (PETC/AVIH) selections for each
 * one, on top of the shared ancillary flight-selection page. After the view is created it reads
 * the shared page data, sets the total fare, the terms section and the price, and may skip itself
 * for single-flight booking or award flows. Tapping a flight loads the breed list once, caches it
 * and opens the per-flight selection page. Continue either hands a result bundle back to the hub
 * or prices the selection with a merch offer request before opening payment. Back compares the
 * current map with the snapshot taken at entry and can undo new entries through a delete request
 * followed by a drop-seat request.
 */
package com.weltatix.mobile.ui.petc

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.GetPetcAvihBreedListRequest
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrFlightSelectionResponse
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.GetPetcAvihBreedListResponse
import com.weltatix.mobile.network.responses.model.DropSeatFlightSelectionResponse
import com.weltatix.mobile.network.responses.model.ServiceRequestTypeList
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPetcAvihBreedList
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.common.FRBaseAncillaryFlightSelection
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.petc.model.DropSeatType
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.ViewExtensions.Companion.setIntervalClickListener
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.seat.SeatUtil

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class FRPetcAvihFlightSelection : FRBaseAncillaryFlightSelection() {
    companion object {
        private const val BUNDLE_PREVIOUS_SELECTION_MAP = "bundlePreviousSelectionMap"

        /**
         * A null map is stored as is, so previousSelectionMap reads back null and counts as size 0
         * in the terms check.
         */
        @JvmStatic
        fun newInstance(flightSelectionViewModel: FlightSelectionViewModel?,
                        paymentTransactionType: PaymentTransactionType?,
                        starterModule: FlowStarterModule,
                        selectedAncillaries: HashSet<AncillaryType>?,
                        selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>?): FRPetcAvihFlightSelection {
            val fr = FRPetcAvihFlightSelection()
            // This snapshot of the entry selection is compared against the current selection on
            // back and restored on undo. It is kept in the arguments, so a recreated page has it.
            fr.arguments = Bundle().apply { putSerializable(BUNDLE_PREVIOUS_SELECTION_MAP, selectedPetcAvihMap) }
            setBaseArguments(fr, paymentTransactionType, flightSelectionViewModel, starterModule, selectedAncillaries)
            return fr
        }
    }

    private lateinit var pageDataPetcAvih: PageDataPetcAvih
    /**
     * Entry snapshot read back from the arguments. The terms check and back handling compare it
     * with the current map by map equality, which compares contents. It is written back into page
     * data after an undo delete succeeds.
     */
    private var previousSelectionMap: HashMap<String, SelectedPetcAvih>? = null
    /**
     * Entries that exist now but did not exist at entry, worked out on back. The delete request
     * uses them, and so does the drop-seat list built after the delete succeeds.
     */
    private var changesMap: HashMap<String, SelectedPetcAvih>? = null
    /**
     * -1 means no flight has been tapped yet, and showPetcAvihSelectionPage does nothing in that
     * state.
     */
    private var selectedFlightPos  = -1
    /**
     * Null until the first breed list response arrives. While it is null, a flight tap sends a
     * request. Once it is set, later taps reuse it without a network call.
     */
    private var allBreedList: THYPetcAvihBreedList? = null
    /**
     * Holds the exact list sent in the last pricing request, so the pricing response can store the
     * same list in page data.
     */
    private var alaCartePassengerServiceList: List<AlacartePassengerService>? = null
    /**
     * Kept between the delete response and the drop-seat response, so the seats dropped on the
     * server are the ones removed locally.
     */
    private var dropSeatList: ArrayList<ServiceRequestTypeList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializable returns a plain Serializable, so the map type cannot be checked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        previousSelectionMap = arguments?.getSerializable(BUNDLE_PREVIOUS_SELECTION_MAP) as HashMap<String, SelectedPetcAvih>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every helper called from setUpUI reads this lateinit field, so it must be assigned
        // first. A page data object of any other type throws ClassCastException here.
        pageDataPetcAvih = pageData as PageDataPetcAvih
        setUpUI()
        hasPassTheFlightSelection()
    }

    override fun isRhsShow() = flowStarterModule == FlowStarterModule.BOOKING

    private fun setUpUI() {
        updateUiForPetcAvih()
        setViewListeners()
        setFlightOptionSelections()
        updatePrice()
    }

    private fun hasPassTheFlightSelection() {
        // Flight selection is passed automatically only in booking or award flows that have
        // exactly one flight, no selection yet, and isAlreadyInFlow false.
        if ((isBookingFlow() || isAwardTicketFlow()) && pageData.currentFlights.size == 1) {
            if (CollectionUtil.isNullOrEmpty(pageData.selectedPetcAvihMap) && !pageDataPetcAvih.isAlreadyInFlow) {
                passFlightSelection()
            }
        }
    }

    private fun setFlightOptionSelections() {
        // Marks each option as selected when the map holds a selection for its optionId, so the
        // list matches the map.
        pageDataPetcAvih.optionList.forEach {
            it.setSelectionMade(PetcAvihUtil.hasPetcAvihSelection(pageDataPetcAvih.selectedPetcAvihMap, it.optionId))
        }
    }

    private fun updateUiForPetcAvih() {
        val map = pageDataPetcAvih.selectedPetcAvihMap
        // A null map leaves the previous total fare in place.
        map?.let {
            flightSelectionViewModel?.totalFare = PetcAvihUtil.getTotalForSelectedPetcAvih(it)
        }
        setTermsAndConditionsUi()
        updatePriceDetails()
    }

    private fun setTermsAndConditionsUi() {
        val previousSize: Int = previousSelectionMap?.size ?: 0
        val currentMap = pageDataPetcAvih.selectedPetcAvihMap
        val existSize: Int = currentMap?.size ?: 0

        // The terms are shown only when the map is non-empty, has changed and has not shrunk.
        // Example: snapshot {A}, current {A, B} shows the terms, and the button follows the
        // checkbox. Current equal to the snapshot, or empty, hides the terms, and the button is
        // enabled only for a non-empty map.
        if (previousSize <= existSize && currentMap != previousSelectionMap && !currentMap.isNullOrEmpty())  {
            binding?.llAncillaryTerms?.visibility = View.VISIBLE
            setActionButtonState(binding?.ancillaryCbTerms?.isChecked ?: false)
        } else {
            binding?.llAncillaryTerms?.visibility = View.GONE
            setActionButtonState(!currentMap.isNullOrEmpty())
        }

        binding?.ancillaryTvTerms?.text = Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.PetcSelection)
        }
    }

    private fun setViewListeners() {
        setListener(this)
        // Unchecking always disables the button. Checking enables it only when a selection exists.
        binding?.ancillaryCbTerms?.setOnCheckedChangeListener { _, isChecked ->
            var hasSelection = false
            if (isChecked) {
                hasSelection = PetcAvihUtil.hasPetcAvihSelection(pageDataPetcAvih.selectedPetcAvihMap)
            }
            setActionButtonStateWithBackground(hasSelection)
        }

        binding?.frExtraBaggageFlightSelectionRvFlight?.isClickable = true
        binding?.ancillaryTvTerms?.setOnClickListener { showTermsAndConditions(it) }
        binding?.frManageBookingClBottom?.layoutGenericBottomBtnContinue?.setIntervalClickListener { onClickedContinue() }
    }

    private fun showTermsAndConditions(view: View) {
        // Nothing opens when no web URL entry exists for this key.
        val pageInfo: THYWebInfo? = THYAppData.getInstance().getWebUrl("PetcAvihTermsAndConditions")
        if (pageInfo != null) {
            val title = Strings.getString(R.string.TermsAndConditionsWithoutDot)
            baseActivity.showFragment(
                FRWebPage.newInstance(title, pageInfo.url, true))
        }
    }

    private fun onClickedContinue() {
        GA4Util.sendAdditionalServiceAddToCartEvent(context, pageDataPetcAvih, CatalogType.PETC_AVIH,
            flightSelectionViewModel?.totalFare)
        // These flows skip pricing here and return the selection to the hub page as an activity
        // result. The other flows price the selection first.
        if (isTicketingFlow() || isMyTripsAncillaryPayment() || isPayAndFlyFlow() || isAwardTicketFlow() || isCheckInFlow()) {
            goBackToHubPage()
            return
        }
        if (isMenuFlow()) {
            // In the menu flow this fare is stored before pricing, and the pricing response later
            // replaces it with the sum of the offer items.
            pageDataPetcAvih.petcAvihFare = flightSelectionViewModel?.totalFare
        }
        sendGetMerchOfferPricingRequest()
    }

    private fun goBackToHubPage() {
        val intent = Intent()
        // The bundle carries the total fare, the selection map, the seat package offer and its
        // fare, and the selected seats back to the caller. The activity then finishes with result
        // code 17.
        intent.putExtras(PetcAvihUtil.getPetcAvihBundle(flightSelectionViewModel?.totalFare,
            pageDataPetcAvih.selectedPetcAvihMap, pageDataPetcAvih.selectedSeatPackageOffer,
            pageDataPetcAvih.seatPackageOfferFare, pageDataPetcAvih.selectedFlightSeats))
        baseActivity.setResult(17, intent)
        baseActivity.finish()
    }

    private fun updatePrice() {
        // Starts from this page's total. In booking, pay-and-fly, award, check-in or my-trips
        // payment it also adds the other ancillary fares, so the bottom price covers the whole
        // basket. grandTotal is left out only for my-trips payment.
        val fareList = ArrayList<THYFare?>()
        flightSelectionViewModel?.totalFare?.let { fareList.add(it) }
        if (listOf(FlowStarterModule.BOOKING, FlowStarterModule.PAY_AND_FLY, FlowStarterModule.AWARD_TICKET,
                FlowStarterModule.CHECK_IN).contains(flowStarterModule) || isMyTripsAncillaryPayment()) {
            if (!isMyTripsAncillaryPayment()) {
                fareList.add(pageDataPetcAvih.grandTotal)
            }
            fareList.add(pageDataPetcAvih.seatFare)
            fareList.add(pageDataPetcAvih.baggageFare)
            fareList.add(pageDataPetcAvih.paidMealFare)
            fareList.add(pageDataPetcAvih.cipFare)
            fareList.add(pageDataPetcAvih.selectedExtraBaggagePackageOfferFare)
            fareList.add(pageDataPetcAvih.packageOfferFare)
            fareList.add(pageDataPetcAvih.seatPackageOfferFare)
            fareList.add(pageDataPetcAvih.speqFare)
        }
        // The award flow shows grandMile as the mile total. Every other flow uses totalMilePrice.
        if (isAwardTicketFlow()) {
            val total = PriceUtil.sumPrices(fareList)
            updateTotalPrice(total, pageDataPetcAvih.grandMile)
        } else {
            updateTotalPrice(PriceUtil.sumPrices(fareList), totalMilePrice)
        }

        // A deep copy is used so that clearing fares for the details view leaves the page data
        // untouched. The !! throws if the clone comes back null. MANAGE_FLIGHT appears in this
        // list but not in the price list above.
        val pageDataClone: PageDataPetcAvih = Utils.deepClone(this.pageDataPetcAvih)!!
        pageDataClone.petcAvihFare = flightSelectionViewModel?.totalFare
        if (listOf(FlowStarterModule.BOOKING, FlowStarterModule.PAY_AND_FLY, FlowStarterModule.MANAGE_FLIGHT,
                FlowStarterModule.AWARD_TICKET, FlowStarterModule.CHECK_IN).contains(flowStarterModule) && !isMyTripsAncillaryPayment()) {
            pageDataClone.seatFare = null
            pageDataClone.baggageFare = null
            pageDataClone.passengerBaggageList = null
            pageDataClone.cipFare = null
            pageDataClone.packageOfferFare = null
            pageDataClone.seatPackageOfferFare = null
            pageDataClone.speqFare = null
        }
        updatePriceDetails(pageDataClone)
    }

    private fun navigateToPickPayment() {
        showFragment(FRPickPaymentMethod.newInstance(paymentTransactionType, flowStarterModule, selectedAncillaries))
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside currentFlights.
     */
    private fun getOptionByIndex(pos: Int): THYOriginDestinationOption {
        return pageDataPetcAvih.currentFlights[pos]
    }

    override fun onClickedFlight(selectedFlightPos: Int) {
        this.selectedFlightPos = selectedFlightPos
        checkBreedListAndShowSelections()
    }

    private fun checkBreedListAndShowSelections() {
        // On the first tap, the breed list response handler opens the page using
        // selectedFlightPos, which is stored before the request is sent.
        if (allBreedList == null) {
            enqueue(GetPetcAvihBreedListRequest())
        } else {
            showPetcAvihSelectionPage()
        }
    }

    private fun showPetcAvihSelectionPage() {
        if (selectedFlightPos != -1) {
            showFragment(FRPetcAvihSelection.newInstance(getOptionByIndex(selectedFlightPos),
                flowStarterModule,paymentTransactionType, selectedAncillaries, allBreedList), FRPetcAvihSelection::class.java.simpleName)
        }
    }

    override fun onBackPressed() {
        // Cleared first, so the next entry can pass flight selection automatically again.
        pageDataPetcAvih.isAlreadyInFlow = false
        // Equal contents, including both being null, mean nothing changed.
        if (pageDataPetcAvih.selectedPetcAvihMap == previousSelectionMap) {
            goBackToHubPage()
            return
        }

        // This means some selections were deleted
        if (previousSelectionMap != null && pageDataPetcAvih.selectedPetcAvihMap != null &&
            previousSelectionMap!!.size > pageDataPetcAvih.selectedPetcAvihMap!!.size) {
            goBackToHubPage()
            return
        }

        // Means there is some changes can made the user choices. (Selected, deleted, edit)
        if (pageDataPetcAvih.selectedPetcAvihMap != previousSelectionMap &&
            !pageDataPetcAvih.selectedPetcAvihMap.isNullOrEmpty() && !pageDataPetcAvih.selectedPetcAvihMap.isNullOrEmpty()) {

            // If there is no previous selection, then changes can be the current entire existing selections.
            if (CollectionUtil.isNullOrEmpty(previousSelectionMap)) {
                changesMap = pageDataPetcAvih.selectedPetcAvihMap
            }
            //If previous selection is not empty, then we should extract the existing selections' key.
            else if (!CollectionUtil.isNullOrEmpty(previousSelectionMap)) {
                // A copy is made, so removing keys does not change the page data map.
                changesMap = HashMap(pageDataPetcAvih.selectedPetcAvihMap)
                changesMap!!.keys.removeAll(previousSelectionMap!!.keys)
            }

            // Only onPositiveClicked is overridden, so the delete request is sent only when the
            // user confirms.
            DialogUtils.showMessageDialogWithNegativeButton(context,
                Strings.getString(R.string.PetcAvihUndoChanges),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        enqueue(PetcAvihUtil.createDeleteAllPetcAvihSsrRequest(changesMap!!, pageData.pnr,
                            pageData.lastName, pageData.isExtraSeatSelected, flowStarterModule, PetcAvihDeleteType.PETC_AVIH_FLIGHT_SELECTION))
                    }
                })
            return
        }
        goBackToHubPage()
    }

    override fun isBackEnable() = true

    private fun updateUIAndGoBackHub() {
        updateUiForPetcAvih()
        goBackToHubPage()
    }

    /**
     * SUCCESS Responses
     * */
    @Subscribe
    fun onResponse(response: GetPetcAvihBreedListResponse) {
        // Cached here, so later flight taps skip the request.
        allBreedList = response.resultInfo
        showPetcAvihSelectionPage()
    }

    @Subscribe
    fun onResponse(response: DeletePetcAvihSsrFlightSelectionResponse) {
        // Puts the entry snapshot back into page data. It then builds the drop-seat list from the
        // undone entries and the seat requests. An empty list finishes at once; otherwise a
        // drop-seat request is sent first.
        pageDataPetcAvih.setSelectedPetcAvihMapForResult(previousSelectionMap)
        dropSeatList = PetcAvihUtil.createDropSeatRequestList(changesMap, pageDataPetcAvih.seatRequestList)
        if (dropSeatList.isNullOrEmpty()) {
            updateUIAndGoBackHub()
        } else {
            enqueue(SeatUtil.createDropSeatsRequest(pageData.lastName, pageData.pnr, pageData.isExtraSeatSelected,
                dropSeatList!!, DropSeatType.DROP_SEAT_FLIGHT_SELECTION))
        }
    }

    @Subscribe
    fun onResponse(response: DropSeatFlightSelectionResponse) {
        // Removes the same dropped seats from selectedFlightSeats before refreshing the UI and
        // returning to the hub.
        PetcAvihUtil.removeDroppedSeats(pageDataPetcAvih.selectedFlightSeats, dropSeatList)
        updateUIAndGoBackHub()
    }

    /**
     * Success get merch offer pricing response.
     */
    @Subscribe
    fun onResponse(response: GetMerchOfferPricingResponse?) {
        // If any missing item list is non-empty, a warning is shown, but processing continues
        // below.
        val offerItemList = response?.resultInfo?.missingAlacartePassengerServiceList
        val bundleOfferItemList = response?.resultInfo?.missingBundleOfferItemList
        val campaignOfferItemList = response?.resultInfo?.missingCampaignOfferItemList
        val isEmpty: Boolean = !(offerItemList.isNotNullAndEmpty() || bundleOfferItemList.isNotNullAndEmpty() || campaignOfferItemList.isNotNullAndEmpty())

        if (!isEmpty) {
            DialogUtils.showMessageDialogWithOKButton(
                context,
                Strings.getString(R.string.Warning),
                Strings.getString(R.string.PassBookAnErrorOccurred),
                Strings.getString(R.string.Ok),
                object : DGBase.OnDialogListener() {})
        }

        // Page data is updated and payment opens only when an alacarte offer is present. Otherwise
        // a toast appears and the user stays on this page.
        response?.resultInfo?.alacarteOffer?.let {
            pageDataPetcAvih.alacarteOffer = it
            pageDataPetcAvih.alacartePassengerServiceList = alaCartePassengerServiceList
            // Replaces the fare stored in onClickedContinue with the sum of the priced offer
            // items.
            pageDataPetcAvih.petcAvihFare = PetcAvihUtil.sumPetcAvihOfferFareList(it.offerItemList)
            pageDataPetcAvih.ancillaryOfferFare = AncillaryUtil.getAncillaryOfferFare(it.offerItemList)

            updateTotalPrice(totalPrice, totalMilePrice)
            updatePriceDetails()

            navigateToPickPayment()
        } ?: DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
    }

    private fun prepareMerchOfferPricingRequestForAncillaries(request: GetMerchOfferPricingRequest) {
        // Built from pageData.selectedPetcAvihMap and kept in a field, so the response handler
        // stores this same list.
        alaCartePassengerServiceList =
            PetcAvihUtil.getAlaCartePassengerListForPetcAvih(pageData.selectedPetcAvihMap)

        // Set PetC Avih, Alacarte
        request.alacartePassengerServiceList = alaCartePassengerServiceList
    }

    private fun sendGetMerchOfferPricingRequest() {
        val requestPricing = GetMerchOfferPricingRequest()
        requestPricing.currency = getPriceCurrency()
        // The module type is always BOOKING, and the source type falls back to MANAGE_FLIGHT when
        // page data has none.
        requestPricing.moduleType = ModuleType.BOOKING.name
        requestPricing.sourceType = pageData.sourceType?.name ?: SourceType.MANAGE_FLIGHT.name
        requestPricing.reservationIdentifier =
            ReservationIdentifier(pageDataPetcAvih.pnr, pageDataPetcAvih.lastName)
        requestPricing.promoCode = pageDataPetcAvih.userPromoCode
        prepareMerchOfferPricingRequestForAncillaries(requestPricing)
        enqueue(requestPricing)
    }
}
