/*
 * Hosts the pet-in-cabin/AVIH ancillary flow as an activity. Callers build its launch Intent
 * through one of the companion factories, which all funnel into newIntentWithOptionals and pack
 * booking, fare and PETC data into extras. On a fresh start onCreate hands those extras to
 * ACPetcAvihViewModel and opens the flight-selection fragment, whose data comes from the
 * ViewModel's page data. The page data held by the ViewModel is the state that later steps read,
 * both through getPageData and when building the pre-PNR offer request. Bus subscriber methods
 * receive network and timeout events; a reservation-options offer can move the flow on to
 * FRReservationOptions.
 */
package com.weltatix.mobile.ui.petc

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
import com.weltatix.mobile.network.responses.GetResumeTokenResponse
import com.weltatix.mobile.network.responses.PrePnrRHSOfferPetcResponse
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.SeatRequestObject
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPassengerPetcAvihInfo
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.petc.model.ACPetcAvihViewModel
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Flight, passenger and selection state lives in the ViewModel rather than in activity fields, so
 * it outlives activity recreation.
 */
class ACPetcAvih : BaseTimeoutActivity() {

    /**
     * Created lazily on first access, so the first use, in readBundleData during onCreate, happens
     * after the activity is attached and ViewModelProvider can bind to it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ACPetcAvihViewModel::class.java)
    }

    companion object {

        /**
         * Factory for entry without pricing data. The fare, tax, seat, flight-item and package
         * parameters are not accepted and fall back to null defaults, so none of them is written
         * to the bundle. isPetcHubFlow is passed through as the caller gives it.
         */
        @JvmStatic
        fun newIntent(
            context: Context?,
            options: ArrayList<THYOriginDestinationOption>?,
            passengers: ArrayList<THYTravelerPassenger>?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contact: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            petcCatalog: ArrayList<THYPetcAvihCatalog>?,
            petcSelectedMap: HashMap<String, SelectedPetcAvih>?,
            passengerPetcAvihList: ArrayList<THYPassengerPetcAvihInfo>?,
            allInformation: ArrayList<THYOriginDestinationInformation>?,
            seatRequestList: ArrayList<SeatRequestObject>?,
            petcDefaultCurrencyCode: String?,
            isPetcHubFlow: Boolean,
            petcOptionInfo: String?,
            tripType: TripType,
            additionalServicesPopupText: String?,
            isAward: Boolean
        ): Intent = newIntentWithOptionals(
            context = context,
            options = options,
            passengers = passengers,
            lastName = lastName,
            pnr = pnr,
            token = token,
            contact = contact,
            isAgency = isAgency,
            sourceType = sourceType,
            flowInfo = flowInfo,
            petcCatalog = petcCatalog,
            petcSelectedMap = petcSelectedMap,
            passengerPetcAvihList = passengerPetcAvihList,
            allInformation = allInformation,
            seatRequestList = seatRequestList,
            petcDefaultCurrencyCode = petcDefaultCurrencyCode,
            isPetcHubFlow = isPetcHubFlow,
            petcOptionInfo = petcOptionInfo,
            tripType = tripType,
            additionalServicesPopupText = additionalServicesPopupText,
            isAward = isAward
        )

