/*
 * Hosts the paid-meal flow. It reads launch extras into ACPaidMealViewModel, then opens one of two
 * fragments: a per-flight meal summary when a single option id was supplied and matches a flight,
 * or a flight picker otherwise. Fragments call back into sendPrePnrRHSOfferRequest. Replies arrive
 * through Otto @Subscribe handlers, and a reservation-options reply can replace the screen with
 * FRReservationOptions. newIntent is the matching builder, and its bundle keys are the contract
 * readFromBundleData depends on.
 */
package com.weltatix.mobile.ui.paidmeal

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetResumeTokenResponse
import com.weltatix.mobile.network.responses.PrePnrRHSOfferPaidMealResponse
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealCatalog
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.paidmeal.viewmodel.ACPaidMealViewModel
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ACPaidMeal : BaseTimeoutActivity() {


    /**
     * Resolved on first access from ViewModelProvider, so the same ACPaidMealViewModel instance
     * survives configuration changes for this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ACPaidMealViewModel::class.java]
    }

    override fun getModuleType(): ModuleType {
        return ModuleType.PAID_MEAL
    }

    override fun getPageData(): PageDataPaidMeal {
        return viewModel.getPageData()
    }

    /**
     * Casts unconditionally; any object that is not a PageDataPaidMeal throws ClassCastException.
     */
    override fun setPageData(pageData: Any) {
        viewModel.setPageData(pageData as PageDataPaidMeal)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        return toolbarProperties
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_paid_meal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment already shown. Reading the
        // bundle and showing a first fragment again would stack a duplicate, so both are skipped.
        if (savedInstanceState != null) return

        readBundleData()
        // The flag comes from the bundleTagSinglePaidMeal extra, which newIntent sets to true only
        // when a single option id was passed.
        if (viewModel.getPageData().isSinglePaidMealSelection) {
            proceedToPaidMealSelectionByOptionId()
        } else {
            proceedToFlightSelection()
        }

    }

    /**
     * Looks up the option with selectedOptionId among currentFlights. If none matches, for example
     * when the id is stale, it falls back to the flight picker instead of showing an empty
     * summary.
     */
    private fun proceedToPaidMealSelectionByOptionId() {
        val selectedOption = FlightUtil.getOptionById(
            viewModel.getPageData().currentFlights,
            viewModel.selectedOptionId,
        )
        if (selectedOption == null) {
            proceedToFlightSelection()
        } else {
            showFragment(
                FRPaidMealSelectionSummary.newInstance(
                    selectedOption,
                    viewModel.flowStarterModule,
                    viewModel.paymentTransactionType,
                    viewModel.selectedAncillaries
                )
            )
        }
    }

    private fun proceedToFlightSelection() {
        // The picker's list comes from currentFlights with the shown fixed arguments. It is titled
        // and described with the paid-meal strings.
        val flightSelectionViewModel: FlightSelectionViewModel = AncillaryUtil.getFlightSelection(
            BookingViewModelCreator.getAncillaryFlightViewModels(
                viewModel.getPageData().currentFlights,
                2,
                false,
                false,
                null,
                true,
                null
            ),
            Strings.getString(R.string.PaidMealSelection),
            null,
            Strings.getString(R.string.PaidMealDesc),
            false
        )

        val paymentTransactionType = viewModel.paymentTransactionType
        // Requires flowStarterModule to be set from the bundle; a null value throws here. The
        // picker is added with an alpha enter animation, and the false flag is passed to
        // showFragment.
        showFragment(
            FRPaidMealFlightSelection.newInstance(
                flightSelectionViewModel,
                paymentTransactionType,
                viewModel.flowStarterModule!!,
                viewModel.selectedAncillaries
            ),
            AnimationType.ENTER_WITH_ALPHA,
            false
        )
    }

    /**
     * Called from the hosted fragments. It queues a pre-PNR offer request built from the current
     * pageData for the paid-meal service type. The reply reaches the
     * PrePnrRHSOfferPaidMealResponse handler below.
     */
    fun sendPrePnrRHSOfferRequest() {
        enqueue(
            BookingUtil.createPrePnrOfferRequest(
                pageData,
                RHSAdditionalServiceType.RHS_PAID_MEAL_ADDITIONAL_SERVICE
            )
        )
    }

    private fun readBundleData() {
        // Launching without extras leaves the view model's defaults in place.
        val bundle = intent.extras ?: return
        viewModel.readFromBundleData(bundle)

    }

    @Subscribe
    override fun onResponse(response: GetAllAirportResponse) {
        setAirports(response)
    }

    /**
     * Handled entirely by the base class; it is declared here only so the bus routes this response
     * type to the activity.
     */
    @Subscribe
    fun onResponse(response: PrePnrRHSOfferPaidMealResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onEvent(event: TimeOutEvent) {
        super.onEvent(event)
    }

    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        // Acts only when the cancel listener reports the RHS as shown and pageData marks it both
        // shown and selected. Otherwise the response is ignored.
        if (onCancelListener.isRhsShow() &&
            pageData.isRhsShowed && pageData.isRhsSelected
        ) {
            pageData.reservationOptionInfo = ReservationUtil
                .getReservationOptionOffer(response)

            // The set passed to FRReservationOptions holds just RESERVATION_OPTION, always under
            // the BOOKING flow.
            val set = HashSet<AncillaryType>()
            set.add(AncillaryType.RESERVATION_OPTION)
            showFragment(
                FRReservationOptions.newInstance(
                    FlowStarterModule.BOOKING,
                    set
                )
            )
        }
    }

    companion object {
        /**
         * Builds the launch intent. Most arguments are stored under fixed keys even when null.
         * passengerFareList, taxes, selectedPackageOffer and tripType are added only when present.
         * Some arguments, such as passengerTypes, are stored under keys whose names do not match
         * them.
         */
        fun newIntent(
            context: Context?,
            flightItems: ArrayList<FlightItem?>? = null, departureInfo: THYOriginDestinationInformation? = null,
            returnInfo: THYOriginDestinationInformation? = null,
            options: ArrayList<THYOriginDestinationOption?>?,
            passengers: ArrayList<THYTravelerPassenger?>?,
            paidMealItems: ArrayList<THYPassengerPaidMealInfo?>?,
            tpPCatalog: ArrayList<THYPassengerPaidMealCatalog?>?,
            selectedPaidMealMap: HashMap<String?, SelectedPaidMeal?>?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contact: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            singlePaidMealOptionId: String? = null,
            paymentTransactionType: PaymentTransactionType? = null,
            passengerFareList: java.util.ArrayList<THYPassengerFare?>? = null,
            taxes: THYTax? = null,
            total: THYFare? = null,
            payFare: THYFare? = null,
            selectedFlightSeat: THYFare? = null,
            selectedFlightSeats: ArrayList<THYOriginDestinationOption?>? = null,
            passengerTypes: ArrayList<THYPassengerTypeReq?>? = null,
            selectedPackageOffer: THYPackageOffer? = null,
            selectedFlightPetc: THYFare? = null,
            selectedFlightSpeq: THYFare? = null,
            selectedFlightCip: THYFare? = null,
            tripType: TripType?,
            popupText: String?
        ): Intent {
            val extras = Bundle()
            extras.putSerializable("bundleTagFlightItems", flightItems)
            extras.putSerializable("bundleTagDepartureInformation", departureInfo)
            extras.putSerializable("bundleTagReturnInformation", returnInfo)
            extras.putSerializable("bundleTagOptions", options)
            extras.putSerializable("bundleTagPassengers", passengers)
            extras.putSerializable("bundleInfoItems", paidMealItems)
            extras.putSerializable("bundleTagPaidMealCatalog", tpPCatalog)
            extras.putString("bundleLastName", lastName)
            extras.putString("bundlePnr", pnr)
            extras.putString("bundleToken", token)
            extras.putSerializable("bundleContact", contact)
            extras.putBoolean("bundleTagIsAgency", isAgency)
            extras.putSerializable("bundleTagSourceType", sourceType)
            extras.putString("bundleTagFlowInfo", flowInfo)
            extras.putSerializable("bundleTicketPrice", total)
            extras.putSerializable("bundleSeatFare", payFare)
            extras.putSerializable(
                "bundleExtraBaggageFare",
                selectedFlightSeat
            )
            extras.putSerializable(
                "bundleSelectedFlightSeats",
                selectedFlightSeats
            )
            extras.putSerializable(
                "bundleSelectedPaidMealMap",
                selectedPaidMealMap
            )
            extras.putSerializable("bundlePassengerTypes", passengerTypes)

            extras.putSerializable(
                "bundleTagPetcFare",
                selectedFlightPetc
            )
            extras.putSerializable(
                "bundleSpeqFare",
                selectedFlightSpeq
            )
            extras.putSerializable(
                "bundleCipFare",
                selectedFlightCip
            )
            extras.putString("bundleAdditionalServicesPopupText", popupText)
            // The option id and the single-selection flag move together. A non-null id sets the
            // flag to true, and a null id stores false with no id, which sends onCreate to the
            // flight picker.
            if (singlePaidMealOptionId != null) {
                extras.putString("bundleTagOptionId", singlePaidMealOptionId)
                extras.putBoolean("bundleTagSinglePaidMeal", true)
            } else {
                extras.putBoolean("bundleTagSinglePaidMeal", false)
            }

            // Stored as an enum ordinal, so the reader must map it back with the same
            // PaymentTransactionType order. A null argument defaults to PAID_MEAL.
            extras.putInt(
                "bundleTagPaymentType",
                if (paymentTransactionType == null) PaymentTransactionType.PAID_MEAL.ordinal else paymentTransactionType.ordinal
            )

            // An empty list is treated like null and omitted, so the reader sees no key rather
            // than an empty list.
            if (!CollectionUtil.isNullOrEmpty(passengerFareList)) {
                extras.putSerializable(
                    "bundleTagPassengerFares",
                    passengerFareList
                )
            }
            if (taxes != null) {
                extras.putSerializable("bundleTagTax", taxes)
            }
            if (selectedPackageOffer != null) {
                extras.putSerializable("bundleSelectedPackageOfferItem", selectedPackageOffer)
            }
            if (tripType != null) {
                extras.putSerializable("bundleTripType", tripType)
            }
            // putExtras copies the bundle's entries into the intent aimed at this activity.
            return Intent(context, ACPaidMeal::class.java).putExtras(extras)
        }
    }
}
