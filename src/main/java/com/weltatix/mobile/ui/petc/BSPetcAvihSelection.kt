/*
 * A bottom sheet for choosing how a passenger's pet travels: carry type, pet kind, breed and cage
 * size. It then prices the choice and saves it as a service request. The constructor inflates the
 * binding and gets a view model scoped to the host fragment. onCreate then wires click handlers
 * first and LiveData observers second. Requests go out through enqueue, and their results come
 * back to the Otto @Subscribe handlers. An offer response enables the Add button, a save response
 * notifies bsListener and closes the sheet, and a drop-seat response clears seat-package state in
 * the shared PageDataPetcAvih before asking the host fragment for seat sell info.
 */
package com.weltatix.mobile.ui.petc

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsPetcAvihSelectionBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetPetcAvihOfferResponse
import com.weltatix.mobile.network.responses.SavePetcAvihSsrResponse
import com.weltatix.mobile.network.responses.enums.PetcAvihCarryType
import com.weltatix.mobile.network.responses.model.DropSeatPackageResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPetcAvihBreedList
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM
import com.weltatix.mobile.ui.petc.model.DropSeatType
import com.weltatix.mobile.ui.petc.model.PetcAvihBreedItemApplyEvent
import com.weltatix.mobile.ui.petc.model.PetcAvihSeatCheckResult
import com.weltatix.mobile.ui.petc.model.PetcAvihSelectionVMFactory
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.setVisibility
import com.weltatix.mobile.util.seat.SeatUtil

class BSPetcAvihSelection : BSCommonBase {
    private val fragmentRef: BaseFragment
    val currency : String
    val option: THYOriginDestinationOption
    val flowStarterModule: FlowStarterModule
    val sourceType: SourceType
    val lineId: Int
    val passenger: THYTravelerPassenger
    /**
     * Optional callback. When it is null, a successful save still dismisses the sheet, but nobody
     * is told what was saved.
     */
    var bsListener: BSPetcAvihListener? = null
    private val binding: BsPetcAvihSelectionBinding
    private val viewModel: BSPetcAvihSelectionVM

    private val pageDataPetcAvih: PageDataPetcAvih

    /**
     * Cached breed pickers, reused on later clicks and refreshed through updateBreedList.
     * clearAllInputs resets breedSelection to null, but forbiddenBreedSelection stays cached for
     * the life of the sheet.
     */
    private var breedSelection: FRPetcAvihBreedSelection? = null
    private var forbiddenBreedSelection: FRPetcAvihBreedSelection? = null


    interface BSPetcAvihListener {
        fun onPetcAvihItemSelectionCompleted(selectedPetcAvih: SelectedPetcAvih)
    }

