/*
 * Shows the passengers of one flight option so the user can pick who gets a seat, then opens the
 * seat selection screen for the chosen passengers. It can also open a seat refund screen when the
 * reservation has refundable seats on that flight. newInstance packs the arguments, onCreate
 * copies them into the view model, and onViewCreated then loads the page data, fills the header
 * and builds the passenger list. The list adapter turns the Continue button on and off through its
 * listener, and the fragment and its view model share state through pageDataSeat and
 * selectedOption.
 */
package com.weltatix.mobile.ui.seat

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.SeatPassengerSelectionListAdapter
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrExitSeatPassengerSelectionBinding
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.seat.viewmodel.FRPassengerSelectionViewModel
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.Calendar
import java.util.HashSet

class FRPassengerSelection : FRBaseBottomPrice() {

    private var _binding: FrExitSeatPassengerSelectionBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onBindFragment has set
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Gives a white toolbar with no elevation, titled with the seat selection fee string.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE
            setUseToolbarElevation(false)
            title = getStrings(R.string.SeatSelectionFee)
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so it keeps its values across configuration
     * changes.
     */
    private val viewModel: FRPassengerSelectionViewModel by viewModels()
    private var adapter: SeatPassengerSelectionListAdapter? = null
    override fun getButtonActionType(): ButtonActionType = ButtonActionType.SEAT

    companion object {

        /**
         * The bundle keys written here must match the ones read in readBundleData.
         */
        fun newInstance(
            paymentType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule,
            ancillaries: HashSet<AncillaryType>?,
            flowInfo: String?,
            isMyTripsAncillaryHub: Boolean
        ): FRPassengerSelection {
            val instance = FRPassengerSelection()
            val args = Bundle()
            args.putString("bundleTagFlowInfo", flowInfo)
            args.putBoolean("bundleTagMyTripsAncillaryHub", isMyTripsAncillaryHub)
            // The enum is stored by ordinal, so a null type is saved as BOOKING's ordinal.
            // readBundleData maps it back with values().getOrNull, so reordering
            // PaymentTransactionType changes which type is restored.
            args.putInt("bundleTagPaymentType", (paymentType ?: PaymentTransactionType.BOOKING).ordinal)
            instance.arguments = args
            setBaseArguments(instance, flowStarterModule, ancillaries)

            return instance
        }
    }

    /**
     * Determine the analytics screen name according to the [moduleType]
     *
     * @return screen name
     */
    override fun getGAScreenName(): String {
        // Uses the fixed manage-reservation seat name only when moduleType is SEAT. Every other
        // module uses the base class name.
        return if (moduleType == ModuleType.SEAT) {
            "My_Trips_Manage_Reservation_Manage_Selected_Flight_Seat_Select_Passenger"
        } else super.getGAScreenName()
    }

