/*
 * Shows the screen where the user picks a traveler for each passenger slot of a booking or miles
 * flow. On view creation it either reuses a PickPassengerController kept in pageData, which
 * happens when the user returns to the screen, or builds a new one from stored passengers, plus
 * the server companion list for logged-in users. The controller's listItems feed both the view
 * model and the expandable list adapter. Otto @Subscribe handlers take service responses and add,
 * edit and delete events, update the controller and refresh the list, login banner and continue
 * button. Continue runs a gender check, a duplicate-name warning, an optional MERNIS check and an
 * optional discount check before moving to the HES code screen or the contact info screen.
 */
package com.weltatix.mobile.ui.common

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ExpandableListView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PickPassengerExpandableListAdapter
import com.weltatix.mobile.adapter.pager.FlightsOnPickPassengerPagerAdapter
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPickPassengerBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CheckAirTravelersTypeRequest
import com.weltatix.mobile.network.requests.GetCompanionListRequest
import com.weltatix.mobile.network.requests.GetMernisInfoRequest
import com.weltatix.mobile.network.responses.CheckAirTravelersTypeResponse
import com.weltatix.mobile.network.responses.GetCompanionsListResponse
import com.weltatix.mobile.network.responses.GetFareNotesResponse
import com.weltatix.mobile.network.responses.GetFaresOfAvailabilityResponse
import com.weltatix.mobile.network.responses.GetMernisInfoResponse
import com.weltatix.mobile.network.responses.model.THYFareNotesInfo
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.util.model.EventEditPassengerModel
import com.weltatix.mobile.ui.common.util.PickPassengerController
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType
import com.weltatix.mobile.ui.common.util.model.PassengerAdditionEvent
import com.weltatix.mobile.ui.common.util.model.PassengerDeleteEvent
import com.weltatix.mobile.ui.common.util.model.PassengerListItem
import com.weltatix.mobile.ui.common.viewmodel.PickPassengerViewModel
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.util.CutOverUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.SavedPassengerUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.ViewExtensions
import com.weltatix.mobile.util.extensions.ViewExtensions.Companion.setTextForMultiLine
import com.weltatix.mobile.util.extensions.asArrayList
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPickPassenger : FRBaseBottomPrice(), PickPassengerController.OnFFNumberRequiredForDiscountSelected {

    /**
     * Set in onBindFragment and cleared in onDestroyView. The binding getter's checkNotNull throws
     * IllegalStateException if the view is used outside that window.
     */
    private var _binding: FrBookingPickPassengerBinding? = null
    private val binding get() = checkNotNull(_binding)

    private val viewModel: PickPassengerViewModel by viewModels()

    /**
     * Holds the passenger rows and their selection state. The same instance is stored in
     * pageData.pickPassengerController, so it outlives this view. Null means no list has been
     * built yet for this visit or after a login.
     */
    private var pickPassengerController: PickPassengerController? = null
    private var adapter: PickPassengerExpandableListAdapter? = null
    private var flightsOnPickPassengerPagerAdapter: FlightsOnPickPassengerPagerAdapter? = null

    override fun canShowPriceDetail(): Boolean =
        false

    override fun isRhsShow(): Boolean =
        moduleType == ModuleType.BOOKING

    override fun getButtonActionType(): ButtonActionType =
        ButtonActionType.CONTINUE

    override fun getGAScreenName(): String =
        "OB-SelectPassenger"

    /**
     * Back is allowed only while pageData holds a controller. In this class setAdapter sets it and
     * onBackPressed clears it.
     */
    override fun isBackEnable(): Boolean =
        pageData?.pickPassengerController != null

    override fun isBindingEnable(): Boolean =
        true

    override fun onBindFragment(binding: ViewDataBinding) {
        _binding = binding as FrBookingPickPassengerBinding
    }

    override fun getLayoutId(): Int =
        R.layout.fr_booking_pick_passenger_

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
            setTitle(getStrings(R.string.PickPassengers))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (baseActivity as? ACBooking)?.let { acBooking ->
            if(acBooking.moduleType == ModuleType.BOOKING){
                // In the booking module the session timeout is stopped and then started again with
                // the booking's PNR and ports. This resets it each time this view is created.
                acBooking.stopTimeOut()
                acBooking.startTimeOut(
                        acBooking.pageData.pnr,
                        acBooking.pageData.departurePort,
                        acBooking.pageData.arrivalPort
                )
            }
        }
        // The cast throws ClassCastException if the page data is not a BasePage. The view model
        // gets moduleType and pageData here, before loadStoredPassengers or any flightList access
        // uses them.
        pageData = getPageData() as BasePage
        viewModel.moduleType = moduleType
        viewModel.pageData = pageData

        // Any contact passenger chosen on a later screen is dropped each time this view is
        // created.
        pageData?.contactPassenger = null

        // Travelers and passenger types changed for a discount, for example by the positive button
        // in onError's CHECK_AIR_TRAVELERS_TYPE popup, are restored to their originals so the user
        // picks again from the unmodified types.
        if(pageData?.isModifiedForDiscount.getOrFalse()){
            pageData?.updateTravelersAndPassengerTypesToOriginal()
        }

        binding.tvKVKK.apply {
            // The lambda resolves the tapped span's key through THYAppData's web URL lookup. It
            // opens the web fragment only when an entry exists and otherwise ignores the tap.
            text = SpannableTextUtil.getSpannableString( {url, titleRes ->
                val thyWebInfo: THYWebInfo? = THYAppData.getInstance().getWebUrl(url)
                if (thyWebInfo != null) {
                    showWebFragment(getStrings(titleRes), thyWebInfo.url, true)
                }
            },
                R.string.KvkkInfoText, R.string.KvkkInfoUrlText,
                "KvkkBookingInfo", R.string.KvkkInfoHeader)
            // Both the clickable flag and LinkMovementMethod are needed for the clickable spans to
            // receive touches.
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.llBottom.apply {
            // In booking mode the tax arrow is hidden and the grand total is shown. The price row
            // stays gone while grandTotal is null.
            if (moduleType == ModuleType.BOOKING) {
                layoutGenericBottomImTaxArrow.gone()
                layoutGenericBottomTvTotal.text = PriceUtil.getSpannableAmount(pageData?.grandTotal)
                layoutGenericBottomClPrice.setVisibility(if (pageData?.grandTotal != null) View.VISIBLE else View.GONE)
            }
        }

        if(moduleType == ModuleType.MILES && binding.llBottom != null) {
            updatePriceDetailsForAward()
        }

        pickPassengerController = pageData?.pickPassengerController

        // First entry, with no stored controller. The login banner is shown only to guests and
        // Continue stays disabled until every slot is filled. Logged-in users build the list only
        // after the companion request returns, through onResponse(GetCompanionsListResponse) or
        // the GET_COMPANSIONS branch of onError. Guests build it immediately from stored
        // passengers.
        if (pickPassengerController == null) {
            binding.bannerMSLogin.setVisibility(if (viewModel.isUserLoggedIn) View.GONE else View.VISIBLE)
            setUpMSBanner()
            changeContinueButtonState(false)
            viewModel.loadStoredPassengers()
            if (viewModel.isUserLoggedIn) {
                getMsPassengers()
            } else {
                setAdapter()
            }
        } else {
            // Returning entry. The existing controller's rows are reused, and the banner and
            // Continue state are derived from its current selection.
            viewModel.setPassengerListItems(pickPassengerController!!.listItems)
            changeSignInLogoState()
            changeContinueButtonState(pickPassengerController!!.isAllPassengersSelected)
            setAdapter()
        }

        GA4Util.passengerInfoView(context, pageData, viewModel.flightList)

        binding.vpFlights.apply {
            // The pager shows one page per flight with a 2dp white gap between pages.
            pageMargin = DeviceUtil.dp2px(context, 2f)
            setPageMarginDrawable(R.color.white)
            flightsOnPickPassengerPagerAdapter = FlightsOnPickPassengerPagerAdapter(viewModel.flightList, requireActivity())
            adapter = flightsOnPickPassengerPagerAdapter
        }

        // The page indicator appears only for more than one flight. With one flight it is hidden,
        // with two it is attached to the pager.
        if (viewModel.flightList.size > 1) {
            binding.cpiFlights.visible()
            binding.cpiFlights.setViewPager(binding.vpFlights)
        } else {
            binding.cpiFlights.gone()
        }

        // Fare notes are requested when the client cache flag is on or the user is a guest. If
        // getBrandFareNotesReq is null nothing is sent. The result reaches
        // onResponse(GetFareNotesResponse), which fills the banner's miles text.
        if(viewModel.isBrandFareNotesClientCacheActive || !viewModel.isUserLoggedIn) {
            viewModel.createFareNotesCache()
            viewModel.getBrandFareNotesReq?.let { enqueue(it) }
        }

        setListeners()
    }

    override fun onBackPressed() {
        // Without a SkyScanner reference, back resets the duplicate-name flag and drops the stored
        // controller, so the next visit rebuilds the list from scratch.
        if (viewModel.skyScannerSr == null) {
            viewModel.isPassengerCompareDialogShowed = false
            pageData?.pickPassengerController = null
            baseActivity.onBackPressed()
        } else {
            // With a SkyScanner reference, the user is first warned that the discount will be
            // lost. Continue clears skyScannerSr and triggers the activity's back navigation
            // directly. Cancel only closes the dialog.
            val messageDialog: DGWarning =
                DialogUtils.getMessageDialog(baseActivity, getStrings(R.string.SkyScannerLosingDiscount))
            messageDialog.setPositiveButtonText(getStrings(R.string.Continue))
            messageDialog.setNegativeButtonText(getStrings(R.string.Cancel))
            messageDialog.setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    viewModel.skyScannerSr = null
                    messageDialog.baseActivity.onBackPressed()
                }

                override fun onNegativeClicked() {
                    messageDialog.dismiss()
                }
            })
            messageDialog.show()
        }
    }

    private fun setUpMSBanner() {
        // Updates the banner only while it is visible. The miles sum comes from the stored fare
        // notes response and may be null until that response arrives or after it fails.
        if (binding.bannerMSLogin.visibility == View.VISIBLE) {
            binding.bannerMSLogin.setFirstDescriptionText(
                pageData.getFareNotesResponse?.fareNotesInfo?.sumOfAllTotalMilesAmountInList
            )
        }
    }

    private fun changeSignInLogoState() {
        // The banner is hidden as soon as any passenger is selected, so it is shown only to guests
        // who have not picked anyone yet.
        if (pickPassengerController?.isAnyPassengerSelected.getOrFalse()) {
            binding.bannerMSLogin.gone()
        } else {
            // If user is logged in, this will be 'gone'.
            binding.bannerMSLogin.visibility = if (viewModel.isUserLoggedIn) View.GONE else View.VISIBLE
        }
        setUpMSBanner()
    }

    private fun setListeners() {
        binding.llBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            // travelerPassengers is rebuilt from the current selections with unique IDs on every
            // tap. The checks below read pageData.travelerPassengers, so this step must come
            // first.
            pageData?.travelerPassengers = PassengerUtil.setUniqueID(ArrayList(viewModel.setPassengerTypeCodes()))
            viewModel.setIsPassengerContainsSameFields(pageData.travelerPassengers)
            // Cleared before setIsPassengerHasFfid so that passengers from an earlier tap do not
            // carry into this pass.
            viewModel.travelerPassengersForMernisCheck.clear()
            viewModel.setIsPassengerHasFfid(pageData.travelerPassengers)
            // The checks run in priority order and only the first that matches acts: invalid
            // gender, then duplicate names, then pending MERNIS checks, then continue.
            if (checkIfGenderWrong()) {
                DialogUtils.getMessageDialog(context, Strings.getString(R.string.WrongGenderAlert)).show()
            } else if (viewModel.isPassengerContainsSameFields) {
                savePassengerIfContainsSame()
            } else if (viewModel.travelerPassengersForMernisCheck.isNotEmpty()) {
                getMernisInfo()
            } else {
                onContinue()
            }
        }

        binding.bannerMSLogin.setOnClickListener {
            // Login starts only when CutOverUtil's check returns true.
            if (CutOverUtil.showCutOverMessage(context)) {
                proceedToLogin()
            }
        }
    }

    private fun proceedToLogin() {
        GA4Util.setLoginEventCategory(LoginEventCategory.PICK_PASSENGER)
        // The extra marks the login as started from passenger selection. After a successful login,
        // onLoginEvent reloads the list.
        startActivity(Intent(baseActivity, ACLogin::class.java)
                .putExtra("AVAILABILITY_PASSENGER", true))
    }

    private fun savePassengerIfContainsSame() {
        // The first tap with duplicate names only shows the warning and stops. A later tap skips
        // the warning and proceeds, because the flag stays true until onBackPressed resets it.
        if (!viewModel.isPassengerCompareDialogShowed) {
            viewModel.isPassengerCompareDialogShowed = true
            showPassengerDialog()
        } else if (viewModel.travelerPassengersForMernisCheck.isNotEmpty()) {
            getMernisInfo()
        } else {
            onContinue()
        }
    }

    private fun checkIfGenderWrong(): Boolean {
        // Returns true only when some traveler has a gender other than MALE or FEMALE and the
        // alert text is non-empty and differs from the literal "WrongGenderAlert". Otherwise,
        // including when travelerPassengers is null, the check passes.
        return pageData?.travelerPassengers
                ?.filter { it.getGender() != GenderType.MALE && it.getGender() != GenderType.FEMALE }
                ?.let { incorrectArray ->
                    incorrectArray.isNotNullAndEmpty() && Strings.getString(R.string.WrongGenderAlert).isNotNullAndEmpty() && Strings.getString(R.string.WrongGenderAlert) != "WrongGenderAlert"
                } ?: false
    }

    /**
     * The parameter controls enablement and styling, not visibility. True gives a red, clickable
     * button, and false or null gives a gray, disabled one.
     */
    private fun changeContinueButtonState(isVisible: Boolean?) {
        binding.llBottom.layoutGenericBottomBtnContinue.apply {
            setBackgroundResource(if (isVisible.getOrFalse()) R.drawable.button_red else R.drawable.button_gray)
            setTextAppearance(R.style.TextNormal, FontType.BOLD)
            isClickable = isVisible.getOrFalse()
            isEnabled = isVisible.getOrFalse()
        }
    }

    /**
     * Sends the passengers collected for the MERNIS check. Success is handled by
     * onResponse(GetMernisInfoResponse) and errors by the GET_MERNIS_INFO branch of onError.
     */
    private fun getMernisInfo() {
        GetMernisInfoRequest().apply {
            airTraveler = viewModel.travelerPassengersForMernisCheck
            enqueue(this)
        }
    }

    private fun getMsPassengers() {
        // Requests the logged-in user's companions with the user included. Both the response and
        // the error end in setAdapter.
        GetCompanionListRequest().apply {
            setAddSelf(true)
            enqueue(this)
        }
    }

    fun onContinue() {
        // With a discounted passenger type the server must first verify the travelers. Its answer
        // arrives in onResponse(CheckAirTravelersTypeResponse), or as a popup error in onError,
        // and both lead to proceedByHesState. This path never repeats the MERNIS check.
        if(viewModel.hasDiscountedPassengerType){
            CheckAirTravelersTypeRequest().apply {
                setAirTravelerList(pageData?.travelerPassengers)
                enqueue(this)
            }
        } else {
            proceedByHesState()
        }
    }

    private fun showPassengerDialog() {
        // The dialog is informational only. Closing it does not proceed, and the user must tap
        // Continue again.
        DGWarning(context).apply {
            setTitle(getStrings(R.string.Warning))
            setPositiveButtonText(getStrings(R.string.Ok))
            setContentText(Strings.getString(R.string.FullNameInformationWarning))
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onClosedDialog() {
                    dismiss()
                }

                override fun onPositiveClicked() {
                    dismiss()
                }
            })
            show()
        }
    }

    fun proceedByHesState(){
        // Goes to the HES code screen when pageData says it is available, otherwise straight to
        // contact info.
        if(pageData?.isHesCodeAvailable.getOrFalse()){
            showFragment(FRPassengerHesCode.newInstance())
        } else {
            showFragment(FRAddContactInfo.newInstance())
        }
    }

    override fun onFFNumberRequiredForDiscount(groupPosition: Int, code: Int) {
        // Forwards the controller's callback to the list listener, which shows the CheckFFPNumber
        // warning.
        listItemListener.onFFNumberRequiredForDiscount(groupPosition, code)
    }

    fun setAdapter() {
        // Without passenger types nothing is built, so no controller is stored and the list stays
        // empty.
        if (pageData?.passengerTypes == null) return
        // A controller that already exists, whether reused or built earlier, only gets a new
        // adapter over the view model's current rows.
        if (pickPassengerController != null) {
            adapter = PickPassengerExpandableListAdapter(viewModel.passengerListItems, requireContext(), listItemListener, itemClickListener)
        } else {
            // Indexes are assigned and passengers sorted before the controller is created, because
            // it receives viewModel.passengers in that order.
            viewModel.setPassengerIndexes()
            viewModel.sortPassengers()
            pickPassengerController = PickPassengerController(
                pageData.passengerTypes, viewModel.passengers, pageData.lastFlightDate, pageData.firstDepartureDate)
            pickPassengerController?.apply {
                setListItemListener(listItemListener)
                setOnFFNumberRequiredForDiscountListener(this@FRPickPassenger)
                // Storing the controller in pageData enables back navigation and lets a later
                // visit reuse the same rows and selections.
                pageData.pickPassengerController = this
                viewModel.setPassengerListItems(this.listItems)
                adapter = PickPassengerExpandableListAdapter(
                    viewModel.passengerListItems, requireContext(), listItemListener, itemClickListener)
            }
        }
        binding.aelvPassenger.setAdapter(adapter)
        // Toggles groups with animation. Returning true consumes the click so the list's default
        // expand and collapse does not also run.
        binding.aelvPassenger.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { _, _, groupPosition, _ ->
            if (binding.aelvPassenger.isGroupExpanded(groupPosition)) {
                binding.aelvPassenger.collapseGroupWithAnimation(groupPosition)
            } else {
                binding.aelvPassenger.expandGroupWithAnimation(groupPosition)
                binding.aelvPassenger.setSelectedGroup(groupPosition)
            }
            true
        })

        adapter?.let {
            // The first group is expanded after the list lays out. isAdded guards against the
            // fragment having been detached before the posted runnable runs.
            binding.aelvPassenger.post {
                if (isAdded) {
                    binding.aelvPassenger.expandGroup(0)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The banner animation is stopped while the binding still exists. After _binding is
        // nulled, any binding access in listeners or bus handlers throws.
        binding.bannerMSLogin.stopAnimation()
        _binding = null

        super.onDestroyView()
    }

    /**
     * Created lazily and kept for the fragment's lifetime, shared by the controller and every
     * adapter built here. Its methods touch the binding, so they must only run while the view
     * exists.
     */
    private val listItemListener: PickPassengerExpandableListAdapter.ListItemListener by lazy {
        object : PickPassengerExpandableListAdapter.ListItemListener {
            override fun onCheckedChanged(groupPosition: Int, isChecked: Boolean) {
                // Checking a passenger collapses its group. Both checking and unchecking refresh
                // the banner, the Continue state and the rows.
                if (isChecked) {
                    binding.aelvPassenger.collapseGroupWithAnimation(groupPosition)
                }
                changeSignInLogoState()
                changeContinueButtonState(pickPassengerController?.isAllPassengersSelected)

                adapter?.notifyDataSetChanged()
            }

            override fun onFFNumberRequiredForDiscount(groupPosition: Int, code: Int) {
                // Shows the same warning whatever the group position and code are, and does
                // nothing when the fragment has no context.
                context?.let {
                    val warning = DGWarning(it)
                    warning.setTitle(Strings.getString(R.string.Warning))
                    warning.setPositiveButtonText(Strings.getString(R.string.Ok))
                    warning.setContentText(getStrings(R.string.CheckFFPNumber))
                    warning.show()
                }
            }

            override fun onEditClickListener(groupPosition: Int, childPosition: Int) {
                // The group is remembered for later use. getOrNull means an out-of-range group or
                // child passes null to the edit dialog instead of throwing.
                viewModel.groupPosition = groupPosition
                val passengerListItem: PassengerListItem? = viewModel.passengerListItems.getOrNull(groupPosition)
                showFragment(
                    FREditPassengerDialog.newInstance(
                        passengerListItem?.childItems?.getOrNull(childPosition)?.travelerPassenger,
                        FRPickPassenger::class.java.simpleName, true
                        )
                )
            }
        }
    }

    private val itemClickListener: PickPassengerExpandableListAdapter.AddClickListener by lazy {
        object : PickPassengerExpandableListAdapter.AddClickListener {
            override fun onAddClicked(groupPosition: Int) {
                // The group is saved so that onEvent(PassengerAdditionEvent) inserts the new
                // traveler into the same group.
                viewModel.groupPosition = groupPosition
                viewModel.passengerListItems.getOrNull(groupPosition)?.thyPassengerTypeReq?.let { item ->
                    if (!FRAddNewPassenger.isShowing) {
                        FRAddNewPassenger.isShowing = true
                        showFragment(FRAddNewPassenger.newInstance(item, pickPassengerController))
                    }
                }
            }
        }
    }

    @Subscribe
    fun onResponse(getFareNotesResponse: GetFareNotesResponse?) {
        val fareNotesInfo: THYFareNotesInfo? = getFareNotesResponse?.fareNotesInfo
        // An empty or missing notes list with the DO_NOT_CALL_AGAIN status sets pageData's
        // do-not-call flag. The response is stored whatever its content.
        if(fareNotesInfo?.fareNotesResList.isNullOrEmpty()) {
            if(getFareNotesResponse?.statusCode == StatusCode.DO_NOT_CALL_AGAIN_FARE_NOTES.code){
                pageData?.setDontCallGetBrandedFareNotes(true)
            }
        }
        // Whether list is empty or successful message difference is not important here, create data for banner
        pageData?.getFareNotesResponse = getFareNotesResponse
        setUpMSBanner()
    }

    @Subscribe
    fun onErrorReceived(errorModel: ErrorModel) {
        // Otto delivers every ErrorModel to both onErrorReceived and onError, and each filters by
        // serviceMethod. Here only fare notes errors are handled: the stored response is cleared,
        // and a DO_NOT_CALL_AGAIN status also records the flag and the error.
        if (errorModel.serviceMethod == ServiceMethod.GET_FARE_NOTES.methodId) {
            pageData?.getFareNotesResponse = null
            if(errorModel.statusCode == StatusCode.DO_NOT_CALL_AGAIN_FARE_NOTES.code){
                pageData?.setDontCallGetBrandedFareNotes(true)
                pageData?.fareNotesErrorModel = errorModel
            }
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // The server rejected the discounted types with a popup, so the discount flag is turned
        // off first.
        if (errorModel.serviceMethod == ServiceMethod.CHECK_AIR_TRAVELERS_TYPE.methodId
            && errorModel.statusCode == StatusCode.STATUS_PASSENGER_TYPE_VALIDATE_POPUP.code
        ) {
            viewModel.pageData?.setDiscountedPassengerType(false)

            val warning = DGWarning(context).apply {
                setTitle(Strings.getString(R.string.Warning))
                setPositiveButtonText(Strings.getString(R.string.Ok))
                setNegativeButtonText(Strings.getString(R.string.Cancel))
                setContentText(errorModel.getStatusDesc())
                setOnDialogListener(object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        // OK applies the server's corrected traveler list, taken from the error's
                        // response cast to CheckAirTravelersTypeResponse, and moves on. Cancel
                        // only closes the dialog and leaves the user here.
                        val responseData = (errorModel.response as CheckAirTravelersTypeResponse).airTravelerList
                        this@FRPickPassenger.pageData?.updateTravelersAndPassengerType(responseData)
                        proceedByHesState()
                    }

                    override fun onNegativeClicked() {
                        dismiss()
                    }
                })
            }
            warning.show()
        }
        else if (errorModel.serviceMethod == ServiceMethod.GET_COMPANSIONS.methodId) {
            // When the companion fetch fails, the list is still built from the locally stored
            // passengers.
            setAdapter()
        }
        else if (errorModel.serviceMethod == ServiceMethod.GET_MERNIS_INFO.methodId &&
                errorModel.statusCode != RangedStatusCode.FAILED_WITH_POPUP.code) {
            // Only a status description containing "MOB-15109" sends the TCKN analytics events,
            // for the view and for each button.
            if(errorModel.statusDesc.contains("MOB-15109"))
                ga4EventForTCKNViewEvent(false)

            val warning = DGWarning(context).apply {
                setTitle(Strings.getString(R.string.Warning))
                setPositiveButtonText(Strings.getString(R.string.Continue))
                setNegativeButtonText(Strings.getString(R.string.Edit))
                setContentText(errorModel.getStatusDesc())
                setOnDialogListener(object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        if(errorModel.statusDesc.contains("MOB-15109"))
                            ga4EventForTCKNButtonClickEvent(false, getString(R.string.Continue))

                        // Continue clears the pending checks and calls onContinue, which does not
                        // query MERNIS again. Edit clears them and stays, so the next Continue tap
                        // collects them afresh.
                        viewModel.travelerPassengersForMernisCheck.clear()
                        dismiss()
                        onContinue()
                    }

                    override fun onNegativeClicked() {
                        if(errorModel.statusDesc.contains("MOB-15109"))
                            ga4EventForTCKNButtonClickEvent(false, getString(R.string.Edit))

                        viewModel.travelerPassengersForMernisCheck.clear()
                        dismiss()
                    }
                })
            }
            warning.show()
        } else if (errorModel.serviceMethod == ServiceMethod.GET_MERNIS_INFO_SENIOR_PASSENGER.methodId) {
            // The senior passenger service methods only report analytics and show nothing.
            ga4EventForTCKNViewEvent(true)
        } else if (errorModel.serviceMethod == ServiceMethod.GET_MERNIS_INFO_SENIOR_PASSENGER_POPUP_CLICK.methodId) {
            ga4EventForTCKNButtonClickEvent(true, getString(R.string.Done))
        }
    }

    private fun ga4EventForTCKNViewEvent(isSeniorPassenger: Boolean){
        GA4Util.sendTCKNPopUpViewEvent(context, pageData, viewModel.loginInfo, "passenger details", isSeniorPassenger)
    }

    fun ga4EventForTCKNButtonClickEvent(isSeniorPassenger: Boolean, section: String){
        GA4Util.sendTCKNPopUpButtonClickEvent(
            context, pageData, viewModel.loginInfo, "passenger details", isSeniorPassenger, section)
    }

    @Subscribe
    fun onEvent(passengerAdditionEvent: PassengerAdditionEvent) {
        passengerAdditionEvent.thyTravelerPassenger?.let { addedPassenger ->
            when (addedPassenger.passengerProviderType) {
                // Local travelers are saved to device storage and also added to the controller. In
                // both branches the traveler goes into the group saved by onAddClicked, after
                // which the rows, Continue and the banner are refreshed.
                PassengerProviderType.LOCAL -> {
                    SavedPassengerUtil.addLocalPassenger(addedPassenger)

                    pickPassengerController?.addNewPassenger(addedPassenger, passengerAdditionEvent.thyPassengerTypeReq, viewModel.groupPosition)
                    adapter?.notifyDataSetChanged()
                    changeContinueButtonState(pickPassengerController?.isAllPassengersSelected)
                    changeSignInLogoState()
                }
                PassengerProviderType.SERVER, PassengerProviderType.TRANSIENT -> {
                    pickPassengerController?.addNewPassenger(
                        addedPassenger, passengerAdditionEvent.thyPassengerTypeReq, viewModel.groupPosition)
                    adapter?.notifyDataSetChanged()
                    changeContinueButtonState(pickPassengerController?.isAllPassengersSelected)
                    changeSignInLogoState()
                }
                else -> {}
            }
        }
    }

    @Subscribe
    fun onEvent(passengerDeleteEvent: PassengerDeleteEvent) {
        passengerDeleteEvent.thyTravelerPassenger?.let { thyPassengerTypeReq ->
            if (thyPassengerTypeReq.passengerProviderType == PassengerProviderType.LOCAL) {
                SavedPassengerUtil.deleteLocalPassenger(passengerDeleteEvent.thyTravelerPassenger)
            }

            pickPassengerController?.deletePassenger(passengerDeleteEvent.thyTravelerPassenger)
            adapter?.notifyDataSetChanged()
            changeContinueButtonState(pickPassengerController?.isAllPassengersSelected)
            changeSignInLogoState()
        }
    }

    @Subscribe
    fun onEvent(eventEditPassengerModel: EventEditPassengerModel) {
        eventEditPassengerModel.thyTravelerPassenger?.let {
            when (it.passengerProviderType) {
                // Local edits are persisted. All handled types only refresh the rows, and Continue
                // and the banner are not recomputed.
                PassengerProviderType.LOCAL -> {
                    SavedPassengerUtil.updateLocalPassenger(it)
                    adapter?.notifyDataSetChanged()
                }
                PassengerProviderType.SERVER, PassengerProviderType.TRANSIENT -> {
                    adapter?.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        getToolbarProperties().setUseToolbarElevation(viewModel.isUserLoggedIn)
        baseActivity.setToolbarProperties(toolbarProperties)
        // After a login the list is rebuilt: rows and the controller are dropped and Continue is
        // disabled. Stored passengers are reloaded and companions fetched, and that response calls
        // setAdapter, which creates a new controller because this one is now null.
        if (viewModel.isUserLoggedIn) {
            binding.bannerMSLogin.gone()
            viewModel.setPassengerListItems(emptyList())
            pickPassengerController = null 
            changeContinueButtonState(false)
            viewModel.loadStoredPassengers()
            getMsPassengers()
        }
    }

    @Subscribe
    fun onResponse(faresOfAvailabilityResponse: GetFaresOfAvailabilityResponse?) {
        // The total is replaced only when the response carries fare info. The price row is made
        // visible even for a null response.
        faresOfAvailabilityResponse?.faresOfAvailabilityInfo?.let {
            binding.llBottom.layoutGenericBottomTvTotal.setTextForMultiLine(
                PriceUtil.getSpannableAmount(it.price))
        }

        binding.llBottom.layoutGenericBottomClPrice.visible()
    }

    @Subscribe
    fun onResponse(checkAirTravelersTypeResponse: CheckAirTravelersTypeResponse?){
        // Passes false when some traveler is not verified, otherwise true. Example: [verified,
        // unverified] yields the unverified entry's false. An all-verified or null list finds no
        // match and yields true.
        viewModel.pageData?.setDiscountedPassengerType(checkAirTravelersTypeResponse
            ?.airTravelerList?.firstOrNull { !it.isVerifiedSpecialPassenger }?.isVerifiedSpecialPassenger ?: true)

        proceedByHesState()
    }

    @Subscribe
    fun onResponse(getMernisInfo: GetMernisInfoResponse?) {
        // A successful MERNIS check clears the pending list, records success and continues into
        // the discount check or the next screen.
        viewModel.travelerPassengersForMernisCheck.clear()
        GA4Util.sendTCKNSuccessEvent(context, pageData, viewModel.loginInfo, "passenger details")
        onContinue()
    }

    @Subscribe
    fun onResponse(companionList: GetCompanionsListResponse?) {
        companionList?.resultInfo?.let {
            // Companions replace the view model's passengers only when data is non-null, and a
            // missing maxCompanionCount becomes 0. setAdapter runs in every case.
            it.data?.let{ list -> viewModel.setPassengers(list) }
            pageData?.maxCompanionCount = it.maxCompanionCount.getOrZero()
        }
        setAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRPickPassenger = FRPickPassenger().apply {
            // Supplies an empty arguments Bundle. All input comes from the page data.
            arguments = Bundle()
        }
    }
}
