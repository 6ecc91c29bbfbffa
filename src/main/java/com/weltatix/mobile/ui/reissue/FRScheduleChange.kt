/*
 * Shows a booking's old and new flights after a schedule change or irregular operation and lets
 * the user cancel, change or confirm them. onViewCreated prepares the view model from the page
 * data and arguments, lays out the flight lists and buttons, and enqueues the Othello meal and
 * passenger-right requests. Network results reach the Otto @Subscribe onResponse methods, which
 * either navigate or write into the view model's LiveData. The observers turn those values into
 * dialogs, requests or navigation and then reset them to null, so each value is acted on once.
 * Button taps can be replayed after an agency surname check.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.RecyclerScheduleChangeFlightList
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrScheduleChangeBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.model.GetFilterFlightsForIrrRequest
import com.weltatix.mobile.network.responses.CheckSurnameResponse
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse
import com.weltatix.mobile.network.responses.GetRecreatePurgeInfoResponse
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.network.responses.GetValidateReissueResponse
import com.weltatix.mobile.network.responses.OthelloMealResponse
import com.weltatix.mobile.network.responses.OthelloPassengerRightResponse
import com.weltatix.mobile.network.responses.ValidateDivertPnrResponse
import com.weltatix.mobile.network.responses.ValidatePurgePnrResponse
import com.weltatix.mobile.network.responses.model.GetFilterFlightsForIrrResponse
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.enums.SelectedReissueType
import com.weltatix.mobile.ui.reissue.util.event.EventIRREmdWarningContinue
import com.weltatix.mobile.ui.reissue.util.event.SurnamesControlSuccess
import com.weltatix.mobile.ui.reissue.viewmodel.FRScheduleChangeViewModel
import com.weltatix.mobile.ui.reservation.FRReservationPayAndFly
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.setSpanSafely
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.irr.IRREventLogUtil
import com.weltatix.mobile.util.othello.OthelloUtil

/**
 * Fragment for the schedule-change and irregular-operation screen, and the single click listener
 * for its cancel, change, confirm, old-flight header and Othello views.
 */