        /**
         * Factory for entry with full pricing data, such as fares, tax, seats and package offers.
         * It always forces isPetcHubFlow to false. Two parameters change name on the way:
         * selectedSeats becomes selectedFlightSeats and selectedPackageOfferItem becomes
         * selectedPackageOffer.
         */
        @JvmStatic
        fun newIntent(
            context: Context?,
            flightItems: ArrayList<FlightItem>?,
            departureInformation: THYOriginDestinationInformation?,
            returnInformation: THYOriginDestinationInformation?,
            options: ArrayList<THYOriginDestinationOption>?,
            passengers: ArrayList<THYTravelerPassenger>?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contact: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            paymentTransactionType: PaymentTransactionType?,
            passengerFares: ArrayList<THYPassengerFare>?,
            tax: THYTax?,
            ticketPrice: THYFare?,
            milePrice: THYFare?,
            seatFare: THYFare?,
            extraBaggageFare: THYFare?,
            cipFare: THYFare?,
            speqFare: THYFare?,
            paidMealFare: THYFare?,
            selectedSeats: ArrayList<THYOriginDestinationOption>?,
            passengerTypes: ArrayList<THYPassengerTypeReq>?,
            seatPackageOfferFare: THYFare?,
            seatPackageOffer: OfferItem?,
            selectedPackageOfferItem: THYPackageOffer?,
            petcCatalog: ArrayList<THYPetcAvihCatalog>?,
            petcSelectedMap: HashMap<String, SelectedPetcAvih>?,
            passengerPetcAvihList: ArrayList<THYPassengerPetcAvihInfo>?,
            allInformation: ArrayList<THYOriginDestinationInformation>?,
            seatRequestList: ArrayList<SeatRequestObject>?,
            petcDefaultCurrencyCode: String?,
            petcOptionInfo: String?,
            tripType: TripType,
            additionalServicesPopupText: String?,
            isAward: Boolean
        ): Intent = newIntentWithOptionals(
            context = context,
            flightItems = flightItems,
            departureInformation = departureInformation,
            returnInformation = returnInformation,
            options = options,
            passengers = passengers,
            lastName = lastName,
            pnr = pnr,
            token = token,
            contact = contact,
            isAgency = isAgency,
            sourceType = sourceType,
            flowInfo = flowInfo,
            paymentTransactionType = paymentTransactionType,
            passengerFares = passengerFares,
            tax = tax,
            ticketPrice = ticketPrice,
            milePrice = milePrice,
            seatFare = seatFare,
            extraBaggageFare = extraBaggageFare,
            cipFare = cipFare,
            speqFare = speqFare,
            paidMealFare = paidMealFare,
            selectedFlightSeats = selectedSeats,
            passengerTypes = passengerTypes,
            seatPackageOfferFare = seatPackageOfferFare,
            seatPackageOffer = seatPackageOffer,
            selectedPackageOffer = selectedPackageOfferItem,
            petcCatalog = petcCatalog,
            petcSelectedMap = petcSelectedMap,
            passengerPetcAvihList = passengerPetcAvihList,
            allInformation = allInformation,
            seatRequestList = seatRequestList,
            petcDefaultCurrencyCode = petcDefaultCurrencyCode,
            isPetcHubFlow = false,
            petcOptionInfo = petcOptionInfo,
            tripType = tripType,
            additionalServicesPopupText = additionalServicesPopupText,
            isAward = isAward
        )

