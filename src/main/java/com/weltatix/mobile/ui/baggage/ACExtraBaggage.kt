/*
 * Runs the extra-baggage flow in one activity that picks its first screen from launch data.
 * newIntentWithOptionals packs the flight, passenger, fare and offer inputs into a Bundle and
 * stores it with IntentDataTransactor under the class's simple name. The intent carries only that
 * name, and onCreate reads the data back through readBundleData into ACExtraBaggageViewModel. When
 * pageData reports a single-baggage selection, the baggage selection for one option opens
 * directly; otherwise a flight selection screen opens first. Network results arrive on Otto
 * @Subscribe handlers, and the reservation-options response opens FRReservationOptions only when
 * the RHS flags are all set.
 */
package com.weltatix.mobile.ui.baggage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetResumeTokenResponse
import com.weltatix.mobile.network.responses.PrePnrRHSOfferBaggageResponse
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.BaggageParameters
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.Offer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage
import com.weltatix.mobile.ui.baggage.viewmodel.ACExtraBaggageViewModel
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.IntentDataTransactor
import com.weltatix.mobile.util.MapSerializer
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACExtraBaggage : BaseTimeoutActivity() {

    /**
     * Created on first access and scoped to this activity, so pageData and the selections outlive
     * configuration changes. Every getter and handler below reads through it.
     */
    private val viewModel: ACExtraBaggageViewModel by lazy {
        ViewModelProvider(this)[ACExtraBaggageViewModel::class.java]
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_extra_baggage
    }

    override fun getModuleType(): ModuleType {
        return ModuleType.EXTRA_BAGGAGE
    }

    override fun getPageData(): PageDataExtraBaggage {
        return viewModel.pageData
    }

    /**
     * The cast is unconditional, so a value of any other type throws ClassCastException instead of
     * being ignored.
     */
    override fun setPageData(pageData: Any) {
        viewModel.pageData = pageData as PageDataExtraBaggage
    }

    /**
     * Starts from the base properties and changes only the toolbar colour, to white.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.color = ToolbarProperties.ToolbarColor.WHITE

        return properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the bundle is not read again and no fragment is shown again, so the launch
        // setup below runs once per fresh start.
        if (savedInstanceState != null) return

        readBundleData()

        // Chooses the first screen. A single-baggage launch tries the direct selection, and that
        // path itself falls back to flight selection when the option id matches no current flight.
        if (viewModel.pageData.isSingleBaggageSelection) proceedToBaggageSelectionByOptionId()
        else proceedToFlightSelection()
    }

    /**
     * Looks up the option whose id was given at launch among pageData.currentFlights, then opens
     * the baggage selection for that one option.
     */
    private fun proceedToBaggageSelectionByOptionId() {
        val option = FlightUtil.getOptionById(
            viewModel.pageData.currentFlights,
            viewModel.selectedOptionId
        )

        // A null or unmatched id, such as an id for a flight no longer in currentFlights, leads to
        // the same flight list that a multi-flight launch shows.
        if (option == null) proceedToFlightSelection()
        else {
            // Runs before the fragment is built, so any selections it restores are already in the
            // ViewModel when newInstance reads them.
            viewModel.setPreviousSelections()
            // flowStarterModule must be set by this point, because the !! throws
            // NullPointerException when it is null. The flight-selection path instead defaults it
            // to BOOKING.
            showFragment(
                FRExtraBaggageSelection.newInstance(
                option,
                viewModel.flowStarterModule!!,
                viewModel.paymentTransactionType,
                viewModel.selectedAncillaries
            ))
        }
    }

    /**
     * Builds the flight list from pageData.currentFlights and catalogOfferItem and wraps it with
     * title, icon and description strings. It then adds the package-offer button text, icons and
     * offer before showing FRBaggageFlightSelection.
     */
    private fun proceedToFlightSelection() {
        val data: FlightSelectionViewModel = AncillaryUtil.getFlightSelection(
            BookingViewModelCreator.getAncillaryFlightViewModels(
                viewModel.pageData.currentFlights,
                1,
                false,
                false,
                null,
                true,
                viewModel.pageData.catalogOfferItem
            ),
            Strings.getString(R.string.ExtraBaggageSelection),
            Utils.getDrawable(this, 2131231588),
            Strings.getString(R.string.ExtraBaggageDesc),
            false
        ).apply {
            // Inside apply, this refers to the FlightSelectionViewModel, so the drawable lookups
            // must name the activity as this@ACExtraBaggage.
            packageOfferTypeButtonText = Strings.getString(R.string.SeeExtraBaggagePackages)
            packageOfferImageView = ExtraBaggageUtil.getExtraBaggageDrawable(false, this@ACExtraBaggage)
            packageOffer = viewModel.pageData.extraBaggagePackageOffer
            changeSelectedOfferIv = ExtraBaggageUtil.getExtraBaggageDrawable(true, this@ACExtraBaggage)
        }

        // Here a null flowStarterModule is treated as BOOKING.
        showFragment(FRBaggageFlightSelection.newInstance(
            data,
            viewModel.paymentTransactionType,
            viewModel.flowStarterModule ?: FlowStarterModule.BOOKING,
            viewModel.selectedAncillaries
        ), AnimationType.ENTER_WITH_ALPHA, false)
    }

    /**
     * Copies launch data into the ViewModel only when the intent carries the EXTRA_INTENT_DATA
     * key; otherwise pageData keeps its defaults.
     */
    private fun readBundleData() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("EXTRA_INTENT_DATA")) {
            // The extra holds the lookup name written by newIntentWithOptionals, not the data
            // itself. When IntentDataTransactor returns no bundle for that name, the method
            // returns and the ViewModel reads nothing.
            val data: Bundle = IntentDataTransactor.getIntentData(
                extras.getString(
                    "EXTRA_INTENT_DATA"
                )!!
            ) ?: return
            viewModel.readFromBundleData(data)
        }
    }

    /**
     * Builds the pre-PNR offer request from the current pageData for the RHS baggage service and
     * passes it to enqueue. Nothing is returned here.
     */
    fun sendPrePnrRHSOfferRequest() {
        enqueue(
            BookingUtil.createPrePnrOfferRequest(
                viewModel.pageData,
                RHSAdditionalServiceType.RHS_BAGGAGE_ADDITIONAL_SERVICE
            )
        )
    }

    @Subscribe
    fun onResponse(response: PrePnrRHSOfferBaggageResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        // All three checks must hold: the cancel listener reports RHS shown, and pageData has both
        // isRhsShowed and isRhsSelected. Otherwise the response is dropped and pageData is not
        // touched.
        if (onCancelListener.isRhsShow() && viewModel.pageData.isRhsShowed && viewModel.pageData.isRhsSelected) {
            viewModel.pageData.reservationOptionInfo =
                ReservationUtil.getReservationOptionOffer(response)

            // Becomes null when the response or its result info is null, which replaces any
            // earlier token.
            viewModel.pageData.rhsToken = response?.thyReservationOptionResultInfo?.rhsToken

            // The set passed to FRReservationOptions holds only RESERVATION_OPTION.
            val map = HashSet<AncillaryType>().apply { add(AncillaryType.RESERVATION_OPTION) }

            showFragment(
                FRReservationOptions.newInstance(
                    FlowStarterModule.BOOKING,
                    map
                )
            )
        }
    }

    /**
     * Re-annotated for the same Otto reason as the handler above; timeout handling stays in the
     * base class.
     */
    @Subscribe
    override fun onEvent(event: TimeOutEvent?) {
        super.onEvent(event)
    }

    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    /**
     * Unlike the other overrides, this one does not call super; it passes the airport response
     * straight to setAirports.
     */
    @Subscribe
    override fun onResponse(response: GetAllAirportResponse?) {
        setAirports(response)
    }

    companion object {

        /**
         * One serializer instance shared by every intent built here. It writes the fare map into
         * the bundle under bundleTagFareMap.
         */
        val mapSerializerForFareMap = MapSerializer<THYExtraBaggageFareMap>()

        /**
         * Fixed-argument entry point that forwards to newIntentWithOptionals. It leaves flight
         * items, option id, payment type, fares and prior selections at their null defaults, so
         * the bundle always gets bundleTagSingleBaggage false and payment type BAGGAGE.
         */
        fun newIntent(
            context: Context?,
            options: ArrayList<THYOriginDestinationOption>?,
            travelers: ArrayList<THYTravelerPassenger>?,
            passengerInfos: ArrayList<THYPassengerExtraBaggageInfo>?,
            fareMap: THYExtraBaggageFareMap?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contact: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            isCheckInSummary: Boolean,
            passengerTypes: ArrayList<THYPassengerTypeReq>?,
            extraBaggagePackageOffer: Offer?,
            defaultCurrency: String?,
            baggageParameters: BaggageParameters?,
            tripType: TripType?,
            additionalServicesPopupText: String?
        ): Intent {
            return newIntentWithOptionals(
                context = context,
                options = options,
                travelers = travelers,
                passengerInfos = passengerInfos,
                fareMap = fareMap,
                lastName = lastName,
                pnr = pnr,
                token = token,
                contact = contact,
                isAgency = isAgency,
                sourceType = sourceType,
                flowInfo = flowInfo,
                isCheckInSummary = isCheckInSummary,
                passengerTypes = passengerTypes,
                extraBaggagePackageOffer = extraBaggagePackageOffer,
                defaultCurrency = defaultCurrency,
                baggageParameters = baggageParameters,
                tripType = tripType,
                additionalServicesPopupText = additionalServicesPopupText
            )
        }

        /**
         * Every argument without a default must be passed, even when it is null. Each value goes
         * into a fresh Bundle under a fixed string key that the reading side looks up. Renaming a
         * key here without changing the reader silently loses that value.
         */
        fun newIntentWithOptionals(
            context: Context?,
            flightItems: ArrayList<FlightItem>? = null,
            departureInformation: THYOriginDestinationInformation? = null,
            returnInformation: THYOriginDestinationInformation? = null,
            options: ArrayList<THYOriginDestinationOption>?,
            travelers: ArrayList<THYTravelerPassenger>?,
            passengerInfos: ArrayList<THYPassengerExtraBaggageInfo>?,
            fareMap: THYExtraBaggageFareMap?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contact: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            optionId: String? = null,
            paymentTransactionType: PaymentTransactionType? = null,
            passengerFares: ArrayList<THYPassengerFare?>? = null,
            tax: THYTax? = null,
            ticketPrice: THYFare? = null,
            milePrice: THYFare? = null,
            seatFare: THYFare? = null,
            paidMealFare: THYFare? = null,
            speqFare: THYFare? = null,
            cipFare: THYFare? = null,
            selectedFlightSeats: ArrayList<THYOriginDestinationOption>? = null,
            isCheckInSummary: Boolean,
            passengerTypes: ArrayList<THYPassengerTypeReq>? = null,
            promoCode: String? = null,
            selectedPackageOfferItem: THYPackageOffer? = null,
            seatPackageOffer: OfferItem? = null,
            seatPackageOfferFare: THYFare? = null,
            extraBaggagePackageOffer: Offer? = null,
            selectedExtraBaggagePackageOffer: OfferItem? = null,
            selectedExtraBaggageMap: HashMap<String, SelectedExtraBaggage>? = null,
            petcFare: THYFare? = null,
            catalogOfferItem: OfferItem? = null,
            defaultCurrency: String?,
            baggageParameters: BaggageParameters?,
            tripType: TripType?,
            additionalServicesPopupText: String?
        ): Intent {
            val data = Bundle().apply {
                // Bundle accepts null values. The unguarded puts below therefore store the key
                // with a null value, while the guarded puts further down leave the key out
                // entirely.
                putSerializable("bundleTagFlightItems", flightItems)
                putSerializable(
                    "bundleTagDepartureInformation",
                    departureInformation
                )
                putSerializable(
                    "bundleTagReturnInformation",
                    returnInformation
                )
                putSerializable("bundleTagOptions", options)
                putSerializable("bundleTagPassengers", travelers)
                putSerializable("bundleInfoItems", passengerInfos)
                // The map is written through MapSerializer rather than putSerializable and is
                // skipped when null, so no bundleTagFareMap entry exists in that case.
                if (fareMap != null) {
                    mapSerializerForFareMap.putMapExtra(
                        this,
                        "bundleTagFareMap",
                        fareMap
                    )
                }
                putString("bundleLastName", lastName)
                putString("bundlePnr", pnr)
                putString("bundleToken", token)
                putSerializable("bundleContact", contact)
                putBoolean("bundleTagIsAgency", isAgency)
                putSerializable("bundleTagSourceType", sourceType)
                putString("bundleTagFlowInfo", flowInfo)
                putSerializable("bundleTicketPrice", ticketPrice)
                putSerializable("bundleMilePrice", milePrice)
                putSerializable("bundleSeatFare", seatFare)
                putSerializable("bundlePaidMealFare", paidMealFare)
                putSerializable("bundleSpeqFare", speqFare)
                putSerializable("bundleSelectedFlightSeats", selectedFlightSeats)
                putBoolean("bundleCheckInSummary", isCheckInSummary)
                putSerializable("bundlePassengerTypes", passengerTypes)
                putString("bundlePromoCode", promoCode)
                putSerializable("bundleTagPetcFare", petcFare)
                putSerializable("bundleCipFare", cipFare)
                putSerializable("bundleDefaultCurrency", defaultCurrency)
                putSerializable("bundleBaggageParameters", baggageParameters)
                putString(
                    "bundleAdditionalServicesPopupText",
                    additionalServicesPopupText
                )
                if (catalogOfferItem != null)
                    putSerializable("bundleCatalogOfferItem", catalogOfferItem)
                // The single-baggage flag is always present. For example, an optionId of "A1"
                // writes bundleTagOptionId "A1" and bundleTagSingleBaggage true, while a null
                // optionId writes only bundleTagSingleBaggage false.
                if (optionId != null) {
                    putString("bundleTagOptionId", optionId)
                    putBoolean("bundleTagSingleBaggage", true)
                } else putBoolean("bundleTagSingleBaggage", false)

                // The enum is stored as its ordinal int and defaults to BAGGAGE. Reordering the
                // PaymentTransactionType constants changes which constant a stored number maps
                // back to.
                if (paymentTransactionType == null)
                    putInt(
                        "bundleTagPaymentType",
                        PaymentTransactionType.BAGGAGE.ordinal
                    )
                else putInt(
                    "bundleTagPaymentType",
                    paymentTransactionType.ordinal
                )

                // Written only when isNotNullAndEmpty() holds, so a null list leaves no
                // bundleTagPassengerFares key.
                if (passengerFares.isNotNullAndEmpty()) {
                    putSerializable("bundleTagPassengerFares", passengerFares)
                }

                if (tripType != null) {
                    putSerializable("bundleTripType", tripType)
                }

                // From here on, each optional value is written only when it is non-null, so absent
                // values leave no key behind.
                tax?.let {
                    putSerializable("bundleTagTax", it)
                }

                selectedPackageOfferItem?.let {
                    putSerializable(
                        "bundleSelectedPackageOfferItem",
                        selectedPackageOfferItem
                    )
                }

                seatPackageOffer?.let {
                    putSerializable(
                        "bundleTagSeatPackageOffer",
                        seatPackageOffer
                    )
                }

                seatPackageOfferFare?.let {
                    putSerializable(
                        "bundleTagSeatPackageOfferFare",
                        seatPackageOfferFare
                    )
                }

                extraBaggagePackageOffer?.let {
                    putSerializable(
                        "bundleExtraBaggagePackageOffer",
                        extraBaggagePackageOffer
                    )
                }

                selectedExtraBaggagePackageOffer?.let {
                    putSerializable(
                        "bundleSelectedExtraBaggagePackageOffer",
                        it
                    )
                }

                selectedExtraBaggageMap?.let {
                    putSerializable(
                        "bundleSelectedExtraBaggageMap",
                        it
                    )
                }

            }

            // Stores the finished bundle under the activity's simple class name. The intent below
            // carries the same string, and readBundleData uses it to find the bundle.
            IntentDataTransactor.setIntentData(
                ACExtraBaggage::class.java.simpleName,
                data
            )

            // The intent carries only that lookup name under EXTRA_INTENT_DATA, which keeps the
            // large bundle out of the intent extras.
            val intent = Intent(context, ACExtraBaggage::class.java)
            intent.putExtra(
                "EXTRA_INTENT_DATA",
                ACExtraBaggage::class.java.simpleName
            )
            return intent
        }
    }
}
