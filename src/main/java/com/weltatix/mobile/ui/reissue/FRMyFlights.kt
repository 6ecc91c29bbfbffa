/*
 * Shows the user's trips in three lists: member reservations, member bookings and saved
 * reservations. Each list is a LiveData in FRMyFlightsViewModel, drawn by its own adapter, with a
 * "view more/less" toggle. onViewCreated resets the view model, wires the adapters and observers,
 * and then calls getMemberFlights, which sends either the member-flights request or the
 * saved-flights refresh. Replies arrive through Otto @Subscribe methods. The member-flights reply
 * fills the view model and always chains into the saved-flights refresh. Check-in info and
 * flight-status replies keep the widget data in WidgetUtils and ObservedFlightsController in step
 * with the shown trips.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.MyTripsFlightAdapter
import com.weltatix.mobile.adapter.recycler.adapter.MyTripsSavedReservationsAdapter
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMyFlightsBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.model.FlightSubscription
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse
import com.weltatix.mobile.network.responses.GetLastFlightStatusBySavedFlightsResponse
import com.weltatix.mobile.network.responses.GetMemberFlightResponse
import com.weltatix.mobile.network.responses.GetReceiptInfoResponse
import com.weltatix.mobile.network.responses.model.THYSavedReservation
import com.weltatix.mobile.ui.checkin.ACCheckin
import com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem
import com.weltatix.mobile.ui.main.FRBoardingPassCache
import com.weltatix.mobile.ui.menu.util.FlightCountChangeEvent
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.viewmodel.FRMyFlightsViewModel
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.PnrType
import com.weltatix.mobile.util.enums.ReissueInstanceType
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible

/**
 * Implementing View.OnClickListener lets one onClick serve the three view-more/less toggles and
 * the add-flight button, told apart by view identity.
 */
class FRMyFlights : FRReissueBaseNew<FrMyFlightsBinding>(), View.OnClickListener {

    /**
     * Assigned only in setReservations, which runs for three flow types. In other flows this stays
     * uninitialised, and so do the reservations observer and toggle listener that use it.
     */
    private lateinit var myReservationsAdapter: MyTripsFlightAdapter
    private lateinit var myBookingsAdapter: MyTripsFlightAdapter
    private lateinit var myTripsSavedReservationsAdapter: MyTripsSavedReservationsAdapter