        /**
         * Builds the Intent that both factories delegate to; default values let each caller skip
         * the arguments it doesn't have. The keys written here are the contract with
         * ACPetcAvihViewModel.readDataFromBundle, so renaming a key here breaks that reader unless
         * it is renamed there too.
         */
        @JvmStatic
        fun newIntentWithOptionals(
            context: Context?,
            flightItems: ArrayList<FlightItem>? = null,
            departureInformation: THYOriginDestinationInformation? = null,
            returnInformation: THYOriginDestinationInformation? = null,
            options: ArrayList<THYOriginDestinationOption>?,
            passengers: ArrayList<THYTravelerPassenger>?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contact: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            paymentTransactionType: PaymentTransactionType? = null,
            passengerFares: ArrayList<THYPassengerFare>? = null,
            tax: THYTax? = null,
            ticketPrice: THYFare? = null,
            milePrice: THYFare? = null,
            seatFare: THYFare? = null,
            extraBaggageFare: THYFare? = null,
            cipFare: THYFare? = null,
            speqFare: THYFare? = null,
            paidMealFare: THYFare? = null,
            selectedFlightSeats: ArrayList<THYOriginDestinationOption>? = null,
            passengerTypes: ArrayList<THYPassengerTypeReq>? = null,
            seatPackageOfferFare: THYFare? = null,
            seatPackageOffer: OfferItem? = null,
            selectedPackageOffer: THYPackageOffer? = null,
            petcCatalog: ArrayList<THYPetcAvihCatalog>? = null,
            petcSelectedMap: HashMap<String, SelectedPetcAvih>?,
            passengerPetcAvihList: ArrayList<THYPassengerPetcAvihInfo>? = null,
            allInformation: ArrayList<THYOriginDestinationInformation>? = null,
            seatRequestList: ArrayList<SeatRequestObject>? = null,
            petcDefaultCurrencyCode: String? = null,
            isPetcHubFlow: Boolean,
            petcOptionInfo: String? = null,
            tripType: TripType,
            additionalServicesPopupText: String?,
            isAward: Boolean
        ): Intent {
            // These keys are written even when their value is null, so the key is present with a
            // null value. The let-guarded keys further down are omitted entirely when their value
            // is null.
            val bundle = Bundle()
            bundle.putSerializable("bundleTagFlightItems", flightItems)
            bundle.putSerializable("bundleTagDepartureInformation", departureInformation)
            bundle.putSerializable("bundleTagReturnInformation", returnInformation)
            bundle.putSerializable("bundleTagOptions", options)
            bundle.putSerializable("bundleTagPassengers", passengers)
            bundle.putString("bundleLastName", lastName)
            bundle.putString("bundlePnr", pnr)
            bundle.putString("bundleToken", token)
            bundle.putSerializable("bundleContact", contact)
            bundle.putBoolean("bundleTagIsAgency", isAgency)
            bundle.putSerializable("bundleTagSourceType", sourceType)
            bundle.putString("bundleTagFlowInfo", flowInfo)
            bundle.putSerializable("bundleTicketPrice", ticketPrice)
            bundle.putSerializable("bundleMilePrice", milePrice)
            bundle.putSerializable("bundleSeatFare", seatFare)
            bundle.putSerializable("bundleExtraBaggageFare", extraBaggageFare)
            bundle.putSerializable("bundleCipFare", cipFare)
            bundle.putSerializable("bundleSelectedFlightSeats", selectedFlightSeats)
            bundle.putSerializable("bundlePassengerTypes", passengerTypes)
            bundle.putSerializable("bundleTagAllInformation", allInformation)
            bundle.putSerializable("bundleTagPetcDefaultCurrencyCode", petcDefaultCurrencyCode)
            bundle.putBoolean("bundleTagPetcHubFlow", isPetcHubFlow)
            bundle.putSerializable("bundleSpeqFare", speqFare)
            bundle.putSerializable("bundlePaidMealFare", paidMealFare)
            bundle.putSerializable("bundleTripType", tripType)
            bundle.putString("bundleAdditionalServicesPopupText", additionalServicesPopupText)
            // isAward, like isAgency and isPetcHubFlow, is a primitive flag and is always present
            // in the extras.
            bundle.putBoolean("bundleTagIsAward", isAward)
            // Without an explicit payment type the flow is treated as a PETC/AVIH sale
            paymentTransactionType?.let {
                // The enum is stored as its ordinal, so the reader must map the int back by
                // position. Reordering the PaymentTransactionType constants therefore changes
                // which type a stored number means.
                bundle.putInt("bundleTagPaymentType", it.ordinal)
            } ?: run {
                bundle.putInt("bundleTagPaymentType", PaymentTransactionType.PETC_AVIH_SELL.ordinal)
            }
            // Each optional value is added only when it is non-null. A reader that looks up a
            // missing key gets the same result as for a null value, but containsKey can tell the
            // two cases apart.
            passengerFares?.let {bundle.putSerializable("bundleTagPassengerFares", it)  }
            tax?.let { bundle.putSerializable("bundleTagTax", it)  }
            seatPackageOfferFare?.let { bundle.putSerializable("bundleTagSeatPackageOfferFare", it) }
            seatPackageOffer?.let { bundle.putSerializable("bundleTagSeatPackageOffer", it)}
            petcCatalog?.let { bundle.putSerializable("bundleTagPetcCatalog", it) }
            petcSelectedMap?.let { bundle.putSerializable("bundleTagPetcSelectedMap", it) }
            passengerPetcAvihList?.let { bundle.putSerializable("bundleTagPassengerPetcAvihList", it)}
            selectedPackageOffer?.let { bundle.putSerializable("bundleSelectedPackageOfferItem", it) }
            seatRequestList?.let { bundle.putSerializable("bundleSeatRequestList", it) }
            // petcOptionInfo is a String but is stored with putSerializable, which works because
            // String is Serializable.
            petcOptionInfo?.let { bundle.putSerializable("bundlePetcOptionInfo", it) }
            // The explicit component targets this activity. A null context is accepted by the
            // signature and passed straight to the Intent constructor.
            val intent = Intent(context, ACPetcAvih::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * On first creation this reads the launch data and shows the first screen. On recreation it
     * relies on the saved state restored by the system and on the ViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When savedInstanceState exists, reading the bundle again would overwrite the ViewModel's
        // current state with the original launch values. Showing the fragment again would stack a
        // second flight-selection screen over the restored one.
        if (savedInstanceState != null)
            return
        // The bundle must be read before proceedToFlightSelection, because that step reads the
        // current flights and flow module from the ViewModel's state.
        readBundleData()
        proceedToFlightSelection()
    }

    private fun readBundleData() {
        // Without extras nothing is read, and the ViewModel keeps its defaults. The
        // flight-selection step still runs afterwards with that default state.
        val bundle = intent.extras ?: return
        viewModel.readDataFromBundle(bundle)
    }

    /**
     * Turns the page data's current flights into ancillary flight view models, wraps them in a
     * PETC-labelled selection model, and shows FRPetcAvihFlightSelection as the first screen.
     */
    private fun proceedToFlightSelection(){
        // The fourth argument is true only when the flow was started from MANAGE_FLIGHT. A null
        // flowStarterModule makes it false.
        val flightItems =
            BookingViewModelCreator.getAncillaryFlightViewModels(
                viewModel.pageData.getCurrentFlights(),
                5, false, viewModel.flowStarterModule == FlowStarterModule.MANAGE_FLIGHT,
                null, true, null
            )
        // The selection model gets the PETC selection title, the gray PETC icon and the
        // flight-selection description, all taken from resources.
        val flightSelection = AncillaryUtil.getFlightSelection(flightItems,
            Strings.getString(R.string.PetcSelection), getDrawableRes(R.drawable.ic_petc_gray),
            Strings.getString(R.string.PetcFlightSelectionDesc), false)
        // A null flowStarterModule falls back to BOOKING for the fragment, matching the false
        // manage-flight flag passed above. The previous selections and the selected ancillaries in
        // the ViewModel are passed along so the fragment can show earlier picks.
        showFragment(
            FRPetcAvihFlightSelection.newInstance(
                flightSelection, viewModel.paymentTransactionType,
                viewModel.flowStarterModule ?: FlowStarterModule.BOOKING,
                viewModel.selectedAncillaries, viewModel.previousSelectionMap),
            AnimationType.ENTER_WITH_ALPHA, false)
    }

    /**
     * Overrides with the narrower PageDataPetcAvih return type, so code in this class can use PETC
     * fields through pageData without a cast.
     */
    override fun getPageData(): PageDataPetcAvih {
        return viewModel.pageData
    }

    /**
     * The unchecked `as` cast throws ClassCastException if anything other than a PageDataPetcAvih
     * is passed in.
     */
    override fun setPageData(pageData: Any) {
        viewModel.pageData = pageData as PageDataPetcAvih
    }

    /**
     * Builds the pre-PNR additional-service offer request from the current page data, tagged with
     * the PETC/AVIH service type, and queues it with enqueue.
     */
    fun sendPrePnrRHSOfferRequest(){
        enqueue(BookingUtil.createPrePnrOfferRequest(pageData,
            RHSAdditionalServiceType.RHS_PETC_AVIH_ADDITIONAL_SERVICE))
    }

    /**
     * Starts from the base toolbar configuration and changes only its color to white.
     */
    override fun getToolbarProperties(): ToolbarProperties? {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        return toolbarProperties
    }

    /**
     * Identifies this screen as part of the PETC_AVIH module to the base activity.
     */
    override fun getModuleType(): ModuleType {
        return ModuleType.PETC_AVIH
    }

    @Subscribe
    fun onResponse(response: PrePnrRHSOfferPetcResponse?) {
        super.onResponse(response)
    }


    @Subscribe
    override fun onEvent(event: TimeOutEvent) {
        super.onEvent(event)
    }

    /**
     * Same pattern as the timeout event: the annotation is repeated here and the resume-token
     * response is processed by the base class.
     */
    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    /**
     * Handles the reservation-options offer. It moves on to the reservation-options screen only
     * when the RHS offer is being shown and has been both displayed and selected in the page data;
     * otherwise the response is ignored.
     */
    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        // All three checks must be true. onCancelListener.isRhsShow() is checked first, and the
        // page-data flags are read through the same ViewModel page data, once by name and once
        // through getPageData.
        if (onCancelListener.isRhsShow() && viewModel.pageData.isRhsShowed && pageData.isRhsSelected()) {
            // The response may be null. The safe call on the next line then stores a null
            // rhsToken, and getReservationOptionOffer receives the null response as is.
            viewModel.pageData.reservationOptionInfo = ReservationUtil.getReservationOptionOffer(response)
            viewModel.pageData.rhsToken = response?.thyReservationOptionResultInfo?.rhsToken
            // The screen gets a set holding only RESERVATION_OPTION, so it is limited to that
            // ancillary type.
            val reservationOptions: HashSet<AncillaryType> = HashSet()
            reservationOptions.add(AncillaryType.RESERVATION_OPTION)
            // The module passed is always BOOKING here, even when the ViewModel's
            // flowStarterModule is MANAGE_FLIGHT.
            showFragment(FRReservationOptions.newInstance(FlowStarterModule.BOOKING, reservationOptions))
        }
    }

    /**
     * Layout inflated by the base activity as this screen's content.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.ac_petc_avih
    }
}
