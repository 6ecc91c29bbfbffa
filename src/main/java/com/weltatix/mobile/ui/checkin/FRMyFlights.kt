/*
 * Shows the signed-in member's bookings and the device's saved reservations in two recycler lists,
 * each with a "view more / view less" toggle, and switches to an empty-state panel when both are
 * empty. List contents live in FRMyFlightsViewModel LiveData that this fragment observes. Network
 * calls go out through enqueue, and their results come back on the Otto @Subscribe onResponse and
 * onError handlers, which update the view model, the home-screen widget helpers and the check-in
 * flow. Tapping check-in searches for the passenger by surname and PNR. The search response then
 * decides, mostly for agency bookings, whether to go on to flight selection, filter passengers
 * first, or show an agency warning.
 */
package com.weltatix.mobile.ui.checkin

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.MyTripsFlightAdapter
import com.weltatix.mobile.adapter.recycler.adapter.MyTripsSavedReservationsAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMyFlightsBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse
import com.weltatix.mobile.network.responses.GetFilteredCheckinPassengersResponse
import com.weltatix.mobile.network.responses.GetFlightPassengerResponse
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse
import com.weltatix.mobile.network.responses.GetLastFlightStatusBySavedFlightsResponse
import com.weltatix.mobile.network.responses.GetMemberFlightResponse
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.network.responses.model.THYSavedReservation
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary
import com.weltatix.mobile.ui.checkin.domestic.FRDomesticPassengerSelection
import com.weltatix.mobile.ui.checkin.viewmodel.FRMyFlightsViewModel
import com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem
import com.weltatix.mobile.ui.main.FRBoardingPassCache
import com.weltatix.mobile.ui.reissue.ACReissue
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.PnrType
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible

class FRMyFlights : FRBaseCheckIn(), View.OnClickListener {

    /**
     * Assigned in onBindFragment; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrMyFlightsBinding
    /**
     * Scoped to this fragment's ViewModelStore and created on first access, which happens in
     * onViewCreated when pageDataCheckIn is handed over.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FRMyFlightsViewModel::class.java] }

    /**
     * Both adapters are built in setUI before their observers are registered, so the observers'
     * submitList calls always find an initialised adapter.
     */
    private lateinit var myBookingsAdapter: MyTripsFlightAdapter
    private lateinit var myTripsSavedReservationsAdapter: MyTripsSavedReservationsAdapter

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast throws if the base class hands over a binding for another layout;
        // lifecycleOwner lets LiveData expressions in the layout refresh.
        this.binding = binding as FrMyFlightsBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pageData must be a PageDataCheckIn or this cast throws. The view model gets the same
        // instance, so fields written through either reference are seen by both.
        pageDataCheckIn = pageData as PageDataCheckIn
        viewModel.pageDataCheckIn = pageDataCheckIn

        // Lists are cleared before any observer is attached, so values left over in the view model
        // from an earlier view are not rendered.
        viewModel.clearLists()

        setUI()
        subscribeObservers()