class FRScheduleChange : FRReissueBaseNew<FrScheduleChangeBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes while holding
     * the flags, flight lists and one-shot LiveData this screen works from.
     */
    private val viewModel: FRScheduleChangeViewModel by viewModels()

    override fun getLayoutId() = R.layout.fr_schedule_change

    /**
     * Sets a back icon and a cancel action, and picks the title from pageDataReissue. Only
     * IRRType.SCHEDULE gets the tariff-change title; every other type, and a null irrType, gets
     * the problem-flight title.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK)
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL)
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        if (this.pageDataReissue.irrType == IRRType.SCHEDULE) {
            setTitleText(getStrings(R.string.TariffChange))
        } else {
            setTitleText(getStrings(R.string.ProblemFlightStateTitle))
        }
        return toolbarProperties
    }

    /**
     * Assigns pageDataReissue before anything else runs, because getToolbarProperties and the view
     * model both read it. The setup calls then run in a fixed order: setFlights fills oldFlights
     * and newFlights before setButtons reads the offering state, and the observers are attached
     * only after that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageDataReissue = pageData as PageDataReissue

        super.onViewCreated(view, savedInstanceState)

        // The fragment's arguments, holding the hasOfferedFlightsBundleTag flag from newInstance,
        // go to the view model together with the page data.
        viewModel.initialize(pageDataReissue = pageDataReissue, bundle = requireArguments())
        // a purge, noitin, segment inequality or divert goes to the flights without the passenger selection step:
        // every passenger of the booking is selected until that step chooses some
        pageDataReissue.selectedPassengers = pageDataReissue.passengersByPnrType
        getNetworkRequests()
        setupUIBasedOnIrrType()
        setFlights()
        // Relies on initialize having given hasOfferingFlights a value; the !! throws otherwise.
        setButtons(viewModel.hasOfferingFlights.value!!)
        setOnClickListeners()
        setObservers()
        sendIRREventLogIfNeeded()
    }

    /**
     * Either request builder can return null, and only non-null requests are enqueued. Each
     * response sets its own loaded flag, so the Othello container is only evaluated once both have
     * arrived, in either order.
     */
    private fun getNetworkRequests() {
        viewModel.createOthelloMealRequest()?.let { enqueue(it) }
        viewModel.createOthelloPassengerRightRequest()?.let { enqueue(it) }
    }

    /**
     * A null irrType means a plain schedule change, so the IRROPS text and info block are hidden.
     * Any other type shows them, and updateIrropsUI then replaces the default text that
     * setUIForIrrops put in.
     */
    private fun setupUIBasedOnIrrType() {
        if (viewModel.irrType == null) {
            setUIForScheduledFlights()
        } else {
            setUIForIrrops()
            updateIrropsUI()
        }
    }

    /**
     * Swaps the old-flight icon for the new-flight drawable, tinted dark gray, and picks the
     * warning text.
     */
    private fun updateIrropsUI() {
        binding.frFlightScheduleIvOldFlight.setImageResource(R.drawable.ic_irr_new_flight)
        binding.frFlightScheduleIvOldFlight.setColorFilter(
            R.color.gray_dark.asColor(binding.frFlightScheduleIvOldFlight.context)
        )
        // The branches are tried in order, so isReaccFlightSegmentListNullOrEmpty returning true
        // wins even for IRRType.SCHEDULE. A SCHEDULE type that fails the first check gets the IRR
        // change warning. Every other type falls back to the abroad-problem message.
        binding.frFlightScheduleTvIRROPS.text = when {
            viewModel.isReaccFlightSegmentListNullOrEmpty() -> {
                Strings.getString(R.string.ReaccChangeConfirmWarning)
            }

            viewModel.irrType == IRRType.SCHEDULE -> {
                Strings.getString(R.string.IRRChangeConfirmWarning)
            }

            else -> {
                Strings.getString(R.string.FlightStateProblemAbroadMessage)
            }
        }
    }

    /**
     * The log request is sent only when the view model's flag is set and the type is SCHEDULE, and
     * only if the builder returns a request.
     */
    private fun sendIRREventLogIfNeeded() {
        if (viewModel.isSendIRREventLog && viewModel.irrType == IRRType.SCHEDULE) {
            viewModel.sendIRREventLogRequest()?.let { enqueue(it) }
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner and ignores null. Because the handlers reset
     * their LiveData to null after acting, the null re-emission does nothing, and a re-created
     * view does not replay a value that was already handled.
     */
    fun setObservers() {
        viewModel.routeSelectionInfo.observe(viewLifecycleOwner) {
            it?.let { observeRouteSelectionInfo(it) }
        }

        viewModel.irrRequestInfo.observe(viewLifecycleOwner) { responseInfo ->
            responseInfo?.let {
                observeIrrRequestInfo(it)
            }
        }

        viewModel.reissueConfirmInfo.observe(viewLifecycleOwner) { responseInfo ->
            responseInfo?.let {
                observeReissueConfirmInfo(responseInfo)
            }
        }

        viewModel.handleReissueConfirmInfo.observe(viewLifecycleOwner) { responseInfo ->
            responseInfo?.let {
                observeHandleReissueConfirmInfo(responseInfo)
            }
        }

        // Drives both the new-flight block and the confirm button from one Boolean, through
        // observeConfirmEnabled.
        viewModel.confirmEnabled.observe(viewLifecycleOwner) { observeConfirmEnabled(it) }

        // changeEnabled holds a View visibility constant rather than a Boolean, so it is assigned
        // directly.
        viewModel.changeEnabled.observe(viewLifecycleOwner) {
            binding.frFlightScheduleBtnChange.visibility = it
        }
    }

    /**
     * Shows or hides the new-flight container and the confirm button together. For example,
     * setConfirmEnabled(false) in setButtons hides both.
     */
    private fun observeConfirmEnabled(isConfirmEnabled: Boolean) {
        binding.frFlightScheduleLlNew.visibility = if (isConfirmEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.frFlightScheduleBtnConfirm.visibility = if (isConfirmEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Runs once a validated reissue is ready to continue, after any EMD warning sheet. For
     * CONFIRM_FLIGHT on an offload booking it asks first; without offload it goes straight to
     * handleReissueConfirm. Any other action goes back to the view model's own handling.
     */
    private fun observeHandleReissueConfirmInfo(responseInfo: GetValidateReissueResponse?) {
        responseInfo?.let { response ->
            if (viewModel.selectedAction.value == ReissueType.CONFIRM_FLIGHT) {
                if (viewModel.isOffload()) {
                    // The dialog's listener captures response, so the reset to null further down,
                    // which runs as soon as the dialog is shown, does not affect what the positive
                    // button uses. The offload-confirm log event is sent only if the user accepts.
                    DialogUtils.showMessageDialogWithButtons(getBaseActivity(),
                        getStrings(R.string.Information),
                        Strings.getString(R.string.OffloadMessage),
                        getStrings(R.string.Ok),
                        getStrings(R.string.Cancel),
                        object : DGBase.OnDialogListener() {
                            override fun onPositiveClicked() {
                                handleReissueConfirm(response)
                                viewModel.setOrClearHandleReissueConfirmInfo(null)

                                if (viewModel.isSendIrrEventLog()) {
                                    enqueue(
                                        IRREventLogUtil.createIRREventLogRequestWithActionType(
                                            operationType = IRROperationLogType.REISSUE,
                                            action = IRREventLogType.OFFLOAD_CONFIRM_POPUP_SHOWN
                                        )
                                    )
                                }
                            }
                        })
                } else {
                    handleReissueConfirm(response)
                }
            } else {
                viewModel.handleValidateReissueResponse(response)
            }

            // Clears the one-shot value on every path, so the observer does not act on the same
            // response again.
            viewModel.setOrClearHandleReissueConfirmInfo(null)
        }
    }

    /**
     * Warns that the cabin falls from business class. handleReissueConfirm only runs if the user
     * presses Ok. The value is reset at once, whatever the user answers.
     */
    private fun observeReissueConfirmInfo(responseInfo: GetValidateReissueResponse) {
        DialogUtils.showMessageDialogWithButtons(context,
            Strings.getString(R.string.Information),
            Strings.getString(R.string.BusinessCabinFall),
            Strings.getString(R.string.Ok),
            Strings.getString(R.string.Close),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    super.onPositiveClicked()
                    handleReissueConfirm(responseInfo)
                }
            })
        viewModel.setReissueConfirmInfo(null)
    }

    /**
     * Turns a reservation detail into a filter-flights request; its answer arrives in
     * onResponse(GetFilterFlightsForIrrResponse).
     */
    private fun observeIrrRequestInfo(responseInfo: THYReservationDetailInfo) {
        responseInfo.let { info ->
            enqueue(GetFilterFlightsForIrrRequest(info))
            viewModel.setIrrRequestInfo(null)
        }
    }

    /**
     * Stores the chosen reservation detail, resets the trigger, and then opens passenger
     * selection. The reset comes first so a later re-observation does not navigate twice.
     */
    private fun observeRouteSelectionInfo(responseInfo: THYReservationDetailInfo) {
        responseInfo.let { info ->
            viewModel.setReservationDetailInfo(info)
            viewModel.setRouteSelectionInfo(null)
            showFragment(FRReissuePassengerSelection.newInstance())
        }
    }

    /**
     * Builds the cancel/change description and sets which action buttons are visible. In the first
     * branch, getDescriptionByStatus gets irrEnabled = true. With no offering flights it therefore
     * returns IRRCancelOrChangeText; otherwise it returns SCCancelOrChangeText.
     */
    private fun setButtons(hasOfferingFlights: Boolean) {
        val isEnabledIRRChange = viewModel.isIrrChangeEnable()

        if (isEnabledIRRChange && !viewModel.isHideConfirmFlightButton()) {
            val descriptionId = getDescriptionByStatus(
                viewModel.isIrrChangeEnable(),
                !hasOfferingFlights
            )  // if we have new flight we can cancel or change
            val cancelLink = getStrings(R.string.IRRCancelFlightLink)
            val selectNewLink = getStrings(R.string.IRRSelectNewFlightLink)
            // The description resource is formatted with the select-new link text as its first
            // argument and the cancel link text as its second. The span helpers below then search
            // for those same strings inside the result.
            val text = getStrings(descriptionId, selectNewLink, cancelLink)

            val ss = SpannableString(text)
            setSelectNewEnabled(ss, selectNewLink)
            setCancelEnabled(ss, cancelLink)

            // Here the confirm button follows hasOnlyReaccFlightList rather than the offering
            // flag: it is hidden when only reacc flights exist. The other path routes through the
            // confirmEnabled LiveData.
            if (viewModel.isReaccFlightSegmentListNullOrEmpty()) {
                binding.frFlightScheduleLlNew.visibility = View.VISIBLE
                binding.frFlightScheduleBtnConfirm.visibility =
                    if (viewModel.hasOnlyReaccFlightList.value!!) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            } else {
                viewModel.setConfirmEnabled(hasOfferingFlights)
            }

            // Hides the change button for unticketed bookings. It is also hidden whenever
            // isIrrChangeEnable is true, the same check that led into this branch.
            if (!viewModel.isTicketed() || viewModel.isIrrChangeEnable()) {
                binding.frFlightScheduleBtnChange.visibility = View.GONE
            }
        } else {
            // When IRR change is off, or the confirm button is to be hidden, confirm is disabled.
            // For RHS bookings the change button is hidden as well.
            val ss = SpannableString(getStrings(R.string.IRRGeneralErrorMessage))
            viewModel.setConfirmEnabled(false)
            if (ReissueUtil.isRHS(viewModel.irrType, viewModel.isTicketed())) {
                viewModel.setChangeEnabled(View.GONE)
            }
        }
    }

    /**
     * All five views share this fragment's onClick, which dispatches by view identity.
     */
    private fun setOnClickListeners() {
        binding.frFlightScheduleBtnCancel.setOnClickListener(this)
        binding.frFlightScheduleBtnChange.setOnClickListener(this)
        binding.frFlightScheduleBtnConfirm.setOnClickListener(this)
        binding.frFlightScheduleLlOldHeader.setOnClickListener(this)
        binding.frScheduleChangeOthelloRoot.setOnClickListener(this)
    }

    /**
     * Sets a default IRROPS message; updateIrropsUI, called right after this in
     * setupUIBasedOnIrrType, replaces it.
     */
    private fun setUIForIrrops() {
        binding.frFlightScheduleClInfoParent.visibility = View.VISIBLE
        binding.frFlightScheduleTvIRROPS.visibility = View.VISIBLE
        binding.frFlightScheduleTvIRROPS.text =
            getStrings(R.string.FlightStateProblemAbroadMessage)
    }

    private fun setUIForScheduledFlights() {
        binding.frFlightScheduleTvIRROPS.visibility = View.GONE
        binding.frFlightScheduleClInfoParent.visibility = View.GONE
    }

    /**
     * Records the chosen action first, so that onSurnameControlSuccess can replay the matching
     * button tap later. Non-agency users always proceed. Agency users proceed only when every
     * passenger is controlled; otherwise the control page opens.
     */
    private fun canProceedToReissue(type: SelectedReissueType): Boolean {
        viewModel.setSelectedReissueType(type)

        val proceed = viewModel.isAllPassengersControlled() || !viewModel.isAgency()

        if (!proceed) {
            showControlPassengersPage()
        }

        // For agency users a surname check is enqueued whether or not they proceed, as long as a
        // surname list exists. Its answer updates the passengers in
        // onResponse(CheckSurnameResponse).
        if (viewModel.isAgency()) {
            viewModel.getSurnameList()?.let {
                enqueue(viewModel.getCheckSurnameRequest(it))
            }
        }

        return proceed
    }

    /**
     * Finds the first occurrence of the cancel link text; if the text is missing (-1), no span is
     * added. The span forwards a tap to the cancel button, so it follows the same path as a direct
     * tap, and it draws the link black with no underline.
     */
    private fun setCancelEnabled(ss: SpannableString, text: String) {
        val index = ss.toString().indexOf(text)

        if (index != -1) {
            ss.setSpanSafely(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    binding.frFlightScheduleBtnCancel.performClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = R.color.black.asColor(requireContext())
                }
            }, index, index + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Chooses how the changed segments are parsed, and the checks are tried in this order. The
     * reacc condition comes first. Purge, noitin or divert come next and use ticketOptionList.
     * Segment inequality then uses currentFlights. Both of those fall back to an empty list when
     * null; the default path requires getAllFlightsWithSuggested to be non-null.
     */
    private fun setFlights() {
        if (viewModel.isReaccFlightSegmentListNullOrEmpty()) {
            viewModel.parseChangedSegmentsWithReacc(viewModel.getReaccFlightSegments())
        } else if (viewModel.isPurge || viewModel.isNoitin || viewModel.isDivert) {
            viewModel.parseChangedSegmentsForPurge(viewModel.ticketOptionList ?: ArrayList())
        } else if (viewModel.isSegmentInequality) {
            viewModel.parseChangedSegmentsForPurge(viewModel.currentFlights ?: ArrayList())
        } else {
            viewModel.parseChangedSegments(viewModel.getAllFlightsWithSuggested()!!)
        }


        binding.frFlightScheduleRvFlightsOld.layoutManager =
            LinearLayoutManager(context)
        // The third argument is true when the type is not SCHEDULE, or when the reacc condition
        // holds.
        binding.frFlightScheduleRvFlightsOld.adapter =
            RecyclerScheduleChangeFlightList(
                context,
                viewModel.oldFlights.value,
                viewModel.irrType != IRRType.SCHEDULE || viewModel.isReaccFlightSegmentListNullOrEmpty()
            )

        // The new list gets an adapter only when parsing produced new flights, and only for
        // SCHEDULE or the reacc condition. In every other case that RecyclerView is left without
        // an adapter.
        if (viewModel.newFlights.value!!.isNotEmpty() && (viewModel.irrType == IRRType.SCHEDULE || viewModel.isReaccFlightSegmentListNullOrEmpty())) {
            binding.frFlightScheduleRvFlightsNew.layoutManager =
                LinearLayoutManager(context)
            binding.frFlightScheduleRvFlightsNew.adapter =
                RecyclerScheduleChangeFlightList(
                    context, viewModel.newFlights.value, true
                )
        }
    }

    /**
     * Same lookup as setCancelEnabled, but the span is red and forwards a tap to the change
     * button.
     */
    private fun setSelectNewEnabled(
        ss: SpannableString,
        text: String
    ) {
        val index = ss.toString().indexOf(text)
        if (index != -1) {
            ss.setSpanSafely(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = R.color.red.asColor(requireContext())
                }

                override fun onClick(widget: View) {
                    binding.frFlightScheduleBtnChange.performClick()
                }
            }, index, index + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Does nothing until both Othello responses have set their loaded flags. For example, a
     * non-empty meal list with no hotel right gives OthelloMealInfoMessage. When there is neither
     * meals nor a hotel right, the text is empty and the container is hidden.
     */
    private fun setupOthelloContainer() {
        if (viewModel.isLoadedOthelloMeal && viewModel.isLoadedOthelloPassengerRight) {
            (pageData as? PageDataReissue)?.let { pData ->
                val text = if (pData.othelloMealList.isNotNullAndEmpty()
                    && pData.othelloHasHotelRight.getOrFalse()
                ) {
                    getStrings(R.string.OthelloHotelAndMealInfoMessage)
                } else if (pData.othelloMealList.isNotNullAndEmpty()) {
                    getStrings(R.string.OthelloMealInfoMessage)
                } else if (pData.othelloHasHotelRight.getOrFalse()) {
                    getStrings(R.string.OthelloHotelInfoMessage)
                } else {
                    ""
                }

                if (text.isNotNullAndEmpty()) {
                    binding.frScheduleChangeOthelloRoot.visible()
                    binding.frManageBookingTvOthelloInfoMessage.text = text
                } else {
                    binding.frScheduleChangeOthelloRoot.gone()
                }
            }
        }
    }

    /**
     * Replaces the stored meal list only with a non-empty one, while the restaurant details are
     * always overwritten, with null if the response is null. The loaded flag is set even for a
     * null response, so the container can still be evaluated.
     */
    @Subscribe
    fun onResponse(othelloMealResponse: OthelloMealResponse?) {
        othelloMealResponse
            ?.resultInfo
            ?.mealQrInfoList
            ?.let { mealQrInfoList ->
                if (!CollectionUtil.isNullOrEmpty(mealQrInfoList)) {
                    this.pageDataReissue.othelloMealList = mealQrInfoList
                }
            }

        this.pageDataReissue.qrCodeMealRestaurantDetailList =
            othelloMealResponse?.resultInfo?.mealQrCodeRestaurantDetails

        viewModel.isLoadedOthelloMeal = true
        setupOthelloContainer()
    }

    @Subscribe
    fun onResponse(othelloPassengerRightResponse: OthelloPassengerRightResponse?) {
        // Plain let rather than ?.let, so it also runs when the chain yields null; getOrFalse then
        // stores false.
        othelloPassengerRightResponse
            ?.resultInfo
            ?.hasHotelRight
            .let {
                this.pageDataReissue.othelloHasHotelRight = it.getOrFalse()
            }

        viewModel.isLoadedOthelloPassengerRight = true
        setupOthelloContainer()
    }

    /**
     * Continues the flow started by observeIrrRequestInfo. Without offload, the reservation detail
     * goes straight into routeSelectionInfo, whose observer opens passenger selection. With
     * offload, that step waits behind the offload sheet's positive button.
     */
    @Subscribe
    fun onResponse(getFilterFlightsForIrrResponse: GetFilterFlightsForIrrResponse?) {
        getFilterFlightsForIrrResponse?.let { response ->
            if (viewModel.isOffload()) {
                // The sheet cannot be dragged away, cancelled or dismissed by an outside tap, so
                // the user must use its buttons. Its terms link opens a web page only when an
                // OffloadTermsAndConditions URL is configured.
                BSOffload(
                    fragmentRef = this,
                    reissueType = viewModel.reissueType,
                    listener = object :
                        FRManageBooking.OffloadTermsAndConditionsListener {
                        override fun onTermsClicked() {
                            THYAppData.getInstance().getWebUrl("OffloadTermsAndConditions")
                                ?.let {
                                    val title =
                                        Strings.getString(R.string.OffloadTermsAndConditionsTitle)

                                    getBaseActivity().showFragment(
                                        FRWebPage.newInstance(title, it.url, true)
                                    )
                                }
                        }
                    },
                    positiveButtonClickListener = {
                        viewModel.setRouteSelectionInfo(response.info!!)
                    },
                ).apply {
                    behavior.isDraggable = false
                    setCancelable(false)
                    DialogUtils.onShowBsDialog(this)
                    this.setCanceledOnTouchOutside(false)
                    show()
                }

                // The logged operation follows reissueType: CANCEL_FLIGHT logs as a refund, and
                // every other type logs as a reissue.
                if (viewModel.isSendIrrEventLog()) {
                    if (viewModel.reissueType == ReissueType.CANCEL_FLIGHT) {
                        enqueue(
                            IRREventLogUtil.createIRREventLogRequestWithActionType(
                                operationType = IRROperationLogType.REFUND,
                                action = IRREventLogType.OFFLOAD_CANCEL_POPUP_SHOWN
                            )
                        )
                    } else {
                        enqueue(
                            IRREventLogUtil.createIRREventLogRequestWithActionType(
                                operationType = IRROperationLogType.REISSUE,
                                action = IRREventLogType.OFFLOAD_CHANGE_POPUP_SHOWN
                            )
                        )
                    }
                }
            } else {
                viewModel.setRouteSelectionInfo(response.info!!)
            }
        }
    }

    /**
     * Stores the warnings, tax-with-miles flag and program number from the validation result, then
     * decides whether the EMD sheet has to come first. A null or empty warning list turns the
     * sheet flag off, because getOrTrue treats null as empty.
     */
    @Subscribe
    fun onResponse(getValidateReissueResponse: GetValidateReissueResponse) {
        viewModel.setEmdWarningList(getValidateReissueResponse.info.irrEmdWarningInfoList)
        viewModel.setTaxWithMiles(getValidateReissueResponse.info.isTaxWithMiles)

        viewModel.setFqtrProgramNumber(getValidateReissueResponse.info.fqtrProgramNumber)

        if (getValidateReissueResponse.info?.irrEmdWarningInfoList?.isEmpty().getOrTrue()) {
            this.pageDataReissue.isShowEmdWarningLabelList = false
        }

        // The sheet is shown only while the flag is still on and warnings exist. Its continue
        // callback hands the response on and turns the flag off, so the sheet appears once per
        // page data. For example, a first response with two warnings shows the sheet, while a
        // later one goes straight through.
        if (this.pageDataReissue.isShowEmdWarningLabelList && getValidateReissueResponse.info?.irrEmdWarningInfoList.isNotNullAndEmpty()) {
            BSEmdInfo(
                this,
                getValidateReissueResponse.info.irrEmdWarningInfoList
            ) {
                viewModel.setOrClearHandleReissueConfirmInfo(getValidateReissueResponse)
                this.pageDataReissue.isShowEmdWarningLabelList = false
            }.apply {
                behavior.isDraggable = false
                setCancelable(false)
                DialogUtils.onShowBsDialog(this)
                this.setCanceledOnTouchOutside(false)
                show()
            }
        }

        // When the lowest brands are available, the page's origin-destination options are replaced
        // with the ones in this response.
        getValidateReissueResponse.info?.let {
            if (it.isLowestBrandsAvailable.getOrFalse()) {
                this.pageDataReissue.reservationDetailInfo.originDestinationOptionList =
                    getValidateReissueResponse.info.originDestinationOptionList
            }
        }

        // With no sheet pending, the response is handed on at once. With a sheet shown, the flag
        // is still on here, so the hand-off waits for the sheet's callback.
        if (!this.pageDataReissue.isShowEmdWarningLabelList) {
            viewModel.setOrClearHandleReissueConfirmInfo(getValidateReissueResponse)
        }
    }

    /**
     * Follows the same once-only EMD warning rule as the validate-reissue handler. The warnings
     * are also copied into the page data, and both the sheet's continue and the no-sheet path lead
     * to flight selection.
     */
    @Subscribe
    fun onResponse(validateDivertPnrResponse: ValidateDivertPnrResponse?) {
        if (validateDivertPnrResponse?.resultInfo?.irrEmdWarningInfoList.isNullOrEmpty()) {
            this.pageDataReissue.isShowEmdWarningLabelList = false
        }

        validateDivertPnrResponse
            ?.resultInfo
            ?.irrEmdWarningInfoList
            ?.let {
                if (this.pageDataReissue.isShowEmdWarningLabelList && validateDivertPnrResponse.resultInfo?.irrEmdWarningInfoList.isNotNullAndEmpty()) {
                    this.pageDataReissue.irrEmdWarningLabelList = it
                    BSEmdInfo(
                        this,
                        validateDivertPnrResponse.resultInfo!!.irrEmdWarningInfoList!!
                    ) {
                        showFragment(FRFlightSelection.newInstance())
                        this.pageDataReissue.isShowEmdWarningLabelList = false
                    }.apply {
                        behavior.isDraggable = false
                        setCancelable(false)
                        DialogUtils.onShowBsDialog(this)
                        this.setCanceledOnTouchOutside(false)
                        show()
                    }
                }
            }

        if (!this.pageDataReissue.isShowEmdWarningLabelList) {
            showFragment(FRFlightSelection.newInstance())
        }
    }

    /**
     * Re-runs the view model's validate handling with whatever response handleReissueConfirmInfo
     * still holds; nothing happens when it is null.
     */
    @Subscribe
    fun onEventReceived(event: EventIRREmdWarningContinue) {
        (viewModel.handleReissueConfirmInfo.value)?.let {
            viewModel.handleValidateReissueResponse(it)
        }
    }

    /**
     * Stores the EMD warnings and any offload value from the response. RHS bookings need an
     * explicit Yes in a no-payment dialog before the reservation is confirmed. Everything else
     * sends the calculate request, whose answer opens passenger selection in
     * onResponse(GetCalculateAddFlightResponse).
     */
    fun handleReissueConfirm(getValidateReissueResponse: GetValidateReissueResponse) {
        viewModel.setEmdWarningList(getValidateReissueResponse.info.irrEmdWarningInfoList)

        getValidateReissueResponse.info?.offload?.let {
            viewModel.setOffload(it)
        }

        if (ReissueUtil.isRHS(viewModel.irrType, viewModel.isTicketed())) {
            DialogUtils.showMessageDialogWithButtons(requireContext(),
                Strings.getString(R.string.PaymentReissueAlertTitle),
                getStrings(R.string.NoPaymentConfirmation),
                Strings.getString(R.string.Yes),
                Strings.getString(R.string.No),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        confirmIRRReservation()
                    }
                })
        } else {
            viewModel.sendGetCalculateRequest()?.let { request ->
                enqueue(request)
            }
        }
    }

    /**
     * A response without info only shows a toast and stops here. Otherwise it stores the wallet
     * and hide-confirm flags, then opens pay-and-fly for RHS bookings or manage booking in the
     * REISSUE flow for all others.
     */
    @Subscribe
    fun onResponse(getReservationDetailResponse: GetReservationDetailResponse) {
        if (getReservationDetailResponse.info == null) {
            DialogUtils.showToast(activity, getStrings(R.string.error_something_wrong))
            return
        }

        viewModel.setWalletAndOtherPaymentExist(getReservationDetailResponse.info.isWalletAndOtherPaymentExist)

        viewModel.setHideConfirmButton(getReservationDetailResponse.info.isHideConfirmFlightButton)

        if (ReissueUtil.isRHS(viewModel.irrType, viewModel.isTicketed())) {
            showFragment(FRReservationPayAndFly.newInstance())
        } else {
            val manageBooking = FRManageBooking.newInstance(
                getReservationDetailResponse.info,
                null,
                FlowStarterModule.REISSUE,
                null
            )
            showFragment(manageBooking)
        }
    }

    private fun confirmIRRReservation() {
        enqueue(ReissueRequestUtil.confirmIRRReservation(viewModel.getSurname(), viewModel.pnr))
    }

    /**
     * The calculation is stored before navigating, so passenger selection opens in CONFIRM_FLIGHT
     * mode with the result already in place.
     */
    @Subscribe
    fun onResponse(getCalculateAddFlightResponse: GetCalculateAddFlightResponse) {
        viewModel.handleCalculateResponse(getCalculateAddFlightResponse)
        showFragment(FRReissuePassengerSelection.newInstance(ReissueType.CONFIRM_FLIGHT))
    }

    /**
     * Stores the recreated PNR from the response, which must carry a result. Divert bookings then
     * send the divert request, and every other case validates the purge info; that answer opens
     * flight selection.
     */
    @Subscribe
    fun onResponse(response: GetRecreatePurgeInfoResponse?) {
        viewModel.setPurgedPnr(response!!.resultInfo!!.pnr)

        if (viewModel.isDivert) {
            enqueue(viewModel.getDivertRequest())
        } else {
            enqueue(
                ReissueRequestUtil.getValidatePurgeInfoRequest(
                    viewModel.pnr,
                    viewModel.lastName,
                    viewModel.isIrr,
                    viewModel.isPurge,
                    viewModel.isNoitin,
                )
            )
        }
    }

    @Subscribe
    fun onResponse(response: ValidatePurgePnrResponse?) {
        showFragment(FRFlightSelection.newInstance())
    }

    /**
     * Replays the button tap recorded by canProceedToReissue, so the action restarts through its
     * normal click handler. Nothing happens when no type was recorded.
     */
    @Subscribe
    fun onSurnameControlSuccess(event: SurnamesControlSuccess?) {
        if (viewModel.selectedReissueType.value == null) {
            return
        }

        when (viewModel.selectedReissueType.value) {
            SelectedReissueType.CANCEL -> binding.frFlightScheduleBtnCancel.performClick()
            SelectedReissueType.CHANGE -> binding.frFlightScheduleBtnChange.performClick()
            SelectedReissueType.CONFIRM -> binding.frFlightScheduleBtnConfirm.performClick()
            else -> {}
        }
    }

    /**
     * Only a non-null cached traveler list replaces the view model's passengers.
     */
    @Subscribe
    fun onResponse(checkSurnameResponse: CheckSurnameResponse) {
        checkSurnameResponse
            .info
            ?.bookingAirTravelerListFromCache
            ?.let {
                viewModel.setPassengers(it)
            }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.frFlightScheduleBtnCancel -> {
                handleCancelButtonClick()
            }

            binding.frFlightScheduleBtnChange -> {
                handleChangeButtonClick()
            }

            binding.frFlightScheduleBtnConfirm -> {
                handleConfirmButtonClick()
            }

            binding.frFlightScheduleLlOldHeader -> {
                handleExpandButtonClick()
            }

            binding.frScheduleChangeOthelloRoot -> {
                handleOthelloButtonClick()
            }
        }
    }

    /**
     * The type is set before canProceedToReissue, which may stop the flow and leave a later replay
     * to SurnamesControlSuccess. Purge is checked before noitin, and noitin before divert; the
     * plain case validates a CHANGE_FLIGHT.
     */
    private fun handleChangeButtonClick() {
        val reissueType = ReissueType.CHANGE_FLIGHT
        viewModel.setType(reissueType)

        if (canProceedToReissue(SelectedReissueType.CHANGE)) {
            if (viewModel.isPurge) {
                handlePurge()
            } else if (viewModel.isNoitin) {
                handleNoitin()
            } else if (viewModel.isDivert) {
                enqueue(viewModel.getDivertRequest())
            } else {
                enqueue(
                    viewModel.sendValidateRequest(reissueType)
                )
            }
        }

    }

    /**
     * Noitin skips the recreate step that purge needs, and validates the purge info for the
     * current PNR directly.
     */
    private fun handleNoitin() {
        enqueue(
            ReissueRequestUtil.getValidatePurgeInfoRequest(
                viewModel.pnr,
                viewModel.lastName,
                viewModel.isIrr,
                viewModel.isPurge,
                viewModel.isNoitin,
            )
        )
    }

    /**
     * setOldPnr must run first because the request is built from oldPnr; ticketOptionList must not
     * be null here. The selected action and reissueType are set as CHANGE_FLIGHT once the request
     * is enqueued.
     */
    private fun handlePurge() {
        viewModel.setOldPnr()

        enqueue(
            ReissueRequestUtil.getRecreatePurgeInfoRequest(
                viewModel.oldPnr,
                viewModel.lastName,
                viewModel.isIrr,
                viewModel.isTicketed(),
                viewModel.airTravelerList,
                viewModel.surnameListForCheckSurname,
                viewModel.ticketOptionList!!
            )
        )

        val reissueType = ReissueType.CHANGE_FLIGHT
        viewModel.setSelectedAction(reissueType)
        viewModel.reissueType = reissueType
    }

    private fun handleConfirmButtonClick() {
        val reissueType = ReissueType.CONFIRM_FLIGHT
        viewModel.setType(reissueType)
        if (canProceedToReissue(SelectedReissueType.CONFIRM)) {
            enqueue(viewModel.sendValidateRequest(reissueType))
        }
    }

    /**
     * Picks the rotation from the state before toggling. An expanded list turns the icon from 180
     * to 360 as it collapses; a collapsed one turns it from 0 to 180.
     */
    private fun handleExpandButtonClick() {
        if (binding.frFlightScheduleElOldFlightList.isExpanded) {
            Utils.rotateView(binding.frFlightScheduleIvExpand, 180, 360)
        } else {
            Utils.rotateView(binding.frFlightScheduleIvExpand, 0, 180)
        }

        binding.frFlightScheduleElOldFlightList.toggle()
    }

    /**
     * For purge, the old PNR is stored as the purged PNR, with no recreate request. Purge, noitin
     * and segment inequality go straight to flight selection, and divert sends its request;
     * neither of these paths runs the surname check. Only the remaining case goes through
     * canProceedToReissue before validating a CANCEL_FLIGHT.
     */
    private fun handleCancelButtonClick() {
        val reissueType = ReissueType.CANCEL_FLIGHT
        viewModel.setType(reissueType)
        if (viewModel.isPurge) {
            viewModel.setOldPnr()
            viewModel.setPurgedPnr(viewModel.oldPnr)
        }

        if (viewModel.isPurge || viewModel.isNoitin || viewModel.isSegmentInequality) {
            showFragment(FRFlightSelection.newInstance())
        } else {
            if (viewModel.isDivert) {
                enqueue(viewModel.getDivertRequest())
            } else {
                if (canProceedToReissue(SelectedReissueType.CANCEL)) {
                    enqueue(viewModel.sendValidateRequest(reissueType))
                }
            }
        }
    }

    /**
     * Uses the same three cases as setupOthelloContainer. Meals with a hotel right open the meal
     * page with both, and meals alone open it with the list only. A hotel right alone opens a web
     * page, but only if a URL could be generated. With neither, the tap does nothing.
     */
    private fun handleOthelloButtonClick() {
        pageDataReissue.let { pData ->
            val othelloMealResponse = pData.othelloMealList
            val hasHotelRight = pData.othelloHasHotelRight.getOrFalse()

            if (othelloMealResponse.isNotNullAndEmpty() && hasHotelRight) {
                showFragment(
                    FROthelloMeal.newInstance(
                        othelloMealList = othelloMealResponse,
                        othelloHasHotelRight = hasHotelRight
                    )
                )
            } else if (othelloMealResponse.isNotNullAndEmpty()) {
                showFragment(
                    FROthelloMeal.newInstance(othelloMealList = othelloMealResponse)
                )
            } else if (hasHotelRight) {
                OthelloUtil.generateHotelRightUrl(
                    pData.pnr.orEmpty(),
                    pData.lastName.orEmpty(),
                )?.let {
                    showFragment(
                        FRWebPage.newInstance(
                            getStrings(R.string.OthelloCouponHotelRightTitle),
                            it,
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * For example, irrEnabled = true with cancelOnly = false gives SCCancelOrChangeText.
     * cancelOnly alone gives IRROnlyCancelText, and both false give SCOnlyCancelText.
     */
    private fun getDescriptionByStatus(
        irrEnabled: Boolean,
        cancelOnly: Boolean,
    ): Int {
        return when {
            cancelOnly && irrEnabled -> R.string.IRRCancelOrChangeText
            cancelOnly -> R.string.IRROnlyCancelText
            irrEnabled -> R.string.SCCancelOrChangeText
            else -> R.string.SCOnlyCancelText
        }
    }


    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(hasOfferedFlightsBundleTag: Boolean = false): FRScheduleChange {
            val args = Bundle().apply {
                putBoolean("hasOfferedFlightsBundleTag", hasOfferedFlightsBundleTag)
            }
            return FRScheduleChange().apply { arguments = args }
        }
    }
}