    /**
     * All catalog, breed and prior-selection arguments go only to the view model factory; the
     * sheet itself keeps the passenger, option, module, source, currency and line id.
     */
    constructor(
        fragmentRef: BaseFragment,
        passenger: THYTravelerPassenger,
        option: THYOriginDestinationOption,
        petcAvihCatalog: THYPetcAvihCatalog,
        flowStarterModule: FlowStarterModule,
        sourceType: SourceType,
        currency: String,
        lineId: Int,
        selectedPetcAvih: SelectedPetcAvih?,
        allBreedList : THYPetcAvihBreedList
    ) : super(fragmentRef) {
        this.fragmentRef = fragmentRef
        this.passenger = passenger
        this.option = option
        this.flowStarterModule = flowStarterModule
        this.sourceType = sourceType
        this.currency = currency
        this.lineId = lineId
        binding = BsPetcAvihSelectionBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))

        setContentView(binding.root)
        // The view model lives in the host fragment's ViewModelStore. If a BSPetcAvihSelectionVM
        // is already stored there, ViewModelProvider returns that instance and the factory
        // arguments are ignored. The dismiss listener clears the store so the next sheet starts
        // fresh.
        viewModel = ViewModelProvider(
            fragmentRef,
            PetcAvihSelectionVMFactory(
                option,
                passenger,
                petcAvihCatalog,
                lineId,
                selectedPetcAvih,
                allBreedList
            )
        ).get(BSPetcAvihSelectionVM::class.java)
        binding.viewModel = viewModel
        binding.bsPetcAvihSelectionClCalculatorLayout.viewModel = viewModel
        // Binding LiveData follows the fragment's view lifecycle rather than the dialog's, so
        // updates stop when the host's view is destroyed.
        binding.lifecycleOwner = fragmentRef.viewLifecycleOwner
        // Requires the host fragment's pageData to be a PageDataPetcAvih; the cast fails
        // otherwise. PNR, last name, seats and the seat package are read from and written to this
        // shared object.
        pageDataPetcAvih = fragmentRef.pageData as PageDataPetcAvih
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached before observers, so a LiveData value delivered on first
        // observation can already rely on the wired views.
        setUi()
        observeFields()
    }

    private fun showBreedScreen(fragment: FRPetcAvihBreedSelection?) {
        // Skips a null picker and one that is already showing or added, so repeated taps never
        // push the same fragment twice.
        if (fragment != null && !fragment.isPageShowing && !fragment.isAdded) {
            fragmentRef.baseActivity.showFragment(fragment)
        }
    }

    private fun setUi() {
        binding.bsPetcAvihSelectionLlClose.setOnClickListener {
            dismiss()
        }

        binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionBtnCalculatePrice.setOnClickListener {
            // Pricing needs a current selection; with none, the tap does nothing. Only agency
            // flows send the passengers' e-ticket info; other flows pass null. The result arrives
            // in onResponse(GetPetcAvihOfferResponse).
            val selectedPetcAvih = binding.viewModel?.selectedPetcAvih
            if (selectedPetcAvih != null) {
                val pnr = pageDataPetcAvih.pnr
                val lastName = pageDataPetcAvih.lastName
                enqueue(
                    PetcAvihUtil.createPetcAvihOfferRequest(
                        selectedPetcAvih,
                        currency,
                        flowStarterModule,
                        pnr,
                        lastName,
                        if (pageDataPetcAvih.isAgency) pageDataPetcAvih.passengerETicketInfoList else null
                    )
                )
            }
        }

        binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionTtEdit.setOnClickListener {
            // Editing the cage invalidates the price: the total is hidden and Add is disabled
            // until a new offer response re-enables it, so a stale price can't be saved.
            binding.viewModel?.clearCageInfo()
            binding.bsPetcAvihSelectionClTotalPrice.visibility = View.GONE
            binding.bsPetcAvihSelectionAddButton.isEnabled = false
        }
        binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionIvCarryInfo.setOnClickListener {
            DialogUtils.showMessageDialog(
                fragmentRef.context,
                Strings.getString(R.string.PetcAvihCageInfoDetail)
            )
        }

        binding.bsPetcAvihSelectionCvForbiddenLayout.petcAvihForbiddenListCvRoot.setOnClickListener(forbiddenBreedListListener)

        binding.bsPetcAvihSelectionTiPetBreed.endIconMode = -1
        binding.bsPetcAvihSelectionTiPetBreed.setEndIconTintList(ColorStateList.valueOf(R.color.gray_dark.asColor(fragmentRef.requireContext())))
        binding.bsPetcAvihSelectionTiPetBreed.setEndIconDrawable(R.drawable.ic_search)
        binding.bsPetcAvihSelectionTiPetBreed.setEndIconOnClickListener(breedSelectionListener)
        binding.bsPetcAvihSelectionEtPetBreed.setOnClickListener(breedSelectionListener)
        binding.bsPetcAvihSelectionAddButton.setOnClickListener {
            savePetcAvihSelections()
        }
        setOnShowListener { dialog ->
            if (dialog != null) {
                setDialogExpanded(dialog)
            }
        }
        // Clears the fragment's view models, including this sheet's selection state
        setOnDismissListener { dialog ->
            if (dialog != null && !fragmentRef.isDetached) {
                fragmentRef.viewModelStore.clear()
            }
        }
    }

    /**
     * Maps the view model's seat check to one action. For an unsuitable seat or seat-package
     * content, or a missing seat, a Yes in the dialog asks the host for seat sell info. For an
     * unsuitable seat package, Yes drops the package first. The business case only shows a
     * message. For a suitable seat or a non-PETC carry type, the sheet saves at once. Any other
     * result does nothing and leaves the sheet open.
     */
    private fun checkUnsuitableSeatFromSelectedSeats() {
        val seatCheckResult = viewModel.checkPetcPassengerSeatSuitable(
            pageDataPetcAvih.selectedSeatPackageOffer,
            pageDataPetcAvih.selectedFlightSeats
        )

        when (seatCheckResult) {
            PetcAvihSeatCheckResult.SEAT_PACKAGE_CONTENT_NOT_SUITABLE, PetcAvihSeatCheckResult.SEAT_NOT_SUITABLE -> {
                var seatErrorMessage: String?
                seatErrorMessage = if (option.segments.size > 1) {
                    Strings.getString(R.string.PetcAvihF2MultiSegmentSeatWarningDesc)
                } else {
                    Strings.getString(R.string.PetcAvihF2SeatWarningDesc)
                }
                seatErrorMessage?.let {
                    DialogUtils.showMessageDialogWithResource(
                        fragmentRef.context,
                        Strings.getString(R.string.PetcAvihSeatWarningTitle),
                        it,
                        Strings.getString(R.string.Yes),
                        Strings.getString(R.string.No),
                        object : DGBase.OnDialogListener() {
                            override fun onPositiveClicked() {
                                super.onPositiveClicked()
                                (fragmentRef as FRPetcAvihSelection).createSeatSellInfoRequest()
                            }
                        }
                    )
                }
            }

            PetcAvihSeatCheckResult.SEAT_PACKAGE_NOT_SUITABLE -> {
                val message =
                    Strings.getString(R.string.PetcAvihF2SeatPackageWarningDesc)
                DialogUtils.showMessageDialogWithResource(
                    fragmentRef.context,
                    Strings.getString(R.string.PetcAvihSeatWarningTitle),
                    message,
                    Strings.getString(R.string.Yes),
                    Strings.getString(R.string.No),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            super.onPositiveClicked()
                            // The drop runs first; seat sell info is requested only after its
                            // DropSeatPackageResponse arrives.
                            createDropSeatForSeatPackage()
                        }
                    }
                )

            }

            PetcAvihSeatCheckResult.SEAT_NOT_SUITABLE_BUSINESS ->
            {
                DialogUtils.showMessageDialog(
                    fragmentRef.context,
                    Strings.getString(R.string.PetcNotSuitableHasOneMoreSegmentPreventionMessage)
                )
            }

            PetcAvihSeatCheckResult.SEAT_NOT_EXIST -> {
                val message =
                    Strings.getString(R.string.PetcAvihF2SeatNotExistWarningDesc)
                DialogUtils.showMessageDialogWithResource(
                    fragmentRef.context,
                    Strings.getString(R.string.PetcAvihSeatWarningTitle),
                    message,
                    Strings.getString(R.string.Yes),
                    Strings.getString(R.string.No),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            super.onPositiveClicked()
                            (fragmentRef as FRPetcAvihSelection).createSeatSellInfoRequest()
                        }
                    }
                )
            }

            PetcAvihSeatCheckResult.SEAT_SUITABLE, PetcAvihSeatCheckResult.NOT_PETC -> {
                createSSrSaveRequest()
            }

            else -> {}
        }
    }

    private fun savePetcAvihSelections() {
        // Booking flows always run the full seat check. Other flows check seats only for PETC
        // carriage with a seat message from the carry info.
        if (flowStarterModule == FlowStarterModule.BOOKING) {
            checkUnsuitableSeatFromSelectedSeats()
        } else {
            // True only when the carry type is exactly PETC; any other type, or a missing carry
            // info, skips every seat check and saves directly.
            val anyPetcAvihSelected = (viewModel.selectedPetcAvih.carryInfo?.petcAvihCarryType != null
                    && viewModel.selectedPetcAvih.carryInfo?.petcAvihCarryType == PetcAvihCarryType.PETC)
            if (anyPetcAvihSelected) {
                // An empty seat message means no seat concern, so the save goes out straight away.
                if (StringsUtil.isEmpty(viewModel.selectedPetcAvih.carryInfo?.seatMessageForPetc))
                {
                    createSSrSaveRequest()
                }
                else
                {
                    // With no seats chosen yet, the carry info's own seat message is shown. Yes
                    // moves on to seat selection through the host instead of saving.
                    if (CollectionUtil.isNullOrEmpty(pageDataPetcAvih.selectedFlightSeats))
                    {
                        DialogUtils.showMessageDialogWithResource(fragmentRef.context,
                            Strings.getString(R.string.PetcAvihSeatWarningTitle),
                            viewModel.selectedPetcAvih.carryInfo!!.seatMessageForPetc,
                            Strings.getString(R.string.Yes),
                            Strings.getString(R.string.No),
                            object : DGBase.OnDialogListener() {
                                override fun onPositiveClicked() {
                                    super.onPositiveClicked()
                                    (fragmentRef as FRPetcAvihSelection).createSeatSellInfoRequest()
                                }
                            })
                    }
                    else
                    {
                        // With seats already chosen, the same check used for booking decides
                        // whether to save.
                        checkUnsuitableSeatFromSelectedSeats()
                    }
                }
            } else {
                createSSrSaveRequest()
            }
        }
    }


    fun createDropSeatForSeatPackage() {
        // The drop-request list is built from both the chosen seats and the earlier seat requests.
        // DROP_SEAT_PACKAGE marks it as a package drop, and the response is handled by
        // onResponse(DropSeatPackageResponse).
        val serviceRequestList = PetcAvihUtil.createDropSeatRequestList(
            pageDataPetcAvih.selectedFlightSeats,
            pageDataPetcAvih.seatRequestList
        )
        val dropSeatRequest = SeatUtil.createDropSeatsRequest(
            pageDataPetcAvih.lastName,
            pageDataPetcAvih.pnr,
            pageDataPetcAvih.isExtraSeatSelected,
            serviceRequestList,
            DropSeatType.DROP_SEAT_PACKAGE
        )
        enqueue(dropSeatRequest)
    }

    @Subscribe
    fun onResponse(response : DropSeatPackageResponse) {
        // The fare, offer, seats and the passengers' package flag are all reset before the host's
        // seat sell info request runs, so the page data no longer reports a seat package at that
        // point.
        pageDataPetcAvih.seatPackageOfferFare = null
        pageDataPetcAvih.selectedSeatPackageOffer = null
        PassengerUtil.updateSeatPackageSelectedInfoForPassengers(option.airTravellerList, false);
        pageDataPetcAvih.selectedFlightSeats = null
        (fragmentRef as FRPetcAvihSelection).createSeatSellInfoRequest()
    }

    private fun observeFields() {
        // When the flag is true, the spinner's chosen item is copied into the view model. When it
        // is false, the spinner goes back to its first item only if no carry-type error message is
        // set. In both cases breed, price and cage inputs are cleared, because they depend on the
        // carry type.
        viewModel.carryTypeSelected.observe(fragmentRef.viewLifecycleOwner) {
            if (it) {
                viewModel.setCarryTypeInfo(binding.bsPetcAvihSelectionTsCarryType.chosenItem)
            } else {
                val message = viewModel.carryTypeErrorMessage.value
                if (message.isNullOrEmpty()) {
                    binding.bsPetcAvihSelectionTsCarryType.setSelection(0)
                }
            }
            clearAllInputs()
        }

        // Unlike carry type, a false pet-kind flag always resets the spinner to its first item.
        // Dependent inputs are still cleared either way.
        viewModel.petKindSelected.observe(fragmentRef.viewLifecycleOwner) {
            if (it) {
                viewModel.setAnimalKindInfo(binding.bsPetcAvihSelectionTsPetType.chosenItem)
            } else {
                binding.bsPetcAvihSelectionTsPetType.setSelection(0)
            }
            clearAllInputs()
        }

        viewModel.selectedBreedName.observe(fragmentRef.viewLifecycleOwner) {
            binding.bsPetcAvihSelectionEtPetBreed.setText(it)
            // The cage calculator is shown only while a breed name is present; a null or empty
            // name hides it.
            binding.bsPetcAvihSelectionClCalculatorLayout.root.setVisibility(
                !it.isNullOrEmpty()
            )
        }

        viewModel.cageHeightErrorMessage.observe(fragmentRef.viewLifecycleOwner) {
            binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionTiHeight.error = it
        }

        viewModel.cageWidthErrorMessage.observe(fragmentRef.viewLifecycleOwner) {
            binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionTiWidth.error = it
        }

        viewModel.cageLengthErrorMessage.observe(fragmentRef.viewLifecycleOwner) {
            binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionTiLength.error = it
        }

        viewModel.cageWeightErrorMessage.observe(fragmentRef.viewLifecycleOwner) {
            binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionTiWeight.error = it
        }

        viewModel.preventionErrorMessage.observe(fragmentRef.viewLifecycleOwner) {
            // Null or empty prevention messages are ignored, so clearing the message never opens
            // an empty dialog.
            if (!it.isNullOrEmpty()) {
                DialogUtils.showMessageDialog(fragmentRef.context, it)
            }
        }
    }

    /**
     * Resets everything that depends on carry type or pet kind. Dropping breedSelection makes the
     * next breed tap build a fresh picker from the current filtered list.
     */
    private fun clearAllInputs() {
        binding.bsPetcAvihSelectionEtPetBreed.setText(null)
        binding.bsPetcAvihSelectionAddButton.isEnabled = false
        binding.bsPetcAvihSelectionClTotalPrice.visibility = View.GONE
        viewModel.clearBreedInfo()
        breedSelection = null
        clearCalculatorLayout()
    }

    private fun clearCalculatorLayout() {
        binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionEtLength.setText(null)
        binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionEtWeight.setText(null)
        binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionEtWidth.setText(null)
        binding.bsPetcAvihSelectionClCalculatorLayout.bsPetcAvihSelectionEtHeight.setText(null)
    }

    /**
     * The first tap creates the picker from the view model's filtered breeds; later taps push the
     * current filtered list into the cached picker before showing it.
     */
    private val breedSelectionListener = View.OnClickListener {
        if (breedSelection == null)
        {
            breedSelection = FRPetcAvihBreedSelection.newInstance(
                viewModel.filteredBreedList
            )
        }
        else
        {
            breedSelection?.updateBreedList(viewModel.filteredBreedList)
        }
        showBreedScreen(breedSelection)
    }

    /**
     * The forbidden-breed list opens only before a price is calculated; once an offer has been
     * received, taps on it are ignored.
     */
    private val forbiddenBreedListListener = View.OnClickListener {
        if (!viewModel.isPriceCalculated()) {
            if (forbiddenBreedSelection == null)
            {
                forbiddenBreedSelection = FRPetcAvihBreedSelection.newInstance(
                    viewModel.filteredNonAcceptableBreedList,
                    true
                )
            }
            else
            {
                forbiddenBreedSelection?.updateBreedList(viewModel.filteredNonAcceptableBreedList)
            }
            showBreedScreen(forbiddenBreedSelection)
        }
    }

    /**
     * The save uses the current view model selection with the PNR, last name and extra-seat flag
     * from the shared page data. Success arrives in onResponse(SavePetcAvihSsrResponse).
     */
    private fun createSSrSaveRequest() {
        val request = PetcAvihUtil.createSavePetcAvihSsrRequest(
            viewModel.selectedPetcAvih,
            pageDataPetcAvih.pnr,
            pageDataPetcAvih.lastName,
            pageDataPetcAvih.isExtraSeatSelected,
            flowStarterModule

        )
        enqueue(request)
    }

    @Subscribe
    fun onResponse(response: SavePetcAvihSsrResponse) {
        // The listener is notified before dismiss, because dismissing runs the listener that
        // clears the fragment's view models.
        bsListener?.onPetcAvihItemSelectionCompleted(viewModel.selectedPetcAvih)
        dismiss()
    }

    @Subscribe
    fun onEventReceived(event: PetcAvihBreedItemApplyEvent) {
        // The breed chosen in FRPetcAvihBreedSelection reaches the view model through the event
        // bus; the selectedBreedName observer then fills the field.
        viewModel.setBreedInfoSelected(event.selectedItem)
    }

    @Subscribe
    fun onResponse(response: GetPetcAvihOfferResponse) {
        // A response without an offer changes nothing, so Add stays disabled.
        val offer = response.resultInfo?.offer
        if (offer != null) {
            viewModel.setPriceCalculated(true)
            // Only the first offer item is applied; a null item list passes null to the view
            // model.
            viewModel.setSelectedPetcAvihOfferItem(offer.offerItemList?.get(0))
            binding.bsPetcAvihSelectionClTotalPrice.visibility = View.VISIBLE
            binding.bsPetcAvihSelectionAddButton.isEnabled = true
            // The total text is read after the offer item is set, so it reflects the new fare.
            binding.bsPetcAvihSelectionTvTotalPrice.text = viewModel.selectedPetcAvih.getFareText()
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        // Only failures of the breed check clear the chosen breed; errors from any other service
        // method are ignored here.
        if (errorModel?.serviceMethod == ServiceMethod.CHECK_PETC_AVIH_BREED.methodId) {
            viewModel.clearBreedInfo()
        }
    }
}