    override fun isRhsShow(): Boolean {
        // The right-hand-side view is shown only for flows started from BOOKING.
        return flowStarterModule == FlowStarterModule.BOOKING
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        super.onBindFragment(binding)
        // The cast fails with ClassCastException if getLayoutId points to a layout with a
        // different binding class.
        _binding = binding as FrExitSeatPassengerSelectionBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the view model's flags and payment type are set before
        // onViewCreated reads them.
        readBundleData(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pageData must already be a PageDataSeat. A null or other type throws here.
        viewModel.pageDataSeat = pageData as PageDataSeat
        // Must run before any code below that reads viewModel.selectedOption.
        viewModel.setupSelectionOption()

        // Outside the booking flow, the passenger list is replaced only when the selected option
        // carries a non-null airTravellerList. Otherwise the list already in the page data is
        // kept.
        if (isBookingFlow()) {
            viewModel.setupForBookingFlow()
        } else if (viewModel.selectedOption != null) {
            viewModel.selectedOption?.let {
                if (it.airTravellerList != null) {
                    viewModel.pageDataSeat.exitTravelerPassengers = it.airTravellerList
                }
            }
        }
        setupHeader()
        // Whether the package offer view is shown depends on seatMerchPackagesOffer.
        binding.frPassengerSelectionPackageOfferView.setPackageOfferViewVisibility(viewModel.pageDataSeat.seatMerchPackagesOffer)

        // The adapter must exist before setViews wires Continue, because onClickedContinue reads
        // the adapter's selection.
        setAdapter()
        setViews()

    }

    /**
     * Only the first segment is used. For a two-leg option A→B→C, the header shows A as departure
     * and B as arrival, and null names or codes show as empty text.
     */
    private fun setupHeader() {
        val selectedOption = viewModel.selectedOption
        val oFirstFlightSegment = selectedOption?.segments?.getOrNull(0)
        val departureDate = oFirstFlightSegment?.departureDate
        if (oFirstFlightSegment != null) {
            binding.frPassengerSelectionTvArrivalAirportCode.text = oFirstFlightSegment.arrivalAirportCode.orEmpty()
            binding.frPassengerSelectionTvArrivalAirportName.text = oFirstFlightSegment.arrivalAirportName.orEmpty()
            binding.frPassengerSelectionTvDepartureAirportCode.text = oFirstFlightSegment.departureAirportCode.orEmpty()
            binding.frPassengerSelectionTvDepartureAirportName.text = oFirstFlightSegment.departureAirportName.orEmpty()
        }

        val calendar = Calendar.getInstance()

        // With no departure date, the calendar keeps the current time from Calendar.getInstance.
        departureDate?.let {
            calendar.time = it
        }
        binding.frPassengerSelectionFdvFlightDate.setCalendar(calendar)
    }

    //region Update UI
    private fun readBundleData(savedInstanceState: Bundle?) {
        // Arguments are copied first and savedInstanceState second, so a saved value replaces an
        // argument with the same key. A missing boolean reads as false.
        super.readBundleData()
        val arguments = Bundle()
        this.arguments?.let { arguments.putAll(it) }
        savedInstanceState?.let { arguments.putAll(it) }
        viewModel.isMyTripsAncillaryHub = arguments.getBoolean("bundleTagMyTripsAncillaryHub")

        val flowInfo = arguments.getString("bundleTagFlowInfo")
        // The payment type is restored only when a non-empty flowInfo was passed. A missing int
        // reads as 0, and an out-of-range ordinal yields null.
        if (!flowInfo.isNullOrEmpty()) {
            viewModel.paymentTransactionType = PaymentTransactionType.values()
                .getOrNull(arguments.getInt("bundleTagPaymentType"))
        }
    }

    /**
     * Set adapter of ListView within the Fragment
     */
    private fun setAdapter() {
        // removeInfant runs on the view model before the passenger list is handed to the adapter.
        viewModel.removeInfant()
        adapter = SeatPassengerSelectionListAdapter(viewModel.pageDataSeat.exitTravelerPassengers,
            object: SeatPassengerSelectionListAdapter.OnPassengerSelectionListener{

                // Disabling and enabling always change three things together: the enabled flag,
                // the text style and the background, gray when off and red when on.
                override fun disableContinue() {
                    binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.isEnabled = false
                    binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setTextAppearance(
                        R.style.TextNormal_Gray, FontType.BOLD)
                    binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setBackgroundResource(
                        R.drawable.button_gray)
                }

                override fun enableContinue(){
                    binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.isEnabled = true
                    binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setTextAppearance(
                        R.style.TextNormal, FontType.BOLD)
                    binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setBackgroundResource(
                        R.drawable.button_red)
                }

                override fun onShowPassengerDetail(position: Int) {
                }

            })
        binding.frPassengerSelectionLvPassenger.adapter = adapter
    }

    /**
     * Prepare extra views such as listeners
     */
    private fun setViews() {

        binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            onClickedContinue()
        }

        // A refund entry matches when its flightRph equals the rph of the selected option's first
        // segment and it has passenger seats. When any entry matches, the refund banner is shown
        // and its button opens seatRefund.
        viewModel.pageDataSeat.thyReservationDetailInfo?.let { thyReservationDetailInfo ->
            thyReservationDetailInfo.refundableSeatList?.forEach { refundableSeatInfo ->
                val firstSelectedOption = viewModel.selectedOption
                val selectedOptionRph = firstSelectedOption?.segments?.firstOrNull()?.rph

                if (selectedOptionRph == refundableSeatInfo.flightRph &&
                    refundableSeatInfo.passengerSeatList.isNotNullAndEmpty()
                ) {
                    binding.frPassengerSelectionInclSeatRefund.root.visible()
                    binding.frPassengerSelectionInclSeatRefund.itemAccessibilityFlightWarningBtnRefund.setOnClickListener {
                        seatRefund()
                    }
                }
            }
        }
    }

