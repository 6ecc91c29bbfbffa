/*
 * Shows a per-passenger list where pet-in-cabin/AVIH items are chosen for one flight option, keeps
 * the bottom price bar in step with those choices, and opens the seat map when a choice needs a
 * different seat. newInstance packs the option, breed list and starter into arguments, which
 * onViewCreated hands to the view model before the list and prices are built. Row callbacks open a
 * bottom sheet whose result goes back to the view model, and the view model's LiveData events
 * drive UI refreshes, seat drops and SSR deletions. Network replies arrive through the Otto
 * @Subscribe methods, and the Continue button writes the selection back into the page data.
 */
package com.weltatix.mobile.ui.petc

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter
import com.weltatix.mobile.databinding.FrPetcAvihSelectionBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.model.DropSeatPassengerResponse
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPetcAvihBreedList
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.petc.model.PetcAvihSelectionViewModel
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.seat.ACSeat
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.seat.SeatUtil
import java.util.Calendar

/**
 * Implements the adapter's listener, so each row's add and cancel actions call onAddPetcAvihItem
 * and onCancelPetcAvihItem here.
 */
class FRPetcAvihSelection : FRBaseBottomPrice(), PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener {
    companion object {
        fun newInstance(
            thyOriginDestinationOption: THYOriginDestinationOption?,
            starter: FlowStarterModule?,
            transactionType: PaymentTransactionType?,
            validTypes: HashSet<AncillaryType>?,
            allPetcBreedList: THYPetcAvihBreedList?
        ): FRPetcAvihSelection {
            val frPetcSelection = FRPetcAvihSelection()
            val bundle = Bundle()
            bundle.putSerializable("bundleTagOption", thyOriginDestinationOption)
            bundle.putSerializable("bundlePetcBreedList", allPetcBreedList)
            // The starter is stored as its enum ordinal, or -1 when it is null.
            if (starter != null) bundle.putInt(
                "bundleTagStarterModule", starter.ordinal
            ) else bundle.putInt(
                "bundleTagStarterModule", -1
            )
            frPetcSelection.arguments = bundle
            // Base arguments are set after the bundle is attached, and the starter is
            // force-unwrapped here, so a null starter throws at this call.
            setBaseArguments(frPetcSelection, transactionType, starter!!, validTypes)
            return frPetcSelection
        }
    }