        THYApp.getInstance().updateWatch()
    }

    private fun subscribeObservers() {
        // Acts as a one-shot request. Because LiveData re-delivers its latest value to a new
        // observer, clearing it after enqueue keeps a recreated view from sending the same
        // unsubscribe again.
        viewModel.unsubscribeFlightByPnrRequest.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
                viewModel.clearUnsubscribeFlightByPnrRequest()
            }
        }
    }

    /**
     * Order matters: adapters and observers must exist before getMemberFlights starts the network
     * load that fills them. controlShowNoFlight here only reflects whatever the view model already
     * holds.
     */
    fun setUI() {
        setBookings()
        setSavedBookings()
        controlShowNoFlight()

        getMemberFlights()
        setListeners()
    }

    /**
     * The empty panel appears only when both the shown bookings and the saved bookings are null or
     * empty. Both observers call this again, so it follows whichever list changed last.
     */
    private fun controlShowNoFlight() {
        if (viewModel.showedBookings.value.isNullOrEmpty() && viewModel.getSavedBookings().isNullOrEmpty()) {
            binding.frMyFLightsNscMyFlights.gone()
            binding.frMyFlightsClNoFlightsAvailable.visible()
        } else {
            binding.frMyFLightsNscMyFlights.visible()
            binding.frMyFlightsClNoFlightsAvailable.gone()
        }
    }

    private fun setBookings() {
        initBookingListAndAdapter()
        setBookingsObserver()
        setBookingsClickEvents()
    }

    private fun initBookingListAndAdapter() {

        // Manage booking opens the reissue form with the logged-in member's last name, not a
        // surname taken from the row.
        myBookingsAdapter = MyTripsFlightAdapter(
            baseActivity.baseContext, object : MyTripsFlightAdapter.OnManageBookingListener {
                override fun onManageBookingClicked(pnr: String, isReissueActive: Boolean?) {
                    baseActivity.startActivity(
                        ACReissue.newNotificationIntentPnrForm(
                            baseActivity,
                            pnr,
                            THYApp.getInstance().loginInfo.name.lastName
                        )
                    )
                }
            },
            object : MyTripsFlightAdapter.OnCheckInListener {
                override fun onCheckInClicked(
                    surname: String,
                    pnr: String,
                    isCheckInClosed: Boolean
                ) {
                    // A closed check-in shows the cached boarding pass for that PNR; an open one
                    // starts the passenger search whose result arrives in
                    // onResponse(GetSearchPassengerResponse).
                    if (isCheckInClosed) {
                        showFragment(FRBoardingPassCache.newInstance(pnr))
                    } else {
                        getSearchPassengerRequest(surname, pnr)
                    }
                }
            },
            false,
            PnrType.BOOKING,
            "",
            null,
            object : MyTripsFlightAdapter.RequestReceiptListener {
                override fun onRequestReceiptClicked(
                    surName: String,
                    pnr: String?,
                    anchorView: View
                ) {
                    showCustomPopup(surName, pnr, anchorView)
                }
            },
            false,
            viewModel.requestReceiptActive
        )

        binding.frMyFlightsRvMyBookings.apply {
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so the list does not scroll on its own and the
            // surrounding layout scrolls it together with the other sections.
            isNestedScrollingEnabled = false
            adapter = myBookingsAdapter
        }
    }

    private fun setBookingsObserver() {
        // Precondition: thyMemberFlight must already be set when a non-empty list arrives, because
        // of the !! below. onResponse(GetMemberFlightResponse) sets it before adding bookings. An
        // empty remaining-bookings list means everything is shown, so the label offers "view less"
        // with an up arrow; otherwise it offers "view more" with a down arrow.
        viewModel.showedBookings.observe(viewLifecycleOwner) { bookings ->
            if (!bookings.isNullOrEmpty()) {
                binding.frMyFlightsClMyBookings.visibility = View.VISIBLE
                // The widget's flight list is rewritten from the shown bookings every time this
                // list changes.
                viewModel.saveMyFlightsForWidget(context, null, bookings)
                if (viewModel.thyMemberFlight.value!!.bookingOriginDestinationOptionList.isNullOrEmpty()) {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.text =
                        getStrings(R.string.ViewLessBookingFlights)
                    binding.frMyFlightsTvBookingsViewMoreAndLess.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_blue_up,
                        0
                    )
                } else {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.text =
                        getStrings(R.string.ViewMoreBookingFlights)
                    binding.frMyFlightsTvBookingsViewMoreAndLess.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_blue_down,
                        0
                    )
                }
                myBookingsAdapter.submitList(viewModel.generateMyTripList(bookings, false))
                // With a total of exactly one booking there is nothing to expand, so the toggle is
                // hidden. With zero, the whole section is already gone via the else branch.
                if (viewModel.getBookingsTotalCount() == 1) {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.visibility = View.GONE
                } else {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.visibility = View.VISIBLE
                }
            } else {
                binding.frMyFlightsClMyBookings.visibility = View.GONE
            }
            controlShowNoFlight()
        }
    }

    private fun setBookingsClickEvents() {
        binding.frMyFlightsTvBookingsViewMoreAndLess.setOnClickListener(this)
    }

    private fun setSavedBookings() {
        initSavedBookingListAndAdapter()
        setSavedBookingsObserver()
        setSavedBookingsClickEvents()
    }

    private fun initSavedBookingListAndAdapter() {
        myTripsSavedReservationsAdapter = MyTripsSavedReservationsAdapter(
            baseActivity.baseContext, object : MyTripsSavedReservationsAdapter.OnManageBookingListener {
                override fun onManageBookingClicked(surname: String, pnr: String) {
                    baseActivity.startActivity(
                        ACReissue.newNotificationIntentPnrForm(
                            baseActivity,
                            pnr,
                            surname
                        )
                    )
                }
            },
            object : MyTripsSavedReservationsAdapter.OnCheckInListener {
                override fun onCheckInClicked(
                    surname: String,
                    pnr: String,
                    isCheckInClosed: Boolean
                ) {
                    if (isCheckInClosed) {
                        showFragment(FRBoardingPassCache.newInstance(pnr))
                    } else {
                        getSearchPassengerRequest(surname, pnr)
                    }
                }
            },
            object : MyTripsSavedReservationsAdapter.ReservationListener {
                // Removes the reservation from the view model and from the agency passenger store;
                // reservation must be non-null at the !! below. A logged-in user gets
                // widgetControl set before member flights are reloaded. When that response passes
                // the isLoadedMemberFlights check, it then only clears the flag instead of
                // rebuilding the lists. A guest has the widget list emptied and refreshed through
                // sendCheckinInfoRequest.
                override fun onReservationRemoved(
                    reservation: THYSavedReservation?,
                    deleteHandle: Handler
                ) {
                    viewModel.removeReservation(context, reservation)
                    ReissueUtil.removePnrFromAgencyList(reservation!!.pnr, context)
                    if (THYApp.getInstance().loginInfo != null) {
                        viewModel.widgetControl = true
                        getMemberFlights()
                    } else {
                        WidgetUtils.saveMyFlightsForWidget(context, null, arrayListOf())
                        sendCheckinInfoRequest()
                    }
                    THYApp.getInstance().updateWatch()
                }

                override fun onReservationClicked(reservation: THYSavedReservation) {

                }

            },
            object : MyTripsSavedReservationsAdapter.OnRequestReceiptListener {
                override fun onRequestReceiptClicked(
                    surName: String,
                    pnr: String,
                    anchorView: View
                ) {
                    showCustomPopup(pnr, surName, anchorView)
                }
            },
            "",
            viewModel.requestReceiptActive
        )

        binding.frMyFlightsRvMySavedBookings.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = myTripsSavedReservationsAdapter
        }
    }

    /**
     * Builds a one-off receipt popup under the anchor row. Passing true as focusable makes a touch
     * outside dismiss it. Tapping the popup closes it and enqueues a receipt request. That request
     * carries the e-ticket numbers saved for this PNR's agency passengers, or null when pnr is
     * null or nothing is saved.
     */
    private fun showCustomPopup(pnr: String?, surname: String?, view: View) {
        val layoutInflater = LayoutInflater.from(context)
        val popupView =
            layoutInflater.inflate(R.layout.layout_request_receipt_popup, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupView.setOnClickListener {
            popupWindow.dismiss()
            enqueue(
                ReissueRequestUtil.getReceiptRequest(
                    pnr, surname,
                    pnr?.let { ReissueUtil.getSavedPassengersForAgency(context, it) }
                        ?.passengerETicketInfoList?.mapNotNull { it.eTicketNumber }
                        ?.let { ArrayList(it) }
                )
            )
        }
        // Runs on every dismissal, whether from the tap above or an outside touch, and restores
        // the anchor row's white background.
        popupWindow.setOnDismissListener {
            view.background = R.color.white.asDrawable(view.context)
        }
        // Zero x and y offsets and gravity 0 place the popup directly below the anchor view's left
        // edge.
        PopupWindowCompat.showAsDropDown(
            popupWindow,
            view,
            0,
            0,
            0
        )
    }

    private fun setSavedBookingsObserver() {
        // The label follows viewModel.showAllSavedBookings. When it is false, the text is "view
        // less" with an up arrow; when it is true, the text is "view more" with a down arrow.
        viewModel.savedReservations.observe(viewLifecycleOwner) { savedBookingList ->
            if (savedBookingList != null && savedBookingList.isNotEmpty()) {
                binding.frMyFlightsClMySavedBookings.visibility = View.VISIBLE
                if (!viewModel.showAllSavedBookings) {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.text =
                        getStrings(R.string.ViewLessSavedFlights)
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_blue_up,
                        0
                    )
                } else {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.text =
                        getStrings(R.string.ViewMoreSavedFlights)
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_blue_down,
                        0
                    )
                }
                myTripsSavedReservationsAdapter.submitList(savedBookingList)
                // As with bookings, a single saved reservation hides the toggle because there is
                // nothing further to reveal.
                if (viewModel.getSavedBookingsTotalCount() == 1) {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.visibility = View.GONE
                } else {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.visibility = View.VISIBLE
                }
            } else {
                binding.frMyFlightsClMySavedBookings.visibility = View.GONE
            }
            controlShowNoFlight()
        }
    }

    private fun setSavedBookingsClickEvents() {
        binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.setOnClickListener(this)
    }

    /**
     * Both paths end in getUpdatedSavedFlights. The member-flights response and its error handler
     * each call it, so saved flights are always refreshed after member flights are settled.
     */
    private fun getMemberFlights() {
        if (baseActivity.isMsUserLoggedIn) {
            enqueue(viewModel.createGetMemberFlightsRequest())
        } else {
            getUpdatedSavedFlights()
        }
    }

    /**
     * When the feature flag is on, the refreshed status request is sent only if the view model
     * supplies one, and the saved list is shown from its response. When the flag is off, the
     * stored saved bookings are revealed directly.
     */
    private fun getUpdatedSavedFlights() {
        if (THYApp.getInstance().isLastFlightStatusBySavedFlightsActive) {
            viewModel.getLastFlightStatusBySavedFlightsRequest?.let {
                enqueue(it)
            }
        } else {
            viewModel.addItemsShowedSavedBookings()
        }
    }

    private fun setListeners() {
        binding.frLoginMyTripsBtnOther.setOnClickListener(this)
    }

    /**
     * Saved agency e-ticket info for this PNR is copied into pageDataCheckIn before the request is
     * built, so the search includes it. The surname is stored so the response handler can hand it
     * to onSearchPassengerResponse.
     */
    private fun getSearchPassengerRequest(surname: String, pnr: String) {
        pnr.let { notNullPnr ->
            ReissueUtil.getSavedPassengersForAgency(requireContext(), notNullPnr)
                ?.let { passengersForAgency ->
                    viewModel.pageDataCheckIn.passengerETicketInfoList =
                        passengersForAgency.passengerETicketInfoList
                }
        }
        viewModel.pageDataCheckIn.lastName = surname
        enqueue(
            CheckInUtil.getSearchPassengerRequest(
                surname,
                pnr,
                pageDataCheckIn.passengerETicketInfoList
            )
        )
    }

    /**
     * Guest path for the widget. With a closest flight, a check-in info request is sent, and its
     * response updates that flight and asks for flight details. Without one, the widgets are
     * redrawn with null.
     */
    private fun sendCheckinInfoRequest() {
        if (WidgetUtils.getClosestFlight(context) != null) {
            WidgetUtils.getCheckinInfoRequest(context)?.let {
                enqueue(it)
            }
        } else {
            WidgetUtils.updateWidgets(context, null)
        }
    }

    @Subscribe
    fun onResponse(response: GetSearchPassengerResponse) {
        // The base handler decides whether this response can continue; when it returns false,
        // nothing below runs, including the analytics event.
        if (!super.onSearchPassengerResponse(response, viewModel.pageDataCheckIn.lastName)) return

        CheckInUtil.updateCheckInInfoForPurchasedBaggage(response.checkInInfo)
        // pageData is pointed at the same PageDataCheckIn object, so later screens reading
        // pageData see the check-in info set below.
        pageData = pageDataCheckIn
        pageDataCheckIn.setHasExtraSeat(response.checkInInfo.isHasExtraSeat)
        pageDataCheckIn.hotelReservationInfo = response.checkInInfo.hotelReservationInfo
        pageDataCheckIn.checkInInfo = response.checkInInfo
        pageDataCheckIn.primaryContact = response.checkInInfo.primaryContact

        (pageData as PageDataCheckIn).primaryContact = pageDataCheckIn.primaryContact

        // The widget is updated with a single reservation derived from the fresh check-in info and
        // the searched surname.
        WidgetUtils.saveMyFlightsForWidget(
            context,
            CheckInUtil.getReservationInfoFromCheckinInfo(
                response.checkInInfo,
                viewModel.pageDataCheckIn.lastName
            ), null
        )

        // Decision tree. Non-agency bookings, and agency bookings that already have passengers, go
        // straight to flight selection. An agency booking with no passengers and a saved record
        // uses the record's added passengers when present. Otherwise it filters by saved
        // e-tickets, or proceeds when there are none. Without a saved record, all passengers are
        // auto-selected unless adding passengers is open, in which case the agency warning is
        // shown.
        if (response.checkInInfo.isAgency) {
            if (response.checkInInfo.passengerList.isNullOrEmpty()) {
                if (ReissueUtil.getSavedPassengersForAgency(
                        requireContext(),
                        response.checkInInfo.pnrCode
                    ) != null
                ) {
                    val savedPassengersForAgency = ReissueUtil.getSavedPassengersForAgency(
                        requireContext(),
                        response.checkInInfo.pnrCode
                    )
                    if (savedPassengersForAgency != null) {
                        pageDataCheckIn.passengerETicketInfoList =
                            savedPassengersForAgency.passengerETicketInfoList ?: emptyList()
                        if (savedPassengersForAgency.addedPassengersForCheckin.isNotNullAndEmpty()) {
                            pageDataCheckIn.checkInInfo.passengerList =
                                savedPassengersForAgency.addedPassengersForCheckin
                            proceedToFlightSelectionByPnrType()
                        } else {
                            if (savedPassengersForAgency.passengerETicketInfoList.isNotNullAndEmpty()) {
                                // The filtered result is handled in
                                // onResponse(GetFilteredCheckinPassengersResponse), which either
                                // proceeds or shows the agency warning.
                                enqueue(
                                    ReissueRequestUtil.getFilteredCheckinPassengersRequest(
                                        response.checkInInfo.pnrCode,
                                        savedPassengersForAgency.passengerETicketInfoList
                                    )
                                )
                            } else {
                                proceedToFlightSelectionByPnrType()
                            }
                        }
                        // The saved agency record is written back whichever of the three paths
                        // above was taken.
                        ReissueUtil.savePassengersForAgency(
                            requireContext(),
                            savedPassengersForAgency
                        )
                    }
                } else {
                    if (!pageDataCheckIn.checkInInfo.isOpenAddPassenger) {
                        CheckInUtil.setAllPassengerSelected(pageDataCheckIn)
                        pageDataCheckIn.agencyPassengers =
                            pageDataCheckIn.checkInInfo.passengerList
                        proceedToFlightSelectionByPnrType()
                    } else {
                        showAgencyWarning(
                            pageDataCheckIn.pnr,
                            pageDataCheckIn.lastName
                        )
                    }
                }
            } else {
                proceedToFlightSelectionByPnrType()
            }
        } else {
            proceedToFlightSelectionByPnrType()
        }

        // Sent for every search response that passed the base check, regardless of which branch
        // above ran.
        GA4Util.sendCheckInStartEvent(
            context,
            pageDataCheckIn,
            loginUserInfo,
            "Manage Booking"
        )
    }

    /**
     * For the reservations and bookings toggles, an empty remaining list in thyMemberFlight means
     * all items are shown, so the list collapses; otherwise another batch is requested with 10.
     * Both branches require thyMemberFlight to be loaded because of !!. The saved toggle leaves
     * the expand-or-collapse choice to the view model.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.frMyFlightsTvMyReservationsViewMoreAndLess -> {
                if (viewModel.thyMemberFlight.value!!.reservationOriginDestinationOptionList.isEmpty()) {
                    viewModel.removeShowedReservations()
                } else {
                    viewModel.addItemsShowedReservations(10)
                }
            }
            binding.frMyFlightsTvBookingsViewMoreAndLess -> {
                if (viewModel.thyMemberFlight.value!!.bookingOriginDestinationOptionList.isEmpty()) {
                    viewModel.removeShowedBookings()
                } else {
                    viewModel.addItemsShowedBookings(10)
                }
            }
            binding.frMyFlightsTvMySavedReservationsViewMoreAndLess -> {
                viewModel.addItemsShowedSavedBookings()
            }
            binding.frLoginMyTripsBtnOther -> showFragment(FRCheckinDashboard.newInstance(false))
        }
    }

    /**
     * The compareAndSet lets only the first non-null response with resultInfo do the work while
     * isLoadedMemberFlights is false. Duplicates skip straight to the saved-flights refresh. On a
     * normal load, the lists are reset, the member flight and its PNRs are stored, and one booking
     * and one reservation are shown initially. The saved-flights refresh at the end runs for every
     * response, including null.
     */
    @Subscribe
    fun onResponse(response: GetMemberFlightResponse?) {
        if (response != null) {
            if (response.resultInfo != null) {
                if (viewModel.isLoadedMemberFlights.compareAndSet(false, true)) {
                    if (WidgetUtils.getClosestFlight(context) != null) {
                        WidgetUtils.getCheckinInfoRequest(context)?.let {
                            enqueue(it)
                        }
                    }

                    // widgetControl is set when a saved reservation is removed, so that reload
                    // refreshes the widget without rebuilding the visible lists; the flag is
                    // cleared for the next response.
                    if (!viewModel.widgetControl) {
                        viewModel.clearLists()
                        viewModel.setThyMemberFlight(response.resultInfo)
                        viewModel.setMemberFlightPnr(response.resultInfo)
                        viewModel.addItemsShowedBookings(1)
                        viewModel.addItemsShowedReservations(1)
                    } else {
                        viewModel.widgetControl = false
                    }
                }
            }
        }
        getUpdatedSavedFlights()
    }

    @Subscribe
    fun onResponse(response: GetCheckinInfoResponse) {
        WidgetUtils.updateClosestFlight(context, response.resultInfo)
        WidgetUtils.getFlightDetailRequest(context)?.let { enqueue(it) }
    }

    @Subscribe
    fun onResponse(response: GetFlightPassengerResponse?) {
        // Ignored while the activity is paused. The response body is not read; the next screen
        // depends only on allPassengersCheckedIn in the view model.
        if (isActivityPaused) return

        val frBase = if (viewModel.allPassengersCheckedIn) {
            FRCheckInSummary.newInstanceCompletedCheckIn(viewModel.getFlightViewModel())
        } else {
            FRDomesticPassengerSelection.newInstance(viewModel.getFlightViewModel())
        }
        showFragment(frBase)
    }

    @Subscribe
    fun onResponse(response: GetFlightStatusByFlightNumberResponse?) {
        // A null response or flight list ends the handler here. The item is added to observed
        // flights only when it is not already present.
        val observedFlightItem =
            WidgetUtils.createObservedFlightItem(response?.responseInfo?.flightList ?: return)

        if (!ObservedFlightsController.getInstance()
                .isItemAlreadyAddedBefore(observedFlightItem)
        ) {
            ObservedFlightsController.getInstance().addItemAndSave(observedFlightItem)
        }
        // The widget receives a list holding just this item, or an empty list when
        // createObservedFlightItem returned null.
        val list = ArrayList<ObservedFlightItem>()
        if (observedFlightItem != null) {
            list.add(observedFlightItem)
        }
        WidgetUtils.saveTrackedFlightsForWidget(context, list)
    }


    @Subscribe
    fun onResponse(response: GetLastFlightStatusBySavedFlightsResponse) {
        // A null saved-flight list leaves everything unchanged, and the saved section is not
        // refreshed. An empty list clears the saved reservations; a non-empty one replaces them
        // with converted items. Both of those paths then show the saved list.
        response.resultInfo?.savedFlightOriginDestinationOptionList?.let {
            if (it.isNotEmpty()) {
                val optionList: List<THYSavedReservation> =
                    ReservationUtil.convertOriginDestinationOptionToSavedReservations(it)
                viewModel.updateSavedReservations(optionList)
                viewModel.addItemsShowedSavedBookings()
            } else {
                viewModel.updateSavedReservations(null)
                viewModel.addItemsShowedSavedBookings()
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetFilteredCheckinPassengersResponse) {
        // The passenger list is replaced by the filtered one, or by an empty list when info is
        // null.
        pageDataCheckIn.checkInInfo.passengerList = response.info?.checkinPassengerList ?: emptyList()

        // A null match flag counts as false, which leads to the agency warning instead of flight
        // selection.
        if (response.info?.allCheckinPassengerMatch.getOrFalse()) {
            proceedToFlightSelectionByPnrType()
        } else {
            showAgencyWarning(
                pageDataCheckIn.pnr,
                pageDataCheckIn.lastName
            )
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Errors from other service methods are ignored here.
        when (errorModel.serviceMethod) {
            ServiceMethod.GET_CHECKIN_INFO.getMethodId() -> {
                // For a check-in info error, only status code 322 removes the stored closest
                // flight; every such error redraws the widgets with null.
                if (errorModel.statusCode == 322) {
                    WidgetUtils.removeClosestFlight(context)
                }
                WidgetUtils.updateWidgets(context, null)
            }
            ServiceMethod.GET_MEMBER_FLIGHTS.getMethodId() -> {
                // A failed member-flights call still refreshes saved flights, so the saved section
                // loads without member data.
                getUpdatedSavedFlights()
            }
        }
    }

    companion object {
        fun newInstance(): FRMyFlights {
            return FRMyFlights()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_my_flights
    }

    override fun isBindingEnable(): Boolean {
        return true
    }
}