    private fun seatRefund() {
        // Agency bookings pass a copy of passengersByPnrType. Other bookings pass null.
        val passengerByPnrTypeList = when (viewModel.pageDataSeat.isAgency) {
            true -> {
                ArrayList(viewModel.pageDataSeat.passengersByPnrType)
            }

            else -> {
                null
            }
        }
        // Holds at most one element, the current selected option, because ACSeat.newIntent takes a
        // list.
        val selectedOption = arrayListOf<THYOriginDestinationOption>()
        viewModel.selectedOption?.let { selectedOption.add(it) }
        val reservationDetailInfo = viewModel.pageDataSeat.thyReservationDetailInfo.originDestinationOptionList
        for (listFlightSegment in reservationDetailInfo) {
            for (segment in listFlightSegment.flightSegments) {
                // Searches every reservation option for the segment whose rph equals the selected
                // option's first segment rph. If none matches, no screen is opened.
                if (viewModel.selectedOption?.segments?.firstOrNull()?.rph == segment.rph) {
                    startActivityForResult(
                        ACSeat.newIntent(
                            context,
                            viewModel.pageDataSeat.pnr,
                            viewModel.pageDataSeat.lastName,
                            viewModel.pageDataSeat.isTicketed,
                            viewModel.pageDataSeat.contactPassenger,
                            viewModel.pageDataSeat.passengerTypes,
                            viewModel.pageDataSeat.seatSellInfoOptions,
                            viewModel.pageDataSeat.isDomesticFlight,
                            SourceType.MANAGE_FLIGHT,
                            segment,
                            viewModel.pageDataSeat.thyReservationDetailInfo,
                            passengerByPnrTypeList,
                            viewModel.selectedOption?.segments?.firstOrNull()?.rph,
                            viewModel.pageDataSeat.thyReservationDetailInfo.originDestinationOptionList,
                            viewModel.pageDataSeat.thyReservationDetailInfo.refundableSeatList,
                            selectedOption,
                            tripType = viewModel.pageDataSeat.tripType,
                            additionalServicesPopupText = viewModel.pageDataSeat.ancillaryPriceBreakDownPopUpText
                        ), 1
                    )
                    // Returns after the first match, so at most one seat activity is started with
                    // request code 1.
                    return
                }
            }
        }
    }

    fun onClickedContinue() {
        // Nothing happens until the adapter reports at least one selected passenger.
        if (adapter?.getSelectedPassengers().isNotNullAndEmpty()) {
            // The flight view model is built from the selected option, the chosen passengers and
            // the full passenger list. It takes this fragment's flowStarterModule before being
            // handed to the next screen.
            val seatFlightViewModel =
                FlightUtil.getViewModelsForFlights(
                    viewModel.selectedOption,
                    adapter!!.getSelectedPassengers(),
                    viewModel.pageDataSeat.exitTravelerPassengers
                )
            seatFlightViewModel.flowStarterModule = flowStarterModule
            // The seat screen is opened with index 0 and this class's simple name, which identify
            // where it was opened from.
            showFragment(
                FRSeatSelection.newInstance(
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries,
                    seatFlightViewModel,
                    0,
                    viewModel.isMyTripsAncillaryHub,
                    FRPassengerSelection::class.java.simpleName,
                    null,
                    null,
                    false
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        // Must use the layout whose binding class is FrExitSeatPassengerSelectionBinding, since
        // onBindFragment casts to it.
        return R.layout.fr_exit_seat_passenger_selection
    }

    override fun isBindingEnable(): Boolean {
        // Returning true makes the base class inflate via data binding and call onBindFragment.
        return true
    }
    //endregion
}