    /**
     * Scoped to the fragment, not its view, so state outlives view recreation; this is why
     * onViewCreated resets the flags and lists itself.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@FRMyFlights).get(FRMyFlightsViewModel::class.java)
    }

    companion object {
        fun newInstance(): FRMyFlights {
            return FRMyFlights()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page data must be a PageDataReissue, or this cast throws; the same instance is shared
        // with the view model.
        pageDataReissue = getPageData() as PageDataReissue
        viewModel.pageDataReissue = pageDataReissue
        // With the flag at false, the compareAndSet in onResponse(GetMemberFlightResponse) accepts
        // exactly one member response for this view.
        viewModel.isLoadedMemberFlights.set(false)
        // A new view always rebuilds its lists from the first member response.
        viewModel.widgetControl = false
        // Clearing before setUI makes controlShowNoFlight show the empty panel until data arrives.
        viewModel.clearLists()
        setUI()
        subscribeObservers()
        THYApp.getInstance().updateWatch()
    }

    private fun subscribeObservers() {
        // The pending unsubscribe request is enqueued once and then cleared in the view model, so
        // a later delivery of the cleared value hits the null check and sends nothing.
        viewModel.unsubscribeFlightByPnrRequest.observe(viewLifecycleOwner) {
                it?.let {
                    enqueue(it)
                    viewModel.clearUnsubscribeFlightByPnrRequest()
                }
            }
    }

    fun setUI() {
        // Only these three flows build the reservations section; every other flow goes straight to
        // bookings and saved bookings.
        when (viewModel.getMyFlightsFlowType()) {
            FlowType.MANAGE_BOOKING,
            FlowType.SHOW_MY_FLIGHTS,
            FlowType.SHOW_MY_RESERVATIONS ->
                setReservations()
            else -> {}
        }
        // Adapters and observers are set up before getMemberFlights sends its request, so every
        // reply finds its observers registered.
        setBookings()
        setSavedBookings()
        controlShowNoFlight()
        getMemberFlights()
        setListeners()
    }

    private fun controlShowNoFlight() {
        // The empty-state panel appears only when all three lists are null or empty. Each list
        // observer calls this after updating its own section, so the panel follows whichever list
        // changed last.
        if (viewModel.showedBookings.value.isNullOrEmpty()
            && viewModel.savedReservations.value.isNullOrEmpty()
            && viewModel.showedReservations.value.isNullOrEmpty()) {
            binding.frMyFLightsNscMyFlights.gone()
            binding.frMyFlightsClNoFlightsAvailable.visible()
        } else {
            binding.frMyFLightsNscMyFlights.visible()
            binding.frMyFlightsClNoFlightsAvailable.gone()
        }
    }

    /**
     * Inflates the receipt popup as a focusable PopupWindow, so a touch outside dismisses it. The
     * popup is anchored below the tapped row view.
     */
    private fun showCustomPopup(pnr: String?, surname: String?, view: View) {
        val poup: View = LayoutInflater.from(context).inflate(R.layout.layout_request_receipt_popup, null)
        val mPopupPlay = PopupWindow(poup, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // Tapping the popup closes it and requests a receipt for the PNR and surname, with the
        // e-ticket numbers of passengers saved for that PNR.
        poup.setOnClickListener {
            mPopupPlay.dismiss()
            // A null PNR, or no saved passengers, yields a null list, and the request is built
            // with null tickets; entries without a ticket number are dropped by mapNotNull.
            val passengerETicketNumbers = pnr?.let {
                ReissueUtil.getSavedPassengersForAgency(context, it)?.passengerETicketInfoList?.mapNotNull { it.eTicketNumber }
            }
            enqueue(
                ReissueRequestUtil.getReceiptRequest(
                    pnr,
                    surname,
                    passengerETicketNumbers?.let { ArrayList(it) }
                )
            )
        }
        // Every dismissal, by tap or outside touch, resets the anchor view's background to white.
        mPopupPlay.setOnDismissListener {
            view.background = R.color.white.asDrawable(view.context)
        }

        // Shown directly under the anchor with zero x and y offsets.
        PopupWindowCompat.showAsDropDown(mPopupPlay, view, 0, 0, 0)
    }

    private fun setReservations() {
        initReservationListAndAdapter()
        setReservationsObserver()
        setReservationsClickEvents()
    }

    private fun initReservationListAndAdapter() {
        // The reservations adapter offers only manage-booking, using the logged-in member's last
        // name. It passes no check-in, reservation or receipt listeners, and its PNR type is
        // PAY_AND_FLY.
        myReservationsAdapter = MyTripsFlightAdapter(
            context = baseActivity.baseContext,
            manageBookingClickedListener = object : MyTripsFlightAdapter.OnManageBookingListener {
                override fun onManageBookingClicked(pnr: String, isPayAndFly: Boolean?) {
                    enqueue(
                        viewModel.getReservationDetailRequest(
                            pnr,
                            THYApp.getInstance().getLoginInfo().name.lastName,
                            isPayAndFly
                        )
                    )
                }
            },
            checkInListener = null,
            pnrType = PnrType.PAY_AND_FLY,
            buttonNameByMenu = getButtonNameByMenu(),
            reservationListener = null,
            requestReceiptListener = null,
        )
        binding.frMyFlightsRvMyReservations.layoutManager =
            LinearLayoutManager(binding.frMyFlightsRvMyReservations.context)
        // Turning off nested scrolling keeps the recycler from taking scroll events away from the
        // outer container.
        binding.frMyFlightsRvMyReservations.isNestedScrollingEnabled = false
        binding.frMyFlightsRvMyReservations.adapter = myReservationsAdapter
    }

    private fun setReservationsObserver() {
        // Each emission redraws the section, the toggle label and the toggle visibility, then
        // re-checks the empty state.
        viewModel.showedReservations.observe(viewLifecycleOwner) {
            if (it.isNotNullAndEmpty()) {
                binding.frMyFlightsClMyReservations.visible()
                // The !! needs thyMemberFlight to be set before showedReservations emits a
                // non-empty list; onResponse calls setThyMemberFlight before
                // addItemsShowedReservations. The label reads "view less" once the member's
                // reservation option list is empty, and "view more" while it still holds items.
                if (viewModel.thyMemberFlight.value!!.reservationOriginDestinationOptionList.isNullOrEmpty())
                {
                    binding.frMyFlightsTvMyReservationsViewMoreAndLess
                        .text = getStrings(R.string.ViewLessPayAndFlyFlights)
                    binding.frMyFlightsTvMyReservationsViewMoreAndLess
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_up, 0)
                } else {
                    binding.frMyFlightsTvMyReservationsViewMoreAndLess
                        .text = getStrings(R.string.ViewMorePayAndFlyFlights)
                    binding.frMyFlightsTvMyReservationsViewMoreAndLess
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_down, 0)
                }

                // The true flag is what separates this call from the bookings call, which passes
                // false for the same generateMyTripList.
                myReservationsAdapter.submitList(viewModel.generateMyTripList(it, true))
                // With a total of exactly one reservation there is nothing to expand or collapse,
                // so the toggle is hidden.
                if (viewModel.getReservationsTotalCount() == 1)
                {
                    binding.frMyFlightsTvMyReservationsViewMoreAndLess.gone()
                } else {
                    binding.frMyFlightsTvMyReservationsViewMoreAndLess.visible()
                }
            } else {
                binding.frMyFlightsClMyReservations.gone()
            }
            controlShowNoFlight()
        }
    }

    private fun setReservationsClickEvents() {
        binding.frMyFlightsTvMyReservationsViewMoreAndLess.setOnClickListener(this)
    }

    private fun setBookings() {
        initBookingListAndAdapter()
        setBookingsObserver()
        setBookingsClickEvents()
    }

    /**
     * Stops tracking every observed flight belonging to a removed saved reservation. It removes
     * them from the widget list and from ObservedFlightsController, and sends one unsubscribe
     * request for all matches.
     */
    private fun removeReservationFromObservedFlight(reservation: THYSavedReservation?) {
        context?.let {
            if (reservation != null) {
                WidgetUtils.removeFlightFromTrackedFLights(context, reservation)

                // The loop below removes items from the controller's list, so it walks a deep copy
                // to avoid changing the list it is iterating.
                val oldFlightList = Utils.deepClone(ObservedFlightsController.getInstance().observedFlightList)

                if (oldFlightList.isNotNullAndEmpty()) {
                    val unsubscribeFlightList = arrayListOf<FlightSubscription>()
                    // A tracked flight matches when both its full flight code and its departure
                    // time equal those of a flight in the reservation; a reservation with null
                    // flights matches nothing.
                    oldFlightList.forEach { item ->
                        reservation.flights?.forEach { currentFlight ->
                            if (item.flightCode.fullCode == currentFlight.flightCode.fullCode &&
                                item.departureTime == currentFlight.departureTime) {
                                unsubscribeFlightList.add(viewModel.createFlightStatus(item))
                                // The controller keys removal by flight number and date.
                                // flightDate is parsed with the pattern "dd-MM-yyyy HH:mm" and
                                // re-formatted as "dd.MM.yyyy", dropping the time.
                                ObservedFlightsController.getInstance()
                                    .removeItemAndSave(
                                        item.flightCode.flightNumber,
                                        DateUtil.getFormatedDate(
                                            DateUtil.stringToDate(
                                                item.flightDate,
                                                "dd-MM-yyyy HH:mm"
                                            ), "dd.MM.yyyy"
                                        )
                                    )
                            }
                        }
                    }
                    // A null request from the view model means nothing is sent.
                    viewModel.createUnsubscribeRequest(unsubscribeFlightList)?.let {
                        enqueue(it)
                    }
                }
                // Widgets are refreshed even when no tracked flight matched.
                WidgetUtils.updateTrackedFlightWidgets(context)
            }
        }
    }


    private fun initBookingListAndAdapter() {
        // Like the reservations adapter, manage-booking uses the member's last name, but it also
        // marks the page data as opened from a saved flight.
        myBookingsAdapter = MyTripsFlightAdapter(
            context = baseActivity.baseContext,
            manageBookingClickedListener = object : MyTripsFlightAdapter.OnManageBookingListener {
                override fun onManageBookingClicked(pnr: String, isPayAndFly: Boolean?) {
                    pageDataReissue.isClickedFromSavedFlight = true
                    enqueue(
                        viewModel.getReservationDetailRequest(
                            pnr,
                            THYApp.getInstance().getLoginInfo().name.lastName,
                            isPayAndFly
                        )
                    )
                }
            },
            checkInListener = object : MyTripsFlightAdapter.OnCheckInListener {
                // If web check-in is available, the cached boarding pass for the PNR opens in this
                // activity; otherwise the check-in activity starts with the PNR and surname.
                override fun onCheckInClicked(surname: String, pnr: String, webCheckInAvailable: Boolean) {
                    if (webCheckInAvailable) {
                        showFragment(FRBoardingPassCache.newInstance(pnr))
                    } else {
                        baseActivity.startActivity(ACCheckin.newIntent(baseActivity, pnr, surname))
                    }
                }
            },
            pnrType = PnrType.BOOKING,
            buttonNameByMenu = getButtonNameByMenu(),
            reservationListener = null,
            requestReceiptListener = object : MyTripsFlightAdapter.RequestReceiptListener {
                override fun onRequestReceiptClicked(pnr: String, surname: String?, view: View) {
                    showCustomPopup(pnr, surname, view)
                }
            },
            isRequestReceiptActive = viewModel.getRequestReceiptActive()
        )

        binding.frMyFlightsRvMyBookings.layoutManager =
            LinearLayoutManager(binding.frMyFlightsRvMyBookings.context)
        binding.frMyFlightsRvMyBookings.isNestedScrollingEnabled = false
        binding.frMyFlightsRvMyBookings.adapter = myBookingsAdapter
    }

    private fun setBookingsObserver() {
        // Every non-empty emission also saves the shown booking options for the widget, before the
        // toggle and list are updated.
        viewModel.showedBookings.observe(viewLifecycleOwner) {
            if (it.isNotNullAndEmpty()) {
                binding.frMyFlightsClMyBookings.visible()
                viewModel.saveMyFlightsForWidget(
                    context = context,
                    thyReservationDetailInfo = null,
                    originDestinationOptions = it
                )
                // Same rule as for reservations: an empty booking option list on the member flight
                // gives "view less" with an up arrow, and a non-empty one gives "view more" with a
                // down arrow.
                if (viewModel.thyMemberFlight.value!!.bookingOriginDestinationOptionList.isNullOrEmpty()) {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.text =
                        getStrings(R.string.ViewLessBookingFlights)
                    binding.frMyFlightsTvBookingsViewMoreAndLess
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_up, 0)
                } else {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.text =
                        getStrings(R.string.ViewMoreBookingFlights)
                    binding.frMyFlightsTvBookingsViewMoreAndLess
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_down, 0)
                }
                myBookingsAdapter.submitList(viewModel.generateMyTripList(it, false))
                // A single booking in total hides the toggle.
                if (viewModel.getBookingsTotalCount() == 1) {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.gone()
                } else {
                    binding.frMyFlightsTvBookingsViewMoreAndLess.visible()
                }
            } else {
                binding.frMyFlightsClMyBookings.gone()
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
        // Saved reservations carry their own surname, so manage-booking and check-in use it rather
        // than the member's name.
        myTripsSavedReservationsAdapter = MyTripsSavedReservationsAdapter(
            context = baseActivity.baseContext,
            manageBookingClickedListener = object : MyTripsSavedReservationsAdapter.OnManageBookingListener {
                override fun onManageBookingClicked(surname: String, pnr: String) {
                    pageDataReissue.isClickedFromSavedFlight = true
                    enqueue(
                        viewModel.getReservationDetailRequest(
                            pnr,
                            surname,
                            null
                        )
                    )
                }
            },
            checkInListener = object : MyTripsSavedReservationsAdapter.OnCheckInListener {
                override fun onCheckInClicked(surname: String, pnr: String, webCheckInAvailable: Boolean) {
                    if (webCheckInAvailable) {
                        showFragment(FRBoardingPassCache.newInstance(pnr))
                    } else {
                        baseActivity.startActivity(ACCheckin.newIntent(baseActivity, pnr, surname))
                    }
                }
            },
            reservationListener = object : MyTripsSavedReservationsAdapter.ReservationListener {
                override fun onReservationClicked(reservation: THYSavedReservation) {

                }

                // Nothing is removed at once. The work is posted with a 5000 ms delay on the
                // handler the adapter passes in, and runs there later.
                override fun onReservationRemoved(reservation: THYSavedReservation?, deleteHandler: Handler) {
                    val runnable = Runnable {
                        // Removal order: first the view model's saved list, then the matching
                        // tracked flights, then the PNR's agency entry. Only after that are lists
                        // and widgets refreshed.
                        viewModel.removeReservation(context, reservation)

                        removeReservationFromObservedFlight(reservation)

                        // Unlike the two calls above, this dereference requires a non-null
                        // reservation.
                        ReissueUtil.removePnrFromAgencyList(reservation!!.pnr, context)

                        // With login info present, the member flights are requested again with
                        // widgetControl set. If that reply passes the compareAndSet in onResponse,
                        // it skips rebuilding the lists and resets the flag. Either way, the reply
                        // refreshes saved flights at its end.
                        if (THYApp.getInstance().getLoginInfo() != null) {
                            viewModel.widgetControl = true
                            getMemberFlights()
                        } else {
                            // Without login info, the widget's flight list is cleared, and
                            // check-in info is requested for whatever closest flight remains.
                            WidgetUtils.saveMyFlightsForWidget(
                                context = context,
                                reservationDetail = null,
                                options = arrayListOf()
                            )
                            sendCheckinInfoRequest()
                        }
                        THYApp.getInstance().updateWatch()
                    }
                    deleteHandler.postDelayed(runnable, 5000)
                }
            },
            requestReceiptListener = object : MyTripsSavedReservationsAdapter.OnRequestReceiptListener {
                override fun onRequestReceiptClicked(surname: String, pnr: String, view: View) {
                    showCustomPopup(pnr, surname, view)
                }
            },
            buttonNameByMenu = getButtonNameByMenu(),
            isRequestReceiptActive = viewModel.getRequestReceiptActive()
        )

        binding.frMyFlightsRvMySavedBookings.layoutManager =
            LinearLayoutManager(binding.frMyFlightsRvMySavedBookings.context)
        binding.frMyFlightsRvMySavedBookings.isNestedScrollingEnabled = false
        binding.frMyFlightsRvMySavedBookings.adapter = myTripsSavedReservationsAdapter
    }

    private fun setSavedBookingsObserver() {
        // Saved reservations go to the adapter as they are, without generateMyTripList. The label
        // depends on showAllSavedBookings: false shows "view less" with an up arrow, and true
        // shows "view more" with a down arrow.
        viewModel.savedReservations.observe(viewLifecycleOwner) {
            if (it.isNotNullAndEmpty()) {
                binding.frMyFlightsClMySavedBookings.visible()
                if (!viewModel.showAllSavedBookings) {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.text =
                        getStrings(R.string.ViewLessSavedFlights)
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_up, 0)
                } else {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.text =
                        getStrings(R.string.ViewMoreSavedFlights)
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_down, 0)
                }
                myTripsSavedReservationsAdapter.submitList(it)
                // A single saved booking in total hides the toggle.
                if (viewModel.getSavedBookingsTotalCount() == 1) {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.gone()
                } else {
                    binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.visible()
                }
            } else {
                binding.frMyFlightsClMySavedBookings.gone()
            }
            controlShowNoFlight()
        }
    }

    private fun setSavedBookingsClickEvents() {
        binding.frMyFlightsTvMySavedReservationsViewMoreAndLess.setOnClickListener(this)
    }

    /**
     * Logged-in members get member flights first; the saved-flights refresh follows from the reply
     * or the error handler. Others go straight to saved flights.
     */
    private fun getMemberFlights() {
        if (baseActivity.isMsUserLoggedIn()) {
            enqueue(viewModel.createGetMemberFlightsRequest())
        } else {
            getUpdatedSavedFlights()
        }
    }

    /**
     * When the app flag is on, saved flights are refreshed from the server, and a null request
     * sends nothing. When it is off, the locally held saved bookings are shown directly.
     */
    private fun getUpdatedSavedFlights() {
        if (THYApp.getInstance().isLastFlightStatusBySavedFlightsActive) {
            viewModel.getGetLastFlightStatusBySavedFlightsRequest()?.let {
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
     * Sets the action-button label on each adapter from the flow type; flows not listed get an
     * empty string.
     */
    private fun getButtonNameByMenu(): String {
        return when (viewModel.getMyFlightsFlowType()) {
            FlowType.REISSUE_WITH_SEAT,
            FlowType.SELECT_ONLY_SEAT -> Strings.getString(R.string.BuySeat)
            FlowType.EXTRA_BAGGAGE -> Strings.getString(R.string.BuyExtraBaggage)
            FlowType.PAID_MEAL -> Strings.getString(R.string.BuyAddOnMenu)
            FlowType.SPORT_EQUIPMENT -> Strings.getString(R.string.BuySpeq)
            FlowType.CIP_LOUNGE -> Strings.getString(R.string.BuyCIPLounge)
            FlowType.BUSINESS_UPGRADE_FROM_MENU -> Strings.getString(R.string.BuyBusinessUpgrade)
            FlowType.PETC_AVIH -> Strings.getString(R.string.BuyPetcAvih)
            else -> ""
        }
    }

    /**
     * A check-in info request is sent only when a closest flight exists and a request can be
     * built; with no closest flight, widgets are updated with null.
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

    override fun onClick(view: View?) {
        when (view) {
            binding.frMyFlightsTvMyReservationsViewMoreAndLess -> {
                // The same condition that set the label decides the action. An empty remaining
                // list collapses the shown reservations; otherwise up to ten more are asked for.
                // The !! holds because the toggle is only visible after a non-empty emission.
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
                // Unlike the other toggles, this one always calls the same method, and the label
                // is driven by showAllSavedBookings.
                viewModel.addItemsShowedSavedBookings()
            }

            binding.frLoginMyTripsBtnOther -> {
                // Opens the dashboard in add-flight mode with an alpha enter animation, replacing
                // this screen through showFragment.
                showFragment(
                    FRReissueDashboard.newInstance(
                        ReissueInstanceType.FROMMYFLIGHTSADDFLIGHT.instanceType,
                        null,
                        null,
                        null,
                        false,
                        false
                    ),
                    AnimationType.ENTER_WITH_ALPHA,
                    false
                )
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetMemberFlightResponse?) {
        response?.let {
            response.resultInfo?.let {
                // Only the first reply after onViewCreated passes. Later replies, including the
                // re-request after a removal, skip this block but still reach
                // getUpdatedSavedFlights below.
                if (viewModel.isLoadedMemberFlights.compareAndSet(false, true)) {
                    if (WidgetUtils.getClosestFlight(context) != null) {
                        WidgetUtils.getCheckinInfoRequest(context)?.let {
                            enqueue(it)
                        }
                    }

                    // A normal load clears the lists, stores the member flight and shows one
                    // booking and one reservation to start. A load triggered by a
                    // saved-reservation removal leaves the lists untouched and only clears the
                    // flag.
                    if (viewModel.widgetControl.not()) {
                        viewModel.clearLists()
                        viewModel.setThyMemberFlight(response.resultInfo!!)
                        viewModel.setMemberFlightPnr(response.resultInfo!!)
                        viewModel.addItemsShowedBookings(1)
                        viewModel.addItemsShowedReservations(1)
                    } else {
                        viewModel.widgetControl = false
                    }

                    // The total is the sum of the two option lists' sizes read at this point, for
                    // example 3 bookings plus 2 reservations gives 5; posting
                    // FlightCountChangeEvent tells bus subscribers about it.
                    THYApp.getInstance().totalFlightCount =
                        response.resultInfo!!.bookingOriginDestinationOptionList.size +
                                response.resultInfo!!.reservationOriginDestinationOptionList.size
                    BusProvider.post(FlightCountChangeEvent())
                }
            }
        }
        // Runs for every call, including a null response or null resultInfo, so saved flights
        // always load after a member-flights reply.
        getUpdatedSavedFlights()
    }

    @Subscribe
    fun onResponse(response: GetLastFlightStatusBySavedFlightsResponse) {
        // A null saved-flight list leaves everything unchanged. An empty one clears the saved
        // reservations, and a non-empty one replaces them with converted entries; both then
        // refresh the shown saved bookings.
        response.resultInfo?.let {
            if (it.savedFlightOriginDestinationOptionList != null) {
                if (it.savedFlightOriginDestinationOptionList!!.isNotEmpty()) {
                    val savedReservations =
                        ReservationUtil.convertOriginDestinationOptionToSavedReservations(
                            it.savedFlightOriginDestinationOptionList!!
                        )
                    viewModel.updateSavedReservations(savedReservations)
                    viewModel.addItemsShowedSavedBookings()
                } else {
                    viewModel.updateSavedReservations(null)
                    viewModel.addItemsShowedSavedBookings()
                }
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetCheckinInfoResponse) {
        // The closest flight is updated from the check-in info first, because the flight-status
        // request that follows is built from it.
        WidgetUtils.updateClosestFlight(context, response.resultInfo)

        val flightStatusRequest = WidgetUtils.getFlightDetailRequest(context)
        if (flightStatusRequest != null) {
            enqueue(flightStatusRequest)
        }
    }

    @Subscribe
    fun onResponse(response: GetFlightStatusByFlightNumberResponse?) {
        // A null response or flight list returns here before anything is tracked.
        var trackedFlightItem = WidgetUtils.createObservedFlightItem(list = response?.responseInfo?.flightList ?: return)
        // A flight is added to the observed list only once; the widget, however, receives only
        // this one item, not the full observed list.
        if (!ObservedFlightsController.getInstance().isItemAlreadyAddedBefore(trackedFlightItem)) {
            ObservedFlightsController.getInstance().addItemAndSave(trackedFlightItem)
        }
        val trackedFlightItems = arrayListOf<ObservedFlightItem>()
        trackedFlightItem?.let { trackedFlightItems.add(it) }

        WidgetUtils.saveTrackedFlightsForWidget(context, trackedFlightItems)
    }

    @Subscribe
    fun onResponse(response: GetReceiptInfoResponse) {
        showFragment(FRReceiptRequest.newInstance(response.resultInfo))
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Errors are routed by the service method id. A check-in info error with status code 322
        // also removes the closest flight, and any check-in info error refreshes the widgets with
        // null.
        if (errorModel.serviceMethod == ServiceMethod.GET_CHECKIN_INFO.methodId) {
            if (errorModel.statusCode == 322) {
                WidgetUtils.removeClosestFlight(context)
            }
            WidgetUtils.updateWidgets(context, null)
        } else if (errorModel.serviceMethod == ServiceMethod.GET_SAVED_FLIGHTS.methodId) {
            viewModel.addItemsShowedSavedBookings()
        } else if (errorModel.serviceMethod == ServiceMethod.GET_MEMBER_FLIGHTS.methodId) {
            getUpdatedSavedFlights()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_my_flights
    }

}