    /**
     * Scoped to this fragment, so the selection state lives only as long as this screen's
     * fragment.
     */
    internal val viewModel: PetcAvihSelectionViewModel by viewModels()
    /**
     * Assigned in onBindFragment and always read with ?., so UI code that runs before binding
     * simply does nothing.
     */
    private var petcAvihSelectionBinding: FrPetcAvihSelectionBinding? = null
    /**
     * Holds the sheet most recently opened by onAddPetcAvihItem; each add replaces it with a new
     * instance.
     */
    private var bsPetcAvihSelection: BSPetcAvihSelection? = null
    /**
     * The launcher is registered as a property initializer because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val seatSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 11) {
                val passengerSeat = SeatUtil.getPassengerSeat(result.data)
                // Seats are stored before the seat fare is recalculated, and the fare is
                // recalculated before the totals are redrawn.
                viewModel.updateSelectedFlightSeats(passengerSeat?.selectedFlightSeats)
                viewModel.updateSeatFare()
                updateTotalPrice(totalPrice)
                updatePriceDetails()
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.fr_petc_avih_selection
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast assumes the layout from getLayoutId and throws if the binding is of another
        // type.
        petcAvihSelectionBinding = binding as FrPetcAvihSelectionBinding
        petcAvihSelectionBinding?.lifecycleOwner = this
    }

    override fun isRhsShow(): Boolean {
        // The right-hand price summary appears only when the flow was started from booking.
        return flowStarterModule == FlowStarterModule.BOOKING
    }

    override fun getButtonActionType(): ButtonActionType {
        return ButtonActionType.CONTINUE
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE)
            setTitle(getStrings(R.string.PetcSelection))
            setUseToolbarElevation(true)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This must run first, because every later step reads pageDataPetcAvih or the option from
        // the view model; the cast throws if the page data is of another type.
        viewModel.setFlowItems(arguments, pageData as PageDataPetcAvih)
        setPetcAvihUi()
        // With the default adapterId of -1, only prices and the action button are refreshed, and
        // no list row is notified.
        setUiBySelection()
        setObservableFields()
        sendGa4ViewEvent()
    }

    private fun sendGa4ViewEvent() {
        val optionId = viewModel.getSelectionVM()?.optionId
        GA4Util.sendAdditionalServiceViewItemEvent(
            context, pageData, optionId, CatalogType.PETC_AVIH
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so the window's soft-input mode is reset each time the screen
        // becomes visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private fun setObservableFields() {
        viewModel.petcChangedEvent.observe(viewLifecycleOwner) { adapterId ->
            if (adapterId != -1) setUiBySelection(adapterId)
        }
        viewModel.dropSeatCallEvent.observe(viewLifecycleOwner) { request ->
            request?.let { enqueue(it) }
        }
        viewModel.deleteSsrCallEvent.observe(viewLifecycleOwner) { selectedPetcAvih ->
            selectedPetcAvih?.let { petcAvih ->
                if (petcAvih.warningRequired.getOrFalse()) {
                    DialogUtils.showMessageDialogWithResource(
                        context,
                        Strings.getString(R.string.PetcAvihSeatWarningTitle),
                        if (viewModel.pageDataPetcAvih.isFromAccessibility) Strings.getString(R.string.PetcAvihF2DeleteWarning)
                        else Strings.getString(R.string.PetcAvihF2SeatDeleteWarning),
                        Strings.getString(R.string.Yes),
                        Strings.getString(R.string.No), object : DGBase.OnDialogListener() {
                            override fun onPositiveClicked() {
                                enqueue(viewModel.createDeleteSsrRequest(petcAvih, flowStarterModule))
                            }
                        })
                } else {
                    enqueue(viewModel.createDeleteSsrRequest(petcAvih, flowStarterModule))
                }
            }
        }
    }

    private fun setPetcAvihUi() {
        // Both setup calls must run before getSelectionVM is read below; the passenger list is
        // force-unwrapped, so a missing selection model throws.
        viewModel.setSelectionForOption()
        viewModel.setSelectionVM()
        petcAvihSelectionBinding?.let { itBinding ->
            itBinding.frPetcAvihSelectionRvSelection.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = true
                adapter = PassengerSsrPetcAvihInfoAdapter(
                    viewModel.getSelectionVM()?.passengersPetcAvihPassenger!!, this@FRPetcAvihSelection
                )
            }
            val optionInfoText = viewModel.pageDataPetcAvih.petcAvihOptionInfo
            // When the info text is null, the info view keeps its layout visibility; an empty
            // string hides it.
            optionInfoText?.let { text ->
                itBinding.frPetcAvihSelectionInfo3.isVisible = text.isNotEmpty()
                itBinding.frPetcAvihSelectionInfoTitle3.text = text
            }
            val frPetcAvihFlightItem = itBinding.frPetcAvihFlightInfo
            viewModel.getOption()?.apply {
                // The departure date is wrapped in a Calendar because the date view's setter takes
                // one.
                val cd = Calendar.getInstance()
                cd.time = firstDepartureDate
                frPetcAvihFlightItem.itemReservedFlightTfDvFlightDate.setCalendar(cd)
                frPetcAvihFlightItem.itemReservedFlightPortItems.setPortViewModel(viewModel.getOptionPortViewModel())
                // The info icon builds its request from this option's segments, and the reply is
                // shown by onResponse(GetFlightDetailResponse).
                frPetcAvihFlightItem.itemReservedFlightIvInfo.setOnClickListener {
                    enqueue(GetFlightDetailRequest().apply {
                        setFlightSegmentList(flightSegments)
                    })
                }
            }
            itBinding.frPetcAvihSelectionClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
                // When the map is null, neither isSelectionMade nor the page data is updated, but
                // the screen still navigates away.
                viewModel.getSelectedPetcAvihMap()?.let { selectedPetcAvih ->
                    viewModel.getOption()?.isSelectionMade = PetcAvihUtil.hasPetcAvihSelection(selectedPetcAvih)
                    viewModel.pageDataPetcAvih.selectedPetcAvihMap = selectedPetcAvih
                }
                goPrevious()
            }
        }
    }

    private fun setUiBySelection(adapterId: Int = -1) {
        val cloneSeatInfoPage =
            viewModel.setSumPricesAndGetClonedData(flowStarterModule, paymentTransactionType)
        // In award flows the mile total comes from the page data's grandMile; otherwise the base
        // class's totalMilePrice is reused.
        if (isAwardTicketFlow()) {
            updateTotalPrice(
                PriceUtil.sumPrices(viewModel.getSumPrices()), viewModel.pageDataPetcAvih.grandMile
            )
        } else {
            updateTotalPrice(PriceUtil.sumPrices(viewModel.getSumPrices()), totalMilePrice)
        }
        updatePriceDetails(cloneSeatInfoPage)
        val hasPetcAvihSelection = viewModel.hasPetcAvihSelection()
        // The Continue button's state and background follow whether any pet or AVIH item is
        // selected.
        setActionButtonStateWithBackground(hasPetcAvihSelection)
        adapterId.apply {
            // Only the changed row is rebound, not the whole list.
            if (this != -1) petcAvihSelectionBinding?.frPetcAvihSelectionRvSelection?.adapter?.notifyItemChanged(
                this
            )
        }
    }

    @Subscribe
    fun onFlightInfoClickedEvent(event: InfoClickedEvent) {
        // The event-driven path builds its flight-detail request in the view model rather than
        // from the option's segments.
        enqueue(viewModel.getFlightDetailRequest())
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        showFragment(
            FRFlightDetailDialogNew.newInstance(
                response.flightDetailInfo
            )
        )
    }

    private fun goPrevious() {
        // Navigation is delegated to goToPage with this fragment's simple class name.
        goToPage(FRPetcAvihSelection::class.java.simpleName)
    }

    override fun onBackPressed() {
        // Back marks the page as already in the flow but, unlike Continue, does not save the
        // selection map.
        viewModel.pageDataPetcAvih.isAlreadyInFlow = true
        goPrevious()
    }

    private fun navigateToSeatMap(optionList: ArrayList<THYOriginDestinationOption>?) {
        optionList?.let { seatOptions ->
            viewModel.getSelectedPassengerVM()?.getPassengerItem()?.let {
                val pageData = viewModel.pageDataPetcAvih
                val selectedFlightSeats = pageData.selectedFlightSeats
                // Chosen seats are applied to the options before the check, so the unsuitable-seat
                // search sees current seats.
                PetcAvihUtil.setOptionsFromSelectedSeats(selectedFlightSeats, seatOptions)
                val optionToFind = viewModel.getOption()!!
                val rph = it.rph
                // The search uses the selected passenger's rph; the seat map opens only when an
                // unsuitable option is found.
                val nonSuitableOption = PetcAvihUtil.getUnsuitableSeatOption(
                    seatOptions,
                    optionToFind,
                    rph
                )
                nonSuitableOption?.let { option ->
                    val currencyCode = PetcAvihUtil.getPetcAvihCurrency(
                        pageData.currencyCode,
                        pageData.defaultCurrencyCode,
                        pageData.isAward
                    )
                    // This rph shadows the passenger's and is the first segment's rph of the
                    // unsuitable option; a first segment of any other type makes the cast throw.
                    val rph = (option.segments?.get(0) as THYBookingFlightSegment).rph
                    // The passenger's index is converted to Int for the seat map, and the flow
                    // type is UPDATE_SEAT_PETC.
                    val intent = ACSeat.newIntentForSeatMap(
                        context,
                        pageData.pnr,
                        pageData.lastName,
                        pageData.isTicketed,
                        rph,
                        pageData.contactPassenger,
                        pageData.travelerPassengers,
                        pageData.passengerTypes,
                        ArrayList<THYOriginDestinationOption?>(seatOptions),
                        pageData.selectedFlightSeats,
                        pageData.isDomesticFlight,
                        pageData.sourceType,
                        FlowType.UPDATE_SEAT_PETC,
                        currencyCode,
                        it.getIndex().toInt(),
                        pageData.flowStarterModule,
                        pageData.selectedSeatPackageOffer,
                        pageData.seatPackageOfferFare,
                        pageData.seatFare,
                        pageData.grandTotal,
                        pageData.passengerFares,
                        pageData.tripType,
                        pageData.ancillaryPriceBreakDownPopUpText
                    )
                    seatSelectionLauncher.launch(intent)
                }
            }
        }
    }

    fun createSeatSellInfoRequest() {
        // The reply arrives in onResponse(GetSeatSellResponse), which continues to
        // navigateToSeatMap.
        enqueue(viewModel.createSeatSellInfoRequest())
    }

    @Subscribe
    fun onResponse(response: GetSeatSellResponse) {
        navigateToSeatMap(response.info.optionList)
    }

    @Subscribe
    fun onResponse(response: DropSeatPassengerResponse) {
        // The view model's state for removed drop seats is updated first, then prices are redrawn
        // with no row notified.
        viewModel.setRemovedDropSeats()
        setUiBySelection()
    }

    override fun onAddPetcAvihItem(
        bsPosition: Int,
        passengerItem: THYTravelerPassenger?,
        catalogItem: THYPetcAvihCatalog,
        adapterPosition: Int
    ) {
        // The limit is checked per passenger rph; a null passengerItem throws here.
        if (viewModel.checkPetcLimitAvailable(passengerItem!!.rph)) {
            // The selected passenger model is set before the sheet opens, because
            // navigateToSeatMap reads it later.
            viewModel.setSelectedPassengerVM(viewModel.getPetcPassengerViewModel(passengerItem.rph))
            val currencyCode = PetcAvihUtil.getPetcAvihCurrency(
                viewModel.pageDataPetcAvih.currencyCode,
                viewModel.pageDataPetcAvih.defaultCurrencyCode,
                viewModel.pageDataPetcAvih.isAward
            )
            // A new sheet is built for each add, pre-filled with the passenger's first existing
            // selection; a null option or breed list throws.
            bsPetcAvihSelection = BSPetcAvihSelection(
                this,
                passengerItem,
                viewModel.getOption()!!,
                catalogItem,
                flowStarterModule,
                viewModel.pageDataPetcAvih.sourceType,
                currencyCode,
                bsPosition,
                viewModel.getSelectedPassengerVM()?.getSelectedFirstPetcAvih(),
                viewModel.getAllBreedList()!!
            )
            bsPetcAvihSelection?.apply {
                bsListener = (object : BSPetcAvihSelection.BSPetcAvihListener {
                    override fun onPetcAvihItemSelectionCompleted(selectedPetcAvih: SelectedPetcAvih) {
                        // The completed choice is written to the row at adapterPosition.
                        viewModel.updatePetcViewModel(selectedPetcAvih, adapterPosition)
                    }
                })
                val behavior: BottomSheetBehavior<*> = this.behavior
                // The sheet opens fully expanded and cannot be dragged shut; show is skipped if it
                // is already showing.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                if (!this.isShowing) show()
            }
        } else {
            DialogUtils.showMessageDialog(
                context,
                Strings.getString(R.string.PetcAvihLimitError)
            )
        }
    }

    override fun onCancelPetcAvihItem(
        bsPosition: Int,
        passengerItem: THYTravelerPassenger?,
        adapterPosition: Int
    ) {
        // Cancelling is fully delegated to the view model; a null passengerItem throws.
        viewModel.cancelPetcAvihItem(bsPosition, passengerItem!!, adapterPosition)
    }

    @Subscribe
    fun onResponse(response: DeletePetcAvihSsrResponse) {
        // The delete reply carries nothing used here; the view model only records that it arrived.
        viewModel.setDeleteSsrResponse()
    }
}
